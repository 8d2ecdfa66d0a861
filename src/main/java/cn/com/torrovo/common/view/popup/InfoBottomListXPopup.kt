/*
 * A bottom popup whose view is built in code when the popup is created. A padded vertical layout
 * holds an 18sp title over a list, whose rows come from a hint adapter fed the given entries. The
 * second constructor wraps one text in a single entry with no title and no picture.
 */
package cn.com.torrovo.common.view.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import com.lxj.xpopup.core.BottomPopupView
import unnamed.HintLocalAdapter

/**
 * 底部说明弹窗：标题 + 说明列表（每项标题、解释、可选图片）
 */
class InfoBottomListXPopup(
    context: Context,
    private val title: String?,
    private val dataList: List<HintLocalData>,
) : BottomPopupView(context) {

    /** 只有一段说明文字时 */
    constructor(context: Context, title: String?, content: String?) :
            this(context, title, listOf(HintLocalData(content = content)))

    override fun onCreate() {
        super.onCreate()
        val padding = (16 * resources.displayMetrics.density).toInt()
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                textSize = 18f
                text = title
                // GONE rather than INVISIBLE, so a null or empty title leaves no blank gap above
                // the list.
                visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // The list is given full width and wraps its height to its rows.
                adapter = HintLocalAdapter(dataList)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
    }
}
