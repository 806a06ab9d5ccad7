package com.jalvanex.consumer.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search field of the address toolbar. Its start drawable is the pick-up or drop-off circle (set
 * by the screen) or the search icon; while a lookup runs, CustomLayoutToolbarSearch shows a
 * spinner over it and hides the icon. Hiding only makes the icon transparent, so the text keeps
 * its place.
 */
public class CustomSearchEt extends AppCompatEditText {

    private static final int ALPHA_SHOWN = 255;
    private static final int ALPHA_HIDDEN = 0;

    public CustomSearchEt(Context context) {
        super(context);
    }

    public CustomSearchEt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchEt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showCircle() {
        setStartIconAlpha(ALPHA_SHOWN);
    }

    public void hideCirlce() {
        setStartIconAlpha(ALPHA_HIDDEN);
    }

    public void showSearchIcon() {
        setStartIconAlpha(ALPHA_SHOWN);
    }

    public void hideSearchIcon() {
        setStartIconAlpha(ALPHA_HIDDEN);
    }

    /**
     * Does nothing when the field has no start drawable. The drawable is mutated first so other
     * users of the same resource keep theirs visible.
     */
    private void setStartIconAlpha(int alpha) {
        Drawable icon = getCompoundDrawablesRelative()[0];
        if (icon == null) {
            icon = getCompoundDrawables()[0];
        }
        if (icon != null) {
            icon.mutate().setAlpha(alpha);
            invalidate();
        }
    }
}
