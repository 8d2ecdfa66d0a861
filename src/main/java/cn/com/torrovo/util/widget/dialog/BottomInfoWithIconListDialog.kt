package cn.com.torrovo.util.widget.dialog

import android.content.Context
import android.view.View
import cn.com.torrovo.common.view.popup.bean.HintLocalData

/**
 * The bottom sheet of hints each led by its icon (HintLocalData.iconRes) with a link under them:
 * the hint-list sheet (BottomInfoListDialog), which shows the icons.
 */
object BottomInfoWithIconListDialog {

    class Builder(context: Context) {
        private val builder = BottomInfoListDialog.Builder(context)

        fun setTitle(title: String?) = apply { builder.setTitle(title) }

        fun setDataList(list: List<HintLocalData>?) = apply { builder.setDataList(list) }

        fun setLinkText(text: String?) = apply { builder.setLinkText(text) }

        /** Tapping the link closes the sheet and runs [listener]. */
        fun setLinkListener(listener: (View?) -> Unit) = apply { builder.setOnLinkClickListener { listener(null) } }

        fun build(): BottomInfoListDialog = builder.build()
    }
}
