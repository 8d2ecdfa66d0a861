/*
 * A FrameLayout that holds one full-size SurfaceView child and paints a mask over it after the
 * children are drawn. The window rectangle and the mask path are recomputed from the current size
 * on every draw, so they follow size changes without any stored state.
 */
package cn.com.valbenia.common.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * The camera view of the card scan: a preview surface under a dimmed mask with a clear, card-shaped
 * window in the middle (85.6 x 54 mm proportions, 80% of the width) to hold the card in.
 */
public class MaskSurfaceView extends FrameLayout {

    private final SurfaceView surfaceView;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskSurfaceView(Context context) {
        this(context, null);
    }

    public MaskSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
        maskPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first and the mask after, so the mask lies over the preview rather
        // than under it.
        super.dispatchDraw(canvas);
        float width = getWidth() * 0.8f;
        // Example: width 1000 gives a window 800 wide and 800 * 54 / 85.6, about 505, high, with
        // its left edge at 100; it is centred vertically the same way.
        float height = width * 54f / 85.6f;
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        RectF window = new RectF(left, top, left + width, top + height);
        Path mask = new Path();
        // With even-odd filling, points inside both rectangles count twice and stay unpainted, so
        // the window stays clear while the rest is dimmed.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(window, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(window, framePaint);
    }
}
