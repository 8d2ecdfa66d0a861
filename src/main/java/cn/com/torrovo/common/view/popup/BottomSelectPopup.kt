package cn.com.torrovo.common.view.popup

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.SelectAdapter

/**
 * A sheet at the bottom of the screen: a title over the rows of the given adapter (one choice each);
 * the caller listens to the adapter's rows and closes the sheet.
 */
class BottomSelectPopup private constructor(private val dialog: BottomSheetDialog) {

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    companion object {
        fun build(context: Context, title: String?, adapter: SelectAdapter): BottomSelectPopup? {
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                addView(TextView(context).apply { text = title; textSize = 18f })
                addView(RecyclerView(context).apply {
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = adapter
                })
            }
            val dialog = BottomSheetDialog(context)
            dialog.setContentView(content)
            return BottomSelectPopup(dialog)
        }
    }
}
