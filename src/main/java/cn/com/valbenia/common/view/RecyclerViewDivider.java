/*
 * getItemOffsets reserves room for a divider beside each item, and onDraw paints the divider in
 * that room, beneath the items. Both go through hasDivider, so the offsets and the drawing agree
 * on which items have one.
 */
package cn.com.valbenia.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of dividerHeight px in dividerColor between list items: with orientation
 * LinearLayoutManager.HORIZONTAL a line under each row, with VERTICAL a line right of each column.
 * showLast false leaves out the line after the last item.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    private final boolean showLast;
    /**
     * Fill colour set once in the constructor and shared by every divider.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation, dividerHeight, dividerColor, true);
    }

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, boolean showLast) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        this.showLast = showLast;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * With showLast, every item gets a divider; otherwise every item but the last adapter position
     * does, so of 5 items positions 0 to 3 get one. Without an adapter, or for a view whose
     * adapter position is NO_POSITION (-1), it also answers true.
     */
    private boolean hasDivider(View view, RecyclerView parent) {
        if (showLast) {
            return true;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            // HORIZONTAL adds the gap below the item; any other orientation value adds it on the
            // right.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts below the item's bottom margin, inside the gap reserved above,
                // and spans the list's width minus its padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                // The line starts right of the item's right margin and spans the list's height
                // minus its padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
