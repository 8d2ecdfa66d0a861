/*
 * Lists orders, of which at most one is marked selected: as each row binds, its order number is
 * compared with selectedId. Subclasses fill the row through bindItem and are told whether it is
 * the selected one. A tap only reports the order number to the listener. The mark moves only when
 * setSelectedOrderId is called, and that call and setData both redraw every row.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.data.init.ShareOrderData

/**
 * 可对冲订单列表：单选，点击一行回调其订单号
 */
abstract class BaseCloseByOrderAdapter(
    val context: Context,
    list: List<ShareOrderData>?,
) : RecyclerView.Adapter<BaseCloseByOrderAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(orderId: String?)
    }

    class ViewHolder(val binding: ItemRecyclerOpenTradesOtherBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A copy of the passed list, so later changes to the caller's list do not show until setData
     * is called. A null list gives an empty adapter.
     */
    protected val dataList = ArrayList<ShareOrderData>().apply { list?.let { addAll(it) } }

    /** 当前选中的订单号 */
    protected var selectedId: String? = null

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedOrderId(orderId: String?) {
        selectedId = orderId
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ShareOrderData>?) {
        dataList.clear()
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ItemRecyclerOpenTradesOtherBinding.inflate(LayoutInflater.from(context), parent, false))
        holder.itemView.setOnClickListener {
            // The position is read at tap time and may be -1 (NO_POSITION) while a row is being
            // removed; getOrNull then yields null and the tap is dropped.
            dataList.getOrNull(holder.bindingAdapterPosition)?.let { onItemClickListener?.onItemClick(it.order) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The selection is matched by order number, not by position, so the mark follows its order
        // when setData reorders the list.
        dataList.getOrNull(position)?.let { bindItem(holder.binding, it, it.order == selectedId) }
    }

    /** 填充一行 */
    abstract fun bindItem(binding: ItemRecyclerOpenTradesOtherBinding, data: ShareOrderData, isSelected: Boolean)
}
