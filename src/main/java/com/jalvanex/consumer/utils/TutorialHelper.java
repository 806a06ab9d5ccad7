/*
 * Builds and shows HintCase overlays that dim the screen and spotlight one view, with a title and
 * optional body text placed around it. Each method first assembles a SimpleHintContentHolder for
 * the text, then a HintCase with a circular or rectangular highlight, reveal and unreveal
 * animators matching that shape, and a fade-in for the text block. The overlay is shown before it
 * is returned, so callers get a handle to a hint that is already on screen, and the caller's
 * listener is attached for when it closes. The class keeps no state and cannot be instantiated.
 */
package com.jalvanex.consumer.utils;

import android.app.Activity;
import android.view.View;

import com.jalvanex.consumer.R;
import com.joanfuentes.hintcase.HintCase;
import com.joanfuentes.hintcase.RectangularShape;
import com.joanfuentes.hintcaseassets.contentholderanimators.FadeInContentHolderAnimator;
import com.joanfuentes.hintcaseassets.hintcontentholders.SimpleHintContentHolder;
import com.joanfuentes.hintcaseassets.shapeanimators.RevealCircleShapeAnimator;
import com.joanfuentes.hintcaseassets.shapeanimators.RevealRectangularShapeAnimator;
import com.joanfuentes.hintcaseassets.shapeanimators.UnrevealCircleShapeAnimator;
import com.joanfuentes.hintcaseassets.shapeanimators.UnrevealRectangularShapeAnimator;
import com.joanfuentes.hintcaseassets.shapes.CircularShape;

public class TutorialHelper {

    /**
     * Duration used for both the reveal and the unreveal shape animation in every overlay built
     * here, so the highlight opens and closes at the same speed.
     */
    public static final int ANIMATION_DURATION_IN_MILLISECONDS = 500;

    /**
     * Private so the class is used only through its static methods.
     */
    private TutorialHelper() {
    }

    /**
     * Circular spotlight with a title and body text, both given as resource ids. position is the
     * gravity of the text block, clickable is passed to setTarget with the view, and closeOnTouch
     * goes to setCloseOnTouchView.
     */
    public static HintCase showTutorial(
            View v,
            int title,
            int content,
            int position,
            boolean clickable,
            boolean closeOnTouch,
            HintCase.OnClosedListener listener) {
        // A null view shows nothing and returns null, so callers of this overload must check the
        // result before using it.
        if (null == v) {
            return null;
        }
        // The title and the body each get their own style. Margins come from the
        // activity_vertical_margin and activity_horizontal_margin dimensions, passed in
        // alternating order.
        SimpleHintContentHolder hintContent = new SimpleHintContentHolder.Builder(v.getContext())
                .setContentTitle(title)
                .setContentText(content)
                .setTitleStyle(R.style.title)
                .setContentStyle(R.style.content)
                .setGravity(position)
                .setMarginByResourcesId(
                        R.dimen.activity_vertical_margin,
                        R.dimen.activity_horizontal_margin,
                        R.dimen.activity_vertical_margin,
                        R.dimen.activity_horizontal_margin)
                .build();

        // The overlay is attached to the target's root view so it covers the whole hierarchy the
        // view sits in. The background is an ARGB colour: black, with alpha 0xCC out of 0xFF.
        HintCase hintCase = new HintCase(v.getRootView())
                .setTarget(v, new CircularShape(), clickable)
                .setBackgroundColor(0xCC000000)
                .setShapeAnimators(new RevealCircleShapeAnimator(ANIMATION_DURATION_IN_MILLISECONDS),
                        new UnrevealCircleShapeAnimator(ANIMATION_DURATION_IN_MILLISECONDS))
                .setHintBlock(hintContent, new FadeInContentHolderAnimator())
                .setOnClosedListener(listener)
                .setCloseOnTouchView(closeOnTouch);

        // show is called before returning, so the returned HintCase is already on screen.
        hintCase.show();
        return hintCase;
    }

    /**
     * Circular spotlight with a title only: the body text is set to an empty string, and the title
     * uses the content style. The Activity is used for the text context and for the overlay root,
     * highlightView only as the target.
     */
    public static HintCase showTutorial(
            View highlightView,
            Activity context,
            int title,
            int position,
            boolean clickable,
            boolean closeOnTouch,
            HintCase.OnClosedListener listener) {
        SimpleHintContentHolder hintContent = new SimpleHintContentHolder.Builder(context)
                .setContentTitle(title)
                .setContentText("")
                .setTitleStyle(R.style.content)
                .setContentStyle(R.style.content)
                .setGravity(position)
                .setMarginByResourcesId(
                        R.dimen.activity_vertical_margin,
                        R.dimen.activity_horizontal_margin,
                        R.dimen.activity_vertical_margin,
                        R.dimen.activity_horizontal_margin)
                .build();

        // The root comes from the activity window's decor view rather than from highlightView.
        // setTarget also receives the highlight_hint_offset dimension as an extra argument.
        HintCase hintCase = new HintCase(context.getWindow().getDecorView().getRootView())
                .setTarget(highlightView, new CircularShape(), clickable, R.dimen.highlight_hint_offset)
                .setBackgroundColor(0xCC000000)
                .setShapeAnimators(new RevealCircleShapeAnimator(ANIMATION_DURATION_IN_MILLISECONDS),
                        new UnrevealCircleShapeAnimator(ANIMATION_DURATION_IN_MILLISECONDS))
                .setHintBlock(hintContent, new FadeInContentHolderAnimator())
                .setOnClosedListener(listener)
                .setCloseOnTouchView(closeOnTouch);

        hintCase.show();
        return hintCase;
    }

    /**
     * Rectangular highlight with a title and an empty body. It uses RectangularShape with the
     * rectangular reveal and unreveal animators, so the animation follows the shape.
     */
    public static HintCase showTutorialRectangular(
            View v,
            int title,
            int position,
            boolean clickable,
            boolean closeOnTouch,
            HintCase.OnClosedListener listener) {
        // Only a title style is set on this builder; the content text is empty.
        SimpleHintContentHolder hintContent = new SimpleHintContentHolder.Builder(v.getContext())
                .setContentTitle(title)
                .setContentText("")
                .setTitleStyle(R.style.content)
                .setGravity(position)
                .setMarginByResourcesId(
                        R.dimen.activity_vertical_margin,
                        R.dimen.activity_horizontal_margin,
                        R.dimen.activity_vertical_margin,
                        R.dimen.activity_horizontal_margin)
                .build();

        HintCase hintCase = new HintCase(v.getRootView())
                .setTarget(v, new RectangularShape(), clickable)
                .setBackgroundColor(0xCC000000)
                .setShapeAnimators(new RevealRectangularShapeAnimator(ANIMATION_DURATION_IN_MILLISECONDS),
                        new UnrevealRectangularShapeAnimator(ANIMATION_DURATION_IN_MILLISECONDS))
                .setHintBlock(hintContent, new FadeInContentHolderAnimator())
                .setOnClosedListener(listener)
                .setCloseOnTouchView(closeOnTouch);

        hintCase.show();
        return hintCase;
    }

    /**
     * Same text setup as the first circular overload, with a title and a body in separate styles,
     * but with a RectangularShape target and rectangular animators.
     */
    public static HintCase showTutorialRectangular(
            View v,
            int title,
            int content,
            int position,
            boolean clickable,
            boolean closeOnTouch,
            HintCase.OnClosedListener listener) {
        SimpleHintContentHolder hintContent = new SimpleHintContentHolder.Builder(v.getContext())
                .setContentTitle(title)
                .setContentText(content)
                .setTitleStyle(R.style.title)
                .setContentStyle(R.style.content)
                .setGravity(position)
                .setMarginByResourcesId(
                        R.dimen.activity_vertical_margin,
                        R.dimen.activity_horizontal_margin,
                        R.dimen.activity_vertical_margin,
                        R.dimen.activity_horizontal_margin)
                .build();

        HintCase hintCase = new HintCase(v.getRootView())
                .setTarget(v, new RectangularShape(), clickable)
                .setBackgroundColor(0xCC000000)
                .setShapeAnimators(new RevealRectangularShapeAnimator(ANIMATION_DURATION_IN_MILLISECONDS),
                        new UnrevealRectangularShapeAnimator(ANIMATION_DURATION_IN_MILLISECONDS))
                .setHintBlock(hintContent, new FadeInContentHolderAnimator())
                .setOnClosedListener(listener)
                .setCloseOnTouchView(closeOnTouch);

        hintCase.show();
        return hintCase;
    }


}
