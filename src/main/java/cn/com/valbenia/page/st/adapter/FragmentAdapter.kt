/*
 * Shows one fragment per row, which the owning fragment's child fragment manager places into that
 * row's container.
 */
package cn.com.valbenia.page.st.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import cn.com.valbenia.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FragmentAdapter(val fragment: Fragment,mutableList:List<Fragment>):
    BaseQuickAdapter<Fragment, BaseViewHolder>(R.layout.item_fragment, mutableList.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: Fragment) {
        val containerId = holder.getView<FrameLayout>(R.id.container)
        // Every row inflates the same container id, so the first bind gives the container a fresh
        // unique id, and recycled rows keep the one they already have.
        if (containerId.id == R.id.container) containerId.id = View.generateViewId()

        fragment.childFragmentManager.beginTransaction().replace(containerId.id, item).commit()
    }
}
