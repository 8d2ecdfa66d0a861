package cn.com.torrovo.util.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.torrovo.common.view.popup.bean.HintLocalData

import com.google.android.material.bottomsheet.BottomSheetDialog

import unnamed.HintLocalAdapter

/**
 * A bottom sheet explaining terms: a title, a list of hints (title and explanation), and an
 * optional link below them. Title and hints can be changed on the built dialog before it is shown
 * again.
 */
class BottomInfoListDialog private constructor(context: Context) {

    private val dialog = BottomSheetDialog(context)
    private val titleView = TextView(context).apply { textSize = 18f }
    private val adapter = HintLocalAdapter()
    private val linkView = TextView(context).apply { visibility = View.GONE }

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(titleView)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@BottomInfoListDialog.adapter
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(linkView)
        }
        dialog.setContentView(content)
    }

    fun setTitle(title: String?) = apply {
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setDataList(list: List<HintLocalData>?) = apply { adapter.setList(list) }

    fun show() = dialog.show()

    fun showDialog() = show()

    fun dismiss() = dialog.dismiss()

    class Builder(private val context: Context) {
        private var title: String? = null
        private var list: List<HintLocalData>? = null
        private var linkText: String? = null
        private var onLinkClick: (() -> Unit)? = null

        fun setTitle(title: String?) = apply { this.title = title }

        fun setDataList(list: List<HintLocalData>?) = apply { this.list = list }

        /** A link under the hints (e.g. "Learn more"); tapping it closes the sheet and runs the listener. */
        fun setLinkText(text: String?) = apply { linkText = text }
        fun setOnLinkClickListener(listener: () -> Unit) = apply { onLinkClick = listener }

        /** The same settings under the names the SMS code screen uses. */
        fun setItems(list: List<HintLocalData>?) = setDataList(list)
        fun setBottomText(text: String?) = setLinkText(text)
        fun setBottomClickListener(listener: () -> Unit) = setOnLinkClickListener(listener)
        fun create() = build()

        fun build(): BottomInfoListDialog {
            val infoDialog = BottomInfoListDialog(context).setTitle(title).setDataList(list)
            if (!linkText.isNullOrEmpty()) {
                infoDialog.linkView.text = linkText
                infoDialog.linkView.visibility = View.VISIBLE
                infoDialog.linkView.setOnClickListener {
                    infoDialog.dismiss()
                    onLinkClick?.invoke()
                }
            }
            return infoDialog
        }
    }
}
