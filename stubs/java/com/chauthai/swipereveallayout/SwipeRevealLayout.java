// Stand-in for com.chauthai.swipereveallayout:swipe-reveal-layout (not served here): a FrameLayout
// whose last child (the main view) slides sideways to reveal the first child (the secondary view,
// e.g. a delete button) behind it. A horizontal swipe or open/close moves it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Unlike the library, which takes the swipe side from its dragEdge attribute and also supports top
 * and bottom edges, this stub ignores its attributes, picks left or right from the secondary
 * view's gravity and never moves the main view vertically.
 */
public class SwipeRevealLayout extends FrameLayout {
    private static final int ANIMATION_DURATION = 300;

    /** Told of every change between open and closed; used by ViewBinderHelper. */
    interface StateChangeListener {
        void onOpened(SwipeRevealLayout layout);

        void onClosed(SwipeRevealLayout layout);
    }

    private final int touchSlop;
    private StateChangeListener stateChangeListener;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downTranslation;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void open(boolean animation) {
        moveMainView(openTranslation(), animation);
        setOpened(true);
    }

    public void close(boolean animation) {
        moveMainView(0f, animation);
        setOpened(false);
    }

    void setStateChangeListener(StateChangeListener listener) {
        stateChangeListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The secondary view's width is known only now, so an open layout is placed again.
        View main = getMainView();
        if (opened && main != null && !dragging) {
            main.setTranslationX(openTranslation());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        return getMainView() != null;
    }

    private void trackDrag(MotionEvent ev) {
        View main = getMainView();
        if (main == null) {
            return;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTranslation = main.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    float open = openTranslation();
                    float translation = downTranslation + dx;
                    main.setTranslationX(Math.max(Math.min(translation, Math.max(open, 0f)), Math.min(open, 0f)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release looks only at how far the main view has moved and ignores fling
                // speed, whereas the library also opens or closes the layout on a fast enough
                // fling.
                if (dragging) {
                    dragging = false;
                    // Released past half of the secondary view it opens, otherwise it closes.
                    if (Math.abs(main.getTranslationX()) > Math.abs(openTranslation()) / 2f) {
                        open(true);
                    } else {
                        close(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setOpened(boolean opened) {
        if (this.opened == opened) {
            return;
        }
        this.opened = opened;
        if (stateChangeListener != null) {
            if (opened) {
                stateChangeListener.onOpened(this);
            } else {
                stateChangeListener.onClosed(this);
            }
        }
    }

    private void moveMainView(float translation, boolean animation) {
        View main = getMainView();
        if (main == null) {
            return;
        }
        main.animate().cancel();
        if (animation) {
            main.animate().translationX(translation).setDuration(ANIMATION_DURATION);
        } else {
            main.setTranslationX(translation);
        }
    }

    /**
     * A secondary view laid out at the left edge is revealed by sliding the main view right;
     * otherwise the main view slides left.
     */
    private float openTranslation() {
        View secondary = getSecondaryView();
        if (secondary == null) {
            return 0f;
        }
        int width = secondary.getWidth();
        LayoutParams params = (LayoutParams) secondary.getLayoutParams();
        int gravity = params.gravity == LayoutParams.UNSPECIFIED_GRAVITY ? Gravity.START : params.gravity;
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT ? width : -width;
    }

    private View getMainView() {
        return getChildCount() >= 2 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getSecondaryView() {
        return getChildCount() >= 2 ? getChildAt(0) : null;
    }
}
