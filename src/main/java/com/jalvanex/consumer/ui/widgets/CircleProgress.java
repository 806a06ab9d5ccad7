/*
 * Custom view that draws a round countdown indicator from filled pie wedges: a base disc, a full
 * disc in the current cycle's background colour, and a wedge whose sweep grows with progress. The
 * range 0..mMaxProgress is split into totolCycle equal cycles, and each cycle restarts the wedge
 * at the top. The colour pair goes white over blue, then green over white, then grey over green,
 * and past the last cycle everything is grey. setmSubCurProgress stores the value and requests a
 * redraw. The oval the wedges fill is set from the view size in onSizeChanged, so nothing shows
 * before the first layout.
 */
package com.jalvanex.consumer.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;

public class CircleProgress extends View {
    /**
     * Full progress range. It is public but reset to 360 by defaultParam, so any change must come
     * after construction.
     */
    public int mMaxProgress = 360;
    private CircleAttribute mCircleAttribute;
    private int mSubCurProgress;

    /**
     * Extra inset in pixels, added to the view's own padding around the drawn oval.
     */
    private int padding = 8;
    /**
     * Number of colour cycles the progress range is split into.
     */
    private int totolCycle = 3;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultParam();
    }

    private void defaultParam() {
        mCircleAttribute = new CircleAttribute();
        mMaxProgress = 360;
        mSubCurProgress = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mMainPaint fills and strokes with width 8, so it reaches half the stroke, 4 px, past the
        // oval. This leaves a white rim around the later discs, which only fill.
        canvas.drawArc(mCircleAttribute.mRoundOval, 0, 360, mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mMainPaint);

        // Integer division before widening to float; with 360 and 3, each cycle spans 120 progress
        // units.
        float currentStep = mMaxProgress / totolCycle;

        // For example, progress 150 gives cycleCount floor(150 / 120) = 1 and fraction (150 - 120)
        // / 120 * 360 = 90, which is a quarter-circle green wedge over a white disc.
        int cycleCount = (int) Math.floor(mSubCurProgress / currentStep);
        float cycleCountFraction = ((mSubCurProgress - (cycleCount * currentStep)) / currentStep) * 360;

        switch (cycleCount) {
            case 0:
                mCircleAttribute.mBottomPaint.setColor(ContextCompat.getColor(JalvaNexApplication.getContext(), R.color.colorCounterBlue));
                mCircleAttribute.mSubPaint.setColor(ContextCompat.getColor(JalvaNexApplication.getContext(), R.color.white));
                break;
            case 1:
                mCircleAttribute.mBottomPaint.setColor(ContextCompat.getColor(JalvaNexApplication.getContext(), R.color.white));
                mCircleAttribute.mSubPaint.setColor(ContextCompat.getColor(JalvaNexApplication.getContext(), R.color.colorCounterGreen));
                break;
            case 2:
                mCircleAttribute.mBottomPaint.setColor(ContextCompat.getColor(JalvaNexApplication.getContext(), R.color.colorCounterGreen));
                mCircleAttribute.mSubPaint.setColor(ContextCompat.getColor(JalvaNexApplication.getContext(), R.color.colorCounterGrey));
                break;
            // Progress at or beyond mMaxProgress lands here. For example, 360 gives cycleCount 3
            // and fraction 0, so only a grey disc shows.
            default:
                mCircleAttribute.mBottomPaint.setColor(ContextCompat.getColor(JalvaNexApplication.getContext(), R.color.colorCounterGrey));
                mCircleAttribute.mSubPaint.setColor(ContextCompat.getColor(JalvaNexApplication.getContext(), R.color.colorCounterGrey));
        }

        canvas.drawArc(mCircleAttribute.mRoundOval, 0, 360, mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mBottomPaint);
        // The sweep starts at mDrawPos, -90 degrees (twelve o'clock), and runs clockwise. With
        // useCenter true the arc closes to the centre, which draws a pie wedge rather than a ring.
        canvas.drawArc(mCircleAttribute.mRoundOval, mCircleAttribute.mDrawPos, cycleCountFraction, mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mSubPaint);
    }

    /**
     * Takes progress in the same units as mMaxProgress. invalidate schedules onDraw, which
     * recomputes the cycle and the wedge.
     */
    public void setmSubCurProgress(int curProggress){
        this.mSubCurProgress = curProggress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        int width = resolveSize(size,widthMeasureSpec);
        int height = resolveSize(size,heightMeasureSpec);
        setMeasuredDimension(width,height); // both sides sized from the width
    }

    /**
     * Recomputes the drawing oval whenever layout gives a new size; onDraw depends on it.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCircleAttribute.autoFix(w, h);
    }

    /**
     * Holds the paints and ovals the outer view draws with. Its colours are read from the
     * application context when it is built.
     */
    class CircleAttribute {

        /**
         * 内环弧Paint
         */
        public Paint mMainPaint;

        /**
         * Passed as useCenter to every drawArc call, so each arc is drawn as a filled wedge.
         */
        public boolean mBRoundPaintsFill = true;
        /**
         * 进度条的进度
         */
        public Paint mSubPaint;
        /**
         * 进度条的进度
         */
        public Paint mBottomPaint;
        /**
         * 内环进度条起始位置(顺时针为正）
         */
        public int mDrawPos = -90;
        /**
         * 进度条的颜色
         */
        public int mSubPaintColor = ContextCompat.getColor(JalvaNexApplication.getContext(), R.color.white);

        public int mBottomPaintColor = ContextCompat.getColor(JalvaNexApplication.getContext(), R.color.colorCounterBlue);
        /**
         * 环，内环弧颜色
         */
        public int mMainColor = ContextCompat.getColor(JalvaNexApplication.getContext(), R.color.white);

        /**
         * 进度条整体的宽度
         */
        public int mPaintWidth = 0;

        public int mBottomPaintWidth = 8;
        /**
         * 最外层的环弧的范围
         */
        public RectF mRoundOval = new RectF();
        /**
         * 内环弧的范围
         */
        public RectF inRoundOval = new RectF();
        /**
         * 内环弧离外环弧的距离
         */
        public int mSidePaintInterval = 8;

        /**
         * mMainPaint strokes with mBottomPaintWidth (8). The other two paints use FILL only, so
         * their stroke width of mPaintWidth (0) does not change what is drawn.
         */
        public CircleAttribute() {
            mMainPaint = new Paint();
            mMainPaint.setAntiAlias(true);
            mMainPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mMainPaint.setStrokeWidth(mBottomPaintWidth);
            mMainPaint.setColor(mMainColor);

            mBottomPaint = new Paint();
            mBottomPaint.setAntiAlias(true);
            mBottomPaint.setStyle(Paint.Style.FILL);
            mBottomPaint.setStrokeWidth(mPaintWidth);
            mBottomPaint.setColor(mBottomPaintColor);

            mSubPaint = new Paint();
            mSubPaint.setAntiAlias(true);
            mSubPaint.setStyle(Paint.Style.FILL);
            mSubPaint.setStrokeWidth(mPaintWidth);
            mSubPaint.setColor(mSubPaintColor);
        }

        /**
         * mRoundOval is inset on each side by padding, the view's own padding and half of
         * mPaintWidth. For example, a 100 by 100 view with no padding gives the oval (8, 8, 92,
         * 92).
         */
        public void autoFix(int w, int h) {
            inRoundOval.set(mPaintWidth / 2 + mSidePaintInterval, mPaintWidth / 2 + mSidePaintInterval,
                    w - mPaintWidth / 2 - mSidePaintInterval, h - mPaintWidth / 2 - mSidePaintInterval);
            int insetLeft = padding + getPaddingLeft();
            int insetRight = padding + getPaddingRight();
            int insetTop = padding + getPaddingTop();
            int insetBottom = padding + getPaddingBottom();
            mRoundOval.set(insetLeft + mPaintWidth / 2, insetTop + mPaintWidth / 2,
                    w - insetRight - mPaintWidth / 2, h - insetBottom - mPaintWidth / 2);
        }
    }
}
