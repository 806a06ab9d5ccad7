package com.jalvanex.consumer.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that draws a fixed prefix, such as a currency, in front of what the user types. The
 * prefix is only drawn: getText() holds the typed text alone.
 */
public class PrefixedEditText extends AppCompatEditText {

    private String mPrefix = "";
    private int mOriginalLeftPadding = -1;
    private final TextPaint mPrefixPaint = new TextPaint();

    public PrefixedEditText(Context context) {
        super(context);
    }

    public PrefixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The text moves right by the prefix width plus a space, so the two never overlap.
     */
    public void setPrefix(String prefix) {
        mPrefix = prefix != null ? prefix : "";
        if (mOriginalLeftPadding < 0) {
            mOriginalLeftPadding = getPaddingLeft();
        }
        int prefixWidth = mPrefix.isEmpty() ? 0 : (int) Math.ceil(getPaint().measureText(mPrefix + " "));
        setPadding(mOriginalLeftPadding + prefixWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPrefix.isEmpty() || getLayout() == null) {
            return;
        }
        mPrefixPaint.set(getPaint());
        mPrefixPaint.setColor(getCurrentTextColor());
        // The scroll offset is added so the prefix stays put while long text scrolls.
        float x = mOriginalLeftPadding + getScrollX();
        float baseline = getLineBounds(0, null);
        canvas.drawText(mPrefix, x, baseline, mPrefixPaint);
    }
}
