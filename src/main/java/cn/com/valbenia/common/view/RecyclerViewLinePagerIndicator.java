/*
 * Reserves a 16dp strip under every item. In onDrawOver it draws a 40dp track centred in that
 * strip, and on it a thumb whose width is the track divided by the item count and whose position
 * follows the horizontal scroll offset. With no adapter or fewer than two items nothing is drawn,
 * but the strip is still reserved.
 */
package cn.com.valbenia.common.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line indicator under a horizontally paged list: a short track centred under the list and, on
 * it, a thumb placed by how far the list is scrolled.
 */
public class RecyclerViewLinePagerIndicator extends RecyclerView.ItemDecoration {

    /**
     * System display density, not that of any particular context, used to turn dp into px.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (16 * density);
    private final float trackWidth = 40 * density;
    private final float lineWidth = 3 * density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewLinePagerIndicator() {
        trackPaint.setColor(Color.parseColor("#33999999"));
        trackPaint.setStrokeWidth(lineWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.parseColor("#007FFF"));
        thumbPaint.setStrokeWidth(lineWidth);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each item grows by the strip, so the bottom 16dp of the list stays free for the lines.
        outRect.bottom = indicatorHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || adapter.getItemCount() <= 1) {
            return;
        }
        float startX = (parent.getWidth() - trackWidth) / 2f;
        float y = parent.getHeight() - indicatorHeight / 2f;
        c.drawLine(startX, y, startX + trackWidth, y, trackPaint);

        int extent = parent.computeHorizontalScrollExtent();
        int range = parent.computeHorizontalScrollRange();
        int offset = parent.computeHorizontalScrollOffset();
        float thumbWidth = trackWidth / adapter.getItemCount();
        float movable = trackWidth - thumbWidth;
        // Fraction of the scrollable distance already covered; it is 0 when the content fits, that
        // is, when range is not above extent. Example: with 4 items the thumb is 10dp and can move
        // 30dp, so half scrolled gives 0.5 and the thumb starts 15dp into the track.
        float ratio = range - extent > 0 ? (float) offset / (range - extent) : 0f;
        float thumbStart = startX + movable * ratio;
        c.drawLine(thumbStart, y, thumbStart + thumbWidth, y, thumbPaint);
    }
}
