/*
 * Wraps a RecyclerView in a grid of one or two columns fed by GridItemAdapter. submitItems picks
 * the column count from the list size before handing the list to the adapter. Item taps reach the
 * listener set through setOnItemClickListener.
 */
package cn.com.torrovo.trade.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import unnamed.GridItemAdapter
import unnamed.ListItem
import unnamed.SelectableGridBinding

class SelectableGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding by lazy { SelectableGridBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * The lambda reads itemClickListener at tap time, so a listener set after construction, or
     * cleared to null, takes effect without rebuilding the adapter.
     */
    private val adapter = GridItemAdapter { _, item ->
        itemClickListener?.invoke(item)
    }
    private var itemClickListener: ((ListItem) -> Unit)? = null
    val currentList: List<ListItem> get() = adapter.currentList
    /**
     * setupRecyclerView attaches the instance held at construction, while submitItems sets
     * spanCount on whatever this property holds when it is called.
     */
    var layoutManager: GridLayoutManager = object : GridLayoutManager(context, 2) {}

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = layoutManager
        
        // 禁用默认动画
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutAnimation = null
        
        // 禁用嵌套滚动
        binding.recyclerView.isNestedScrollingEnabled = false
        
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    fun setOnItemClickListener(listener: ((ListItem) -> Unit)?) {
        itemClickListener = listener
    }

    fun submitItems(items: List<ListItem>) {
        // 根据items长度动态设置span数量：少于2个item时单列，2个及以上时双列
        val spanCount = if (items.size < 2) 1 else 2
        layoutManager.spanCount = spanCount
        
        adapter.submitList(items)
    }

    fun submitList(items: List<ListItem>) = submitItems(items)
}
