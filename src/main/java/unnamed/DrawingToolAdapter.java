/*
 * Shows drawing tool icons in a list, with a single selected row tracked by position.
 * selectedPosition alone decides each row's selected state in bindItem, while each DrawingBean2
 * also carries its own select flag. setSelectedPosition and clearSelection update both, then
 * notify the affected rows so they rebind.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.R;
import cn.com.torrovo.common.view.popup.bean.DrawingBean2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public final class DrawingToolAdapter extends BaseQuickAdapter {
    public List<DrawingBean2> items;
    public int selectedPosition;

    public DrawingToolAdapter(List<DrawingBean2> items) {
        super(R.layout.item_trading_view_drawing2, items);
        this.items = items;
        // NO_POSITION means nothing is selected.
        this.selectedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (DrawingBean2) item);
    }

    public void bindItem(BaseViewHolder holder, DrawingBean2 item) {
        // Uses the holder's current adapter position, so a row is highlighted only while its
        // position equals selectedPosition.
        holder.itemView.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
        holder.setImageResource(R.id.icon, ThemeColorUtil.getAttrResId(getContext(), item.getRes()));
    }

    public final void clearSelection() {
        if (selectedPosition == RecyclerView.NO_POSITION) {
            return;
        }
        DrawingBean2 oldItem = (DrawingBean2) CollectionUtils2.getOrNull(items, selectedPosition);
        if (oldItem != null) {
            oldItem.setSelect(false);
        }
        notifyItemChanged(selectedPosition);
        selectedPosition = RecyclerView.NO_POSITION;
    }

    public final void setSelectedPosition(int position) {
        final int oldPosition = selectedPosition;
        // Selecting the current position again changes nothing and sends no notifications.
        if (oldPosition == position) {
            return;
        }
        // Assigned before any notify, so the rebound rows compare against the new position.
        selectedPosition = position;

        DrawingBean2 oldItem = (DrawingBean2) CollectionUtils2.getOrNull(items, oldPosition);
        if (oldItem != null) {
            oldItem.setSelect(false);
        }

        DrawingBean2 newItem = (DrawingBean2) CollectionUtils2.getOrNull(items, selectedPosition);
        if (newItem != null) {
            newItem.setSelect(true);
        }
        // Both the old and the new row are notified, so one loses the selected state and the other
        // gains it.
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }
}
