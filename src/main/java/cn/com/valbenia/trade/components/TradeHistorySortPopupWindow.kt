/*
 * Popup window of sort options shown as a vertical list of PopItemBean rows. Construction sets the
 * window's size and focus and wires a TradesHistoryPopupAdapter to its RecyclerView. Callers can
 * set a background and an item-click listener right after creating it.
 */
package cn.com.valbenia.trade.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.trade.adapter.TradesHistoryPopupAdapter
import cn.com.valbenia.trade.bean.PopItemBean

class TradeHistorySortPopupWindow(val context: Context, val data: List<PopItemBean>, var dataType: Int) : PopupWindow() {
    /**
     * Inflated with no parent on first access, which happens in initPram when it becomes the
     * content view.
     */
    private val popView: View by lazy { LayoutInflater.from(context).inflate(R.layout.popup_sort_history_trades, null)}
    private lateinit var adapter: TradesHistoryPopupAdapter

    init {
        initPram()
        initView()
    }

    private fun initPram() {
        this.contentView = popView
        this.width = ScreenUtil.dip2px(context, 255f)
        this.height = ScreenUtil.dip2px(context, 147f)
        // Focusable, so the popup takes key events such as back while it is shown.
        this.isFocusable = true
    }

    private fun initView() {
        popView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter receives data and dataType once, here during construction.
        adapter = TradesHistoryPopupAdapter(context, data, dataType)
        popView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    fun setBackground(resId: Int){
        popView.setBackgroundResource(resId)
    }

    /**
     * Forwards to the adapter, which initView has already created by the time the constructor
     * returns.
     */
    fun setOnItemClickListener(itemClickListener: TradesHistoryPopupAdapter.OnItemClickListener) {
        adapter.setOnItemClickListener(itemClickListener)
    }
}
