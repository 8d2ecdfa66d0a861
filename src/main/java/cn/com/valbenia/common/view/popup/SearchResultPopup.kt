/*
 * A PopupWindow that owns a RecyclerView with a SearchResultAdapter, which starts empty and is
 * refilled through setData. Item clicks from the adapter are forwarded to the listener set here
 * and dropped while none is set. The popup never changes the visibility of llNoResult or of the
 * list; both are public so the caller can switch them.
 */
package cn.com.valbenia.common.view.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.trade.adapter.SearchResultAdapter
import cn.com.valbenia.trade.bean.search.SearchObjProducts

/**
 * The symbol search results shown under the search field; llNoResult is shown instead of the list
 * when nothing matches.
 */
class SearchResultPopup(val mContext: Context) : PopupWindow() {

    private val popView: View = LayoutInflater.from(mContext).inflate(R.layout.popup_search_result, null)
    val llNoResult: LinearLayout = popView.findViewById(R.id.ll_NoResult)
    val mRecyclerViewResult: RecyclerView = popView.findViewById(R.id.mRecyclerView_Result)
    private val adapter = SearchResultAdapter(mContext, ArrayList())
    private var onItemClickListener: OnItemClickListener? = null

    init {
        contentView = popView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The transparent background together with isOutsideTouchable lets a touch outside close
        // the popup. Focusable is left at its default, off, unlike the bottom sheets.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        mRecyclerViewResult.layoutManager = LinearLayoutManager(mContext)
        mRecyclerViewResult.adapter = adapter
        // The listener is looked up at click time, so one set after init still receives clicks.
        adapter.setOnItemClickListener { view, position ->
            onItemClickListener?.onItemClick(view, position)
        }
    }

    fun setData(dataList: List<SearchObjProducts>) {
        adapter.refreshList(dataList)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
