package unnamed

import android.view.View
import cn.com.valbenia.common.utils.ClickUtil
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The adapter's row and child-view clicks, each ignored when it follows the last accepted tap
 * within a second (ClickUtil).
 */
fun BaseQuickAdapter<*, *>.setNoRepeatOnItemClickListener(listener: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) {
    setOnItemClickListener { adapter, view, position ->
        if (ClickUtil.isFastClick()) listener(adapter, view, position)
    }
}

fun BaseQuickAdapter<*, *>.setNoRepeatOnItemChildClickListener(listener: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) {
    setOnItemChildClickListener { adapter, view, position ->
        if (ClickUtil.isFastClick()) listener(adapter, view, position)
    }
}
