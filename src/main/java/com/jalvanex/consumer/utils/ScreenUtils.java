package com.jalvanex.consumer.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen size, view measuring and soft keyboard helpers.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height the view asks for when nothing limits it. A null or gone view gives 0.
     */
    public static int getViewHeight(View view) {
        if (view == null || view.getVisibility() == View.GONE) {
            return 0;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * Height of the view when it is given the full width of parent, so wrapped text is counted
     * line by line. Before the parent is laid out the width is left unbounded.
     */
    public static int getViewHeightwithParent(View view, View parent) {
        if (view == null || view.getVisibility() == View.GONE) {
            return 0;
        }
        int widthSpec = (parent != null && parent.getWidth() > 0)
                ? View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * Closes the keyboard for whichever view holds focus, or for the window when none does.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            focused = activity.getWindow().getDecorView();
        }
        inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }
}
