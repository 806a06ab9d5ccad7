// Stand-in for com.joanfuentes:HintCase (not served here): show() lays an overlay over the given
// root view: a background of the set colour with a hole of the target's shape, and the hint block
// above or below the target. A touch closes it (when setCloseOnTouchView(true)), as does a tap on
// a clickable target, which also reaches the target; the OnClosedListener is then called.
package com.joanfuentes.hintcase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HintCase {
    private static final int DEFAULT_BACKGROUND_COLOR = 0xCC000000;
    private static final int DEFAULT_SHAPE_OFFSET_DP = 10;

    public interface OnClosedListener {
        void onClosed();
    }

    private final ViewGroup parent;
    private View target;
    private Shape shape;
    private boolean targetClickable;
    private int shapeOffset;
    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
    private ShapeAnimator showShapeAnimator;
    private ShapeAnimator hideShapeAnimator;
    private HintContentHolder hintContentHolder;
    private ContentHolderAnimator contentHolderAnimator;
    private OnClosedListener onClosedListener;
    private boolean closeOnTouchView;
    private HintView hintView;
    private boolean closing;

    /**
     * The overlay is added to view, which must be a ViewGroup (such as a window's root view).
     */
    public HintCase(View view) {
        if (!(view instanceof ViewGroup)) {
            throw new IllegalArgumentException("HintCase needs a ViewGroup to lay its overlay on");
        }
        parent = (ViewGroup) view;
        shapeOffset = Math.round(DEFAULT_SHAPE_OFFSET_DP * view.getResources().getDisplayMetrics().density);
    }

    public HintCase setTarget(View target, Shape shape, boolean isTargetClickable) {
        this.target = target;
        this.shape = shape;
        this.targetClickable = isTargetClickable;
        return this;
    }

    /**
     * offsetResId is a dimension resource: the gap between the target and the hole's edge.
     */
    public HintCase setTarget(View target, Shape shape, boolean isTargetClickable, int offsetResId) {
        setTarget(target, shape, isTargetClickable);
        shapeOffset = parent.getResources().getDimensionPixelSize(offsetResId);
        return this;
    }

    public HintCase setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public HintCase setShapeAnimators(ShapeAnimator showShapeAnimator, ShapeAnimator hideShapeAnimator) {
        this.showShapeAnimator = showShapeAnimator;
        this.hideShapeAnimator = hideShapeAnimator;
        return this;
    }

    public HintCase setHintBlock(HintContentHolder hintContentHolder, ContentHolderAnimator animator) {
        this.hintContentHolder = hintContentHolder;
        this.contentHolderAnimator = animator;
        return this;
    }

    public HintCase setOnClosedListener(OnClosedListener onClosedListener) {
        this.onClosedListener = onClosedListener;
        return this;
    }

    public HintCase setCloseOnTouchView(boolean closeOnTouchView) {
        this.closeOnTouchView = closeOnTouchView;
        return this;
    }

    /**
     * Does nothing when this hint is already shown.
     */
    public void show() {
        if (hintView != null) {
            return;
        }
        Context context = parent.getContext();
        hintView = new HintView(context);
        parent.addView(hintView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (hintContentHolder != null) {
            View content = hintContentHolder.getView(context, this, hintView);
            hintView.addView(content, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            if (contentHolderAnimator != null) {
                contentHolderAnimator.animateIn(content);
            }
        }
        if (showShapeAnimator == null) {
            hintView.setHoleFraction(1f);
        } else {
            hintView.setHoleFraction(0f);
            runShapeAnimator(showShapeAnimator, null);
        }
    }

    private void close() {
        if (closing || hintView == null) {
            return;
        }
        closing = true;
        if (hideShapeAnimator == null) {
            finishClosing();
        } else {
            runShapeAnimator(hideShapeAnimator, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finishClosing();
                }
            });
        }
    }

    private void finishClosing() {
        parent.removeView(hintView);
        if (onClosedListener != null) {
            onClosedListener.onClosed();
        }
    }

    private void runShapeAnimator(ShapeAnimator shapeAnimator, Animator.AnimatorListener endListener) {
        ValueAnimator animator = shapeAnimator.createAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                hintView.setHoleFraction((Float) animation.getAnimatedValue());
            }
        });
        if (endListener != null) {
            animator.addListener(endListener);
        }
        animator.start();
    }

    private class HintView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF targetBounds = new RectF();
        private float holeFraction;

        HintView(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        void setHoleFraction(float fraction) {
            holeFraction = fraction;
            invalidate();
        }

        /** Target bounds in this view's coordinates, grown by the shape offset. */
        private boolean findTargetBounds() {
            if (target == null || target.getWidth() == 0 || target.getHeight() == 0) {
                return false;
            }
            int[] own = new int[2];
            int[] other = new int[2];
            getLocationInWindow(own);
            target.getLocationInWindow(other);
            float left = other[0] - own[0];
            float top = other[1] - own[1];
            targetBounds.set(left, top, left + target.getWidth(), top + target.getHeight());
            targetBounds.inset(-shapeOffset, -shapeOffset);
            return true;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // The hint block goes in the larger space: above a target in the lower half of the
            // overlay, below one in the upper half, and in the middle without a target.
            int height = bottom - top;
            boolean hasTarget = findTargetBounds();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childHeight = child.getMeasuredHeight();
                int childTop;
                if (!hasTarget) {
                    childTop = (height - childHeight) / 2;
                } else if (targetBounds.centerY() > height / 2f) {
                    childTop = Math.max(0, (int) targetBounds.top - childHeight);
                } else {
                    childTop = Math.min(height - childHeight, (int) targetBounds.bottom);
                }
                child.layout(0, childTop, right - left, childTop + childHeight);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (shape != null && holeFraction > 0f && findTargetBounds()) {
                shape.addOutline(path, targetBounds, holeFraction);
            }
            paint.setColor(backgroundColor);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (targetClickable && findTargetBounds() && targetBounds.contains(event.getX(), event.getY())) {
                    // Not consuming the touch lets it reach the target under the hole.
                    close();
                    return false;
                }
                if (closeOnTouchView) {
                    close();
                }
            }
            return true;
        }
    }
}
