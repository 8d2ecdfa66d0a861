// Stand-in for the K-line drawing tools (com.upex.common.drawTools): not served by the registry; only the members this app calls.
package com.upex.common.drawTools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * A layer over the K-line chart for drawing lines. With the tools open and a tool chosen, each tap
 * places a point (onStep hears the progress); once the tool has its points the drawing is kept for
 * the current symbol and selected, and unless drawing is continuous the tool is put down. With no
 * tool, a tap selects the drawing near it or clears the selection; showBottomLayout hears which.
 */
public class DrawView extends View {
    private static final float TOUCH_SLOP = 40f;

    public interface OnStepListener {
        void onStep(String drawName, int currentPointCount, int totalPointCount, boolean isFinish);
    }

    public interface DrawConfigSave {
        void onSave(String shape);
    }

    public interface ShowBottomLayout {
        void onShow(boolean isShow);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawDataManager dataManager = new DrawDataManager();
    private String pairName = "";
    private int digits;
    private View kChartView;
    private boolean lightTheme;
    private boolean drawToolsOpen;
    private boolean continuation;
    private DrawType currentType;
    private LineDrawView drawing;
    private LineDrawView currentLineDrawView;
    private Integer lineColor;
    private Integer lineWidth;
    private OnStepListener onStep;
    private DrawConfigSave drawConfigSave;
    private ShowBottomLayout showBottomLayout;

    public DrawView(Context context) {
        super(context);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPairName(String pairName) {
        this.pairName = pairName == null ? "" : pairName;
        invalidate();
    }

    public void setDataManager(DrawDataManager dataManager) {
        this.dataManager = dataManager;
        invalidate();
    }

    /** The chart this layer lies over. */
    public void setKChartView(View kChartView) {
        this.kChartView = kChartView;
    }

    /** Decimal places of the symbol's prices. */
    public void setDigits(int digits) {
        this.digits = digits;
    }

    public void setLightTheme(boolean lightTheme) {
        this.lightTheme = lightTheme;
        invalidate();
    }

    /** Restores the colour and width saved as "color,width" by DrawConfigSave. */
    public void initDrawToolShape(String shape) {
        if (shape == null) {
            return;
        }
        String[] parts = shape.split(",");
        if (parts.length == 2) {
            try {
                lineColor = Integer.parseInt(parts[0]);
                lineWidth = Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
                // A shape saved in another form keeps the defaults.
            }
        }
    }

    public void setDrawConfigSave(DrawConfigSave drawConfigSave) {
        this.drawConfigSave = drawConfigSave;
    }

    public void setShowBottomLayout(ShowBottomLayout showBottomLayout) {
        this.showBottomLayout = showBottomLayout;
    }

    public void setOnStep(OnStepListener onStep) {
        this.onStep = onStep;
    }

    /** Closing the tools drops a drawing not yet finished. */
    public void setDrawToolsOpen(boolean open) {
        this.drawToolsOpen = open;
        if (!open) {
            currentType = null;
            drawing = null;
        }
        invalidate();
    }

    public void setCurrentType(DrawType type) {
        this.currentType = type;
        this.drawing = null;
    }

    public boolean getContinuation() {
        return continuation;
    }

    public void setContinuation(boolean continuation) {
        this.continuation = continuation;
    }

    /** The colour for new drawings; null until one is chosen. */
    public Integer getLineColor() {
        return lineColor;
    }

    /** The width for new drawings; null until one is chosen. */
    public Integer getLineWidth() {
        return lineWidth;
    }

    public LineDrawView getCurrentLineDrawView() {
        return currentLineDrawView;
    }

    public void setCurrentDrawLineColor(int color) {
        lineColor = color;
        if (currentLineDrawView != null) {
            currentLineDrawView.lineConfig.lineColor = color;
        }
        saveConfig();
    }

    public void setCurrentDrawLineWidth(int width) {
        lineWidth = width;
        if (currentLineDrawView != null) {
            currentLineDrawView.lineConfig.lineWidth = width;
        }
        saveConfig();
    }

    private void saveConfig() {
        if (drawConfigSave != null && lineColor != null && lineWidth != null) {
            drawConfigSave.onSave(lineColor + "," + lineWidth);
        }
        invalidate();
    }

    /** Deletes the selected drawing; false when none is selected. */
    public boolean deleteCurrentDraw() {
        if (currentLineDrawView == null) {
            return false;
        }
        dataManager.drawingsOf(pairName).remove(currentLineDrawView);
        select(null);
        return true;
    }

    public void clearAllDraws() {
        dataManager.drawingsOf(pairName).clear();
        drawing = null;
        select(null);
    }

    private void select(LineDrawView view) {
        currentLineDrawView = view;
        if (showBottomLayout != null) {
            showBottomLayout.onShow(view != null);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawToolsOpen) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            tap(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void tap(float x, float y) {
        if (currentType == null) {
            select(drawingAt(x, y));
            return;
        }
        if (drawing == null) {
            drawing = new LineDrawView(currentType, new LineConfig(lineColor != null ? lineColor : defaultColor(),
                    lineWidth != null ? lineWidth : 2));
        }
        drawing.points.add(new PointF(x, y));
        boolean finished = drawing.isFinished();
        if (onStep != null) {
            onStep.onStep(currentType.name(), drawing.points.size(), currentType.pointCount, finished);
        }
        if (finished) {
            LineDrawView done = drawing;
            dataManager.drawingsOf(pairName).add(done);
            drawing = null;
            if (!continuation) {
                currentType = null;
            }
            select(done);
        }
        invalidate();
    }

    private LineDrawView drawingAt(float x, float y) {
        List<LineDrawView> drawings = dataManager.drawingsOf(pairName);
        for (int i = drawings.size() - 1; i >= 0; i--) {
            for (PointF p : drawings.get(i).points) {
                if (Math.hypot(p.x - x, p.y - y) < TOUCH_SLOP) {
                    return drawings.get(i);
                }
            }
        }
        return null;
    }

    private int defaultColor() {
        return lightTheme ? Color.BLACK : Color.WHITE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (LineDrawView view : dataManager.drawingsOf(pairName)) {
            drawOne(canvas, view);
        }
        if (drawing != null) {
            drawOne(canvas, drawing);
        }
    }

    private void drawOne(Canvas canvas, LineDrawView view) {
        List<PointF> pts = view.points;
        if (pts.isEmpty()) {
            return;
        }
        paint.setColor(view.lineConfig.lineColor);
        paint.setStrokeWidth(view.lineConfig.lineWidth * getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        PointF a = pts.get(0);
        if (view == currentLineDrawView) {
            for (PointF p : pts) {
                canvas.drawCircle(p.x, p.y, TOUCH_SLOP / 4f, paint);
            }
        }
        if (view.type == DrawType.HorizontalStraightLine) {
            canvas.drawLine(0, a.y, getWidth(), a.y, paint);
            return;
        }
        if (pts.size() < 2) {
            return;
        }
        PointF b = pts.get(1);
        switch (view.type) {
            case Rect:
                canvas.drawRect(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y), paint);
                break;
            case VerticalSegment:
                canvas.drawLine(a.x, a.y, a.x, b.y, paint);
                break;
            case Ray: {
                float dx = b.x - a.x;
                float dy = b.y - a.y;
                float scale = (getWidth() + getHeight()) / Math.max(1f, (float) Math.hypot(dx, dy));
                canvas.drawLine(a.x, a.y, a.x + dx * scale, a.y + dy * scale, paint);
                break;
            }
            case Bezier:
                if (pts.size() == 3) {
                    Path path = new Path();
                    path.moveTo(a.x, a.y);
                    path.quadTo(b.x, b.y, pts.get(2).x, pts.get(2).y);
                    canvas.drawPath(path, paint);
                } else {
                    canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                }
                break;
            case ParallelLine:
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                if (pts.size() == 3) {
                    float ox = pts.get(2).x - a.x;
                    float oy = pts.get(2).y - a.y;
                    canvas.drawLine(a.x + ox, a.y + oy, b.x + ox, b.y + oy, paint);
                }
                break;
            default:
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        }
    }
}
