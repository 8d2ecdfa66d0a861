/*
 * A View that keeps a copy of the texts, the index of the chosen one, and moveLen, the drag offset
 * in pixels not yet turned into a change of index. onDraw places each text at its distance in rows
 * from the chosen one, times itemHeight, plus moveLen. onTouchEvent grows moveLen while dragging,
 * limited so that neither end of the list passes the centre, and on release rounds it to whole
 * rows. setData and setSelected change the index without calling the listener; only a release that
 * lands on another item does.
 */
package cn.com.valbenia.common.view.timeSelection.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: the chosen text sits large in the middle with its neighbours above and below,
 * smaller and fainter. Dragging moves through the texts; on release the nearest one is chosen and
 * reported to the OnSelectListener.
 */
public class PickerView extends View {

    private final List<String> dataList = new ArrayList<>();
    private int currentSelected = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float maxTextSize;
    private float minTextSize;
    private int selectColor = Color.parseColor("#1E1E1E");
    private int normalColor = Color.parseColor("#999999");
    private float lastDownY;
    /**
     * Positive when dragged down, which shows earlier items; it is reset to 0 whenever the index
     * settles.
     */
    private float moveLen = 0;
    private OnSelectListener selectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        maxTextSize = 18 * density;
        minTextSize = 14 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Style 2 (the common style) is blue text on the pale blue sheet; any other value dark text on light.
     */
    public void setCommonStyle(int style) {
        if (style == 2) {
            selectColor = Color.parseColor("#004ABC");
            normalColor = Color.parseColor("#6B7C99");
        } else {
            selectColor = Color.parseColor("#1E1E1E");
            normalColor = Color.parseColor("#999999");
        }
        invalidate();
    }

    public void setData(List<String> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        // Keeps the index while it is still in range and otherwise moves to the last item; an
        // empty list gives 0.
        currentSelected = dataList.isEmpty() ? 0 : Math.min(currentSelected, dataList.size() - 1);
        moveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        // Out-of-range indices are ignored and the choice stays as it was; this includes the -1
        // that setSelected(String) passes for an absent text.
        if (selected < 0 || selected >= dataList.size()) {
            return;
        }
        currentSelected = selected;
        moveLen = 0;
        invalidate();
    }

    public void setSelected(String text) {
        setSelected(dataList.indexOf(text));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    private float itemHeight() {
        // With maxTextSize at 18dp, each row is 39.6dp tall.
        return maxTextSize * 2.2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        for (int i = 0; i < dataList.size(); i++) {
            float offset = (i - currentSelected) * itemHeight() + moveLen;
            float y = centerY + offset;
            // Items more than one row outside the view are skipped.
            if (y < -itemHeight() || y > getHeight() + itemHeight()) {
                continue;
            }
            // The size falls linearly from max at the centre to min at about half the view height
            // away. The + 1 keeps a zero-height view from dividing by zero.
            float scale = Math.max(0f, 1f - Math.abs(offset) / (getHeight() / 2f + 1));
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
            // Only the item within half a row of the centre takes selectColor, so while dragging
            // the colour switches as a row crosses the midpoint.
            paint.setColor(Math.abs(offset) < itemHeight() / 2 ? selectColor : normalColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // FontMetrics top is negative and bottom is positive, so subtracting their mean
            // centres the glyphs on y.
            canvas.drawText(dataList.get(i), centerX, y - (fm.top + fm.bottom) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastDownY;
                lastDownY = event.getY();
                // Example: 5 items, index 1 and rows 40 high give a range from -120 to 40, so the
                // drag stops when item 4 or item 0 reaches the centre.
                float min = -(dataList.size() - 1 - currentSelected) * itemHeight();
                float max = currentSelected * itemHeight();
                moveLen = Math.max(min, Math.min(max, moveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: moveLen -85 with rows of 40 gives round(-2.125) = -2 steps, so index 1
                // becomes 3. Dragging up moves to later items.
                int steps = Math.round(moveLen / itemHeight());
                int selected = Math.max(0, Math.min(dataList.size() - 1, currentSelected - steps));
                moveLen = 0;
                boolean changed = selected != currentSelected;
                currentSelected = selected;
                invalidate();
                // The listener is called only when the index changed, so a drag back to the same
                // item reports nothing.
                if (changed && selectListener != null) {
                    selectListener.onSelect(dataList.get(currentSelected));
                }
                break;
        }
        // Every event is consumed while there is data, so the view keeps the whole gesture.
        return true;
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }
}
