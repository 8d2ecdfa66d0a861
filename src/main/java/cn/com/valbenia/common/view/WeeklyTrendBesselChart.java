/*
 * Draws a smoothed line chart of up to seven values, with optional horizontal grid lines, as a
 * custom view. XML attributes set the line colour and width and the grid colours, and the paints
 * are built from them. setData trims and reverses the input, works out a padded value range, may
 * recolour the line by trend, then asks for a redraw. onDraw draws the grid first, then maps each
 * value to a pixel point and joins neighbouring points with cubic Bézier segments.
 */
package cn.com.valbenia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import cn.com.valbenia.R;
import cn.com.valbenia.common.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WeeklyTrendBesselChart extends View {

    private Paint mPaint;
    private Paint mLongitudeLinePaint = null;
    private Paint mLatitudeLinePaint = null;

    private List<Float> pointDataList = new ArrayList<>();
    private List<Point> pointList;//保存原始数据的坐标点
    private int lineColor;
    private int strokeWidth;
    private int longitudeColor;
    private int latitudeColor;
    /**
     * Fraction of the value range added as empty space above the highest point and below the
     * lowest.
     */
    private float yDisplayWeight = 0.1f;
    private float mYMax = 0;
    private float mYMin = 0;

    private boolean showLongitudeLine;
    private boolean showLatitudeLine;
    private int latitudeNum = 4;
    /**
     * Number of points on the x axis, set only by setData; while it stays 0, drawDataSource draws
     * nothing.
     */
    private int longitudeNum = 0;

    public WeeklyTrendBesselChart(Context context) {
        this(context, null);
    }


    public WeeklyTrendBesselChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeeklyTrendBesselChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before initPaint, because the paints take their colours, stroke
        // width and grid flags from these fields.
        initXmlAttrs(context, attrs);
        initPaint(context);
    }

    private void initPaint(Context context) {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        //抗锯齿
        mPaint.setAntiAlias(true);
        //画笔颜色
        mPaint.setColor(lineColor);
        //画笔宽度
        mPaint.setStrokeWidth(ScreenUtil.dip2px(context, strokeWidth));

        if (showLatitudeLine) {
            //画纬线画笔
            mLatitudeLinePaint = new Paint();
            mLatitudeLinePaint.setStyle(Paint.Style.STROKE);
            mLatitudeLinePaint.setColor(latitudeColor);
            mLatitudeLinePaint.setStrokeWidth(1);
        }
        if (showLongitudeLine) {
            mLongitudeLinePaint = new Paint();
            mLongitudeLinePaint.setStyle(Paint.Style.STROKE);
            mLongitudeLinePaint.setColor(longitudeColor);
            mLongitudeLinePaint.setStrokeWidth(1);
        }

    }


    /**
     * 读取xml里面的属性
     */
    private void initXmlAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeeklyTrendBesselChart);
        if (typedArray == null) {
            return;
        }
        // Styleable entries are read by index, so these numbers must match the attribute order
        // declared for WeeklyTrendBesselChart.
        lineColor = typedArray.getColor(1, getResources().getColor(R.color.white));
        strokeWidth = typedArray.getInteger(2, 1);
        latitudeColor = typedArray.getColor(0, -1);//纬线颜色
        longitudeColor = typedArray.getColor(3, -1);
        typedArray.recycle();

        // A colour of -1, the default when the attribute is absent, turns that set of grid lines
        // off and leaves its paint null.
        showLatitudeLine = latitudeColor != -1;
        showLongitudeLine = longitudeColor != -1;
    }

    public void setPaintColor(int paintColor) {
        lineColor = paintColor;
        mPaint.setColor(paintColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //Y轴分为latitudeNum份
        drawLatitudeLine(canvas);

        //绘制贝塞尔曲线里面坐标对应的点
        drawDataSource(canvas);
    }

    private void drawLatitudeLine(Canvas canvas) {
        if (showLatitudeLine) {
            //画横线
            float lineInterval = getHeight() / (latitudeNum - 1);
            Path linepath = new Path();
            for (int i = 0; i < latitudeNum; i++) {
                float y = lineInterval * i;
                if (i != 0 && i != latitudeNum - 1) {
                    linepath.moveTo(0, y);
                    linepath.lineTo(getWidth(), y);
                    canvas.drawPath(linepath, mLatitudeLinePaint);
                    linepath.reset();
                }
            }
        }
    }

    private void drawDataSource(Canvas canvas) {
        if (longitudeNum > 1) {
            pointList = new ArrayList<>();
            for (int i = 0; i < pointDataList.size(); i++) {
                Point point = new Point();
                // The integer division comes first, so with width 600 and 7 points each step is
                // 100 and x runs from 0 to 600.
                int disX = getWidth() / (longitudeNum - 1) * i;
                // Values are flipped so larger ones sit higher: with min 0, max 100 and height
                // 200, a value of 75 gives y 50.
                int disY = (int) (getHeight() * (1 - (pointDataList.get(i) - mYMin) / (mYMax - mYMin)));
                point.set(disX, disY);
                pointList.add(point);
            }

            drawScrollLine(canvas, pointList);
        }
    }


    private void drawScrollLine(Canvas canvas, List<Point> pointList) {
        Point pointPath = new Point();
        Point point_control1 = new Point();
        Point point_control2 = new Point();
        for (int i = 0; i < pointList.size() - 1; i++) {
            //控制点的中点坐标
            int middleX = (pointList.get(i).x + pointList.get(i + 1).x) / 2;
            point_control1.y = pointList.get(i).y;
            point_control1.x = middleX;
            point_control2.y = pointList.get(i + 1).y;
            point_control2.x = middleX;
            pointPath.x = pointList.get(i + 1).x;
            pointPath.y = pointList.get(i + 1).y;
            Path path = new Path();
            path.moveTo(pointList.get(i).x, pointList.get(i).y);
            //画贝塞尔曲线
            path.cubicTo(point_control1.x, point_control1.y, point_control2.x, point_control2.y, pointPath.x, pointPath.y);
            canvas.drawPath(path, mPaint);
        }
    }

    /**
     * Keeps at most seven values in reversed order, sets the y range and point count, optionally
     * picks the line colour, then redraws.
     */
    public void setData(ArrayList<Float> data, boolean isTrendColor) {
        pointDataList = getData(data);

        if (pointDataList.size() > 1) {
            mYMax = Collections.max(pointDataList);
            mYMin = Collections.min(pointDataList);
            longitudeNum = pointDataList.size();

            if (isTrendColor) {
                // Green when the last drawn value is at least the first, red otherwise; these are
                // the first and last points after reversal.
                if (pointDataList.get(pointDataList.size() - 1) >= pointDataList.get(0)) {
                    lineColor = getResources().getColor(R.color.green_44c595);
                } else {
                    lineColor = getResources().getColor(R.color.red_dc136e);
                }
            }
            mPaint.setColor(lineColor);
        }

        // The second line uses the already raised max: for values 10 to 20, max becomes 21 and min
        // becomes 10 − 11 × 0.1 = 8.9.
        mYMax += (mYMax - mYMin) * yDisplayWeight;
        mYMin -= (mYMax - mYMin) * yDisplayWeight;

        // When every value is equal the range is zero, so widening it by 1 each way avoids
        // dividing by zero and centres the line vertically.
        if (mYMax == mYMin) {
            mYMax += 1f;
            mYMin -= 1f;
        }
        invalidate();
    }


    /**
     * 截取指定的list数据    size=天数
     */
    private ArrayList<Float> getData(ArrayList<Float> listData) {
        ArrayList<Float> dataList = new ArrayList<>();
        // A null input, or one with fewer than two values, gives an empty list, which leaves
        // nothing to draw.
        if (listData == null || listData.size() <= 1) {
            return dataList;
        }
        if (listData.size() > 7) {
            // Keeps only the first seven entries, which are then reversed, so the first input
            // value is drawn at the right edge.
            dataList.addAll(listData.subList(0, 7));
        } else if (listData.size() > 1 && listData.size() <= 7) {
            dataList.addAll(listData);
        }
        Collections.reverse(dataList);
        return dataList;
    }
}
