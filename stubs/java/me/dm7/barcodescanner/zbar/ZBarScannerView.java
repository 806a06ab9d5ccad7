// Stand-in for me.dm7.barcodescanner:zbar (its scanner view needs native code and a camera): the
// camera is a device, so this view draws only the viewfinder frame, and scanned codes come in
// through onBarcodeScanned, as the camera's decoder would hand them over. As in the library, a
// result is delivered only while the preview runs with a handler set, after which the preview
// pauses until resumeCameraPreview.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ZBarScannerView extends FrameLayout {
    private static final float FRAME_SIZE_RATIO = 0.625f;

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint laserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    /** Null until set: every format. */
    private List<BarcodeFormat> formats;
    private ResultHandler resultHandler;
    private boolean squareViewFinder;
    private boolean laserEnabled = true;
    private boolean borderCornerRounded;
    private int borderCornerRadius;
    private boolean cameraStarted;
    private boolean previewing;

    public ZBarScannerView(Context context) {
        super(context);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4 * density);
        borderPaint.setColor(0xFFFFFFFF);
        laserPaint.setColor(0xFFFF0000);
        laserPaint.setStrokeWidth(2 * density);
    }

    public void setSquareViewFinder(boolean squareViewFinder) {
        this.squareViewFinder = squareViewFinder;
        invalidate();
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = new ArrayList<>(formats);
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setLaserEnabled(boolean laserEnabled) {
        this.laserEnabled = laserEnabled;
        invalidate();
    }

    public void setIsBorderCornerRounded(boolean borderCornerRounded) {
        this.borderCornerRounded = borderCornerRounded;
        invalidate();
    }

    public void setBorderCornerRadius(int borderCornerRadius) {
        this.borderCornerRadius = borderCornerRadius;
        invalidate();
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraStarted = true;
        previewing = true;
    }

    public void stopCamera() {
        cameraStarted = false;
        previewing = false;
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        previewing = cameraStarted;
    }

    /**
     * Hands a decoded code to the result handler on the main thread, as the camera's decoder does.
     * Returns false, delivering nothing, when the preview is not running, no handler is set or an
     * empty format list was set.
     */
    public boolean onBarcodeScanned(final Result result) {
        final ResultHandler handler = resultHandler;
        if (!previewing || handler == null || (formats != null && formats.isEmpty())) {
            return false;
        }
        resultHandler = null;
        previewing = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.handleResult(result);
            }
        });
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() * FRAME_SIZE_RATIO;
        float height = squareViewFinder ? width : getHeight() * FRAME_SIZE_RATIO / 2f;
        if (squareViewFinder && width > getHeight() * FRAME_SIZE_RATIO) {
            width = height = getHeight() * FRAME_SIZE_RATIO;
        }
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        frame.set(left, top, left + width, top + height);
        float radius = borderCornerRounded ? borderCornerRadius * getResources().getDisplayMetrics().density : 0f;
        canvas.drawRoundRect(frame, radius, radius, borderPaint);
        if (laserEnabled) {
            canvas.drawLine(frame.left, frame.centerY(), frame.right, frame.centerY(), laserPaint);
        }
    }
}
