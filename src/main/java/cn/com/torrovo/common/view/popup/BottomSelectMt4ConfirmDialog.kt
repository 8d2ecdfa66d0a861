/*
 * Builds a bottom sheet in code: a vertical layout with an 18sp title over confirm and cancel text
 * rows, padded by 16dp converted to pixels. The Builder wires the two rows' clicks to the
 * wrapper's positive and negative fields. Actions set later through setPositiveClick and
 * setNegativeClick therefore take effect without rebuilding. Neither click dismisses the sheet; an
 * action or the caller has to call dismissDialog.
 */
package cn.com.torrovo.common.view.popup

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.torrovo.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheet that asks to confirm the older trading platform (PLATFORM 4th): a title, and a
 * confirm and a cancel button whose actions the caller sets before each show.
 */
class BottomSelectMt4ConfirmDialog private constructor(private val dialog: BottomSheetDialog, private val titleView: TextView) {

    /**
     * Null until set, in which case that row's click does nothing.
     */
    private var positive: (() -> Unit)? = null
    private var negative: (() -> Unit)? = null

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setPositiveClick(action: () -> Unit) {
        positive = action
    }

    fun setNegativeClick(action: () -> Unit) {
        negative = action
    }

    fun showDialog() = dialog.show()

    fun dismissDialog() = dialog.dismiss()

    class Builder(private val context: Context) {

        fun build(): BottomSelectMt4ConfirmDialog {
            val density = context.resources.displayMetrics.density
            // 16dp in pixels, truncated; for example, 16 × density 2.0 gives 32 px.
            val padding = (16 * density).toInt()
            val title = TextView(context).apply { textSize = 18f }
            val confirm = TextView(context).apply { text = context.getString(R.string.confirm); setPadding(0, padding, 0, 0) }
            val cancel = TextView(context).apply { text = context.getString(R.string.cancel); setPadding(0, padding, 0, 0) }
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                addView(title)
                addView(confirm)
                addView(cancel)
            }
            val dialog = BottomSheetDialog(context)
            dialog.setContentView(content)
            // The listeners read d's fields when clicked, not when built, so whichever action was
            // set last runs.
            return BottomSelectMt4ConfirmDialog(dialog, title).also { d ->
                confirm.setOnClickListener { d.positive?.invoke() }
                cancel.setOnClickListener { d.negative?.invoke() }
            }
        }
    }
}
