package cn.com.torrovo.common.view

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager for lists whose data is replaced while a layout pass is under way (quotes
 * pushed from the socket): the "Inconsistency detected" IndexOutOfBoundsException RecyclerView
 * throws then is dropped, and the next pass lays out the new data.
 */
class WrapContentLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    /** Names the list in the log of a dropped layout pass. */
    private var tag: String? = null

    fun setTag(tag: String?) {
        this.tag = tag
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.w(tag ?: "WrapContentLinearLayoutManager", e)
        }
    }
}
