/*
 * A View that keeps the touched grid points in selected, as indices 0 to 8 in the order touched,
 * plus the last finger position for the trailing line. The grid geometry is recomputed from the
 * current size on every call, centring a square of three by three cells in the view. onTouchEvent
 * fills selected and onDraw reads it. On release the indices become the digits 1 to 9, and the
 * state is reset before the callback runs.
 */
package cn.com.valbenia.common.view.sudoku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing surface of the pattern lock: nine points in a 3 x 3 grid, numbered 1 to 9 row by
 * row. A finger joins points; on release the joined numbers in order (for example "1235") go to
 * checkedSuccess, or checkedFail when no point was touched, and the pattern is cleared.
 */
public class Drawl extends View {

    private final GestureCallBack callBack;
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> selected = new ArrayList<>();
    /**
     * A value of -1 means no finger is down, so onDraw draws no line to the finger.
     */
    private float moveX = -1;
    private float moveY = -1;

    public Drawl(Context context, GestureCallBack callBack) {
        super(context);
        this.callBack = callBack;
        float density = getResources().getDisplayMetrics().density;
        pointPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setColor(Color.parseColor("#007FFF"));
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        // index % 3 is the column and index / 3 is the row. Example: a 300 by 400 view gives cells
        // of 100 and a vertical offset of 50, so index 4 sits at (150, 200).
        return (getWidth() - cellSize() * 3) / 2f + cellSize() * (index % 3 + 0.5f);
    }

    private float centerY(int index) {
        return (getHeight() - cellSize() * 3) / 2f + cellSize() * (index / 3 + 0.5f);
    }

    private float radius() {
        // Each dot's radius is an eighth of a cell: 12.5 for a cell of 100.
        return cellSize() / 8f;
    }

    private int pointAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            // The hit area is twice the dot radius, because the squared distance is compared with
            // four times the squared radius: 25 for a 12.5 dot. The first index that matches wins.
            if (dx * dx + dy * dy <= radius() * radius() * 4) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lines join consecutive selected points in order. A point the line merely crosses is not
        // added.
        for (int i = 1; i < selected.size(); i++) {
            int a = selected.get(i - 1);
            int b = selected.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), linePaint);
        }
        if (!selected.isEmpty() && moveX >= 0) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), moveX, moveY, linePaint);
        }
        for (int i = 0; i < 9; i++) {
            // Touched points are blue and the others grey.
            pointPaint.setColor(selected.contains(i) ? Color.parseColor("#007FFF") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(centerX(i), centerY(i), radius(), pointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing on down and then falling through into the move case lets the first
                // touch select a point too.
                selected.clear();
            case MotionEvent.ACTION_MOVE:
                int point = pointAt(event.getX(), event.getY());
                // contains keeps each point at most once, so a pattern has at most nine digits.
                if (point >= 0 && !selected.contains(point)) {
                    selected.add(point);
                }
                moveX = event.getX();
                moveY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                StringBuilder password = new StringBuilder();
                for (int index : selected) {
                    // index + 1 gives the digit: selected [6, 3, 0] yields "741".
                    password.append(index + 1);
                }
                // The reset happens before the callback, so the next pattern starts from an empty
                // grid whatever the callback does.
                selected.clear();
                moveX = -1;
                moveY = -1;
                invalidate();
                if (callBack != null) {
                    if (password.length() == 0) {
                        callBack.checkedFail();
                    } else {
                        callBack.checkedSuccess(password.toString());
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface GestureCallBack {
        void checkedSuccess(String password);

        void checkedFail();
    }
}
