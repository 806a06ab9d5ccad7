/*
 * A TextView that draws a 2-pixel-high bar, in the text paint's colour, beside its text at the
 * vertical centre of the padded area. With left gravity the bar runs from 16 px past the text to
 * the right padding, and with right gravity it runs from the left padding to 16 px before the
 * text. Otherwise the bar is drawn on both sides of centred text. For example, with width 400, no
 * padding and text 100 px wide, the segments run from 0 to 134 and from 266 to 400.
 */
package com.jalvanex.consumer.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SeparatorTextView extends TextView {
    public SeparatorTextView(Context context) {
        super(context);
    }

    public SeparatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeparatorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeparatorTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = getPaint();

        int y = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;

        int xStart = getPaddingLeft();
        int xEnd = getWidth() - getPaddingRight();
        int yEnd = y + 2;

        int xCenter = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;

        // Measures the whole text as one line, so the gaps assume single-line text.
        int textMeasure = (int) paint.measureText(getText().toString());
        int distanceHalfFromTheCenter = textMeasure / 2;

        int gravity = getGravity();
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            xStart = getPaddingLeft() + textMeasure + 16;
            canvas.drawRect(xStart, y, xEnd, yEnd, paint);
        } else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            xEnd = getWidth() - getPaddingRight() - textMeasure - 16;
            canvas.drawRect(xStart, y, xEnd, yEnd, paint);
        } else {
            xEnd = xCenter - distanceHalfFromTheCenter - 16;
            canvas.drawRect(xStart, y, xEnd, yEnd, paint);

            xStart = xCenter + distanceHalfFromTheCenter + 16;
            xEnd = getWidth() - getPaddingRight();
            canvas.drawRect(xStart, y, xEnd, yEnd, paint);
        }
    }
}
