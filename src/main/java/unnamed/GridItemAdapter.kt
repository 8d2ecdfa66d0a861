/*
 * Shows ListItem values through ListAdapter, which diffs each submitted list against the previous
 * one and updates only the rows that changed. Each row is a SelectableItemView built in code at
 * full width and given its title and selected state on bind. Items count as the same when their
 * key() values match and as unchanged when they are equal. So an item that keeps its key but
 * differs in content is redrawn in place rather than removed and inserted.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.trade.view.SelectableItemView

/**
 * The items of a SelectableGridView, each shown as a SelectableItemView (title, selected when on).
 * A tap reports the position and the item.
 */
class GridItemAdapter(
    private val onItemClick: (Int, ListItem) -> Unit
) : ListAdapter<ListItem, GridItemAdapter.ItemHolder>(DIFF) {

    class ItemHolder(val itemView2: SelectableItemView) : RecyclerView.ViewHolder(itemView2)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = SelectableItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ItemHolder(view).also { holder ->
            view.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // A tap during a removal can find the holder detached at NO_POSITION (-1), and
                // getItem(-1) would throw, hence the check.
                if (position != RecyclerView.NO_POSITION) onItemClick(position, getItem(position))
            }
        }
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        holder.itemView2.setItemContent(item.title)
        holder.itemView2.updateSelectedState(item.isChecked)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.key() == newItem.key()
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
        }
    }
}
