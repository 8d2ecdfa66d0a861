package cn.com.valbenia.common.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays each item of a horizontal list [overlap] pixels over the one before it (a row of avatars).
 */
class OverlapDecoration(private val overlap: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = -overlap
        }
    }
}
