/*
 * Builds a bottom sheet whose content is a vertical column made in code: a larger title over a
 * plain text, both copied from the builder's two strings. The wrapper only shows it.
 */
package cn.com.torrovo.util.widget.dialog

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet with a title above a text (what a figure of a list means).
 */
class BottomContentDialog private constructor(private val dialog: BottomSheetDialog) {

    fun showDialog() = dialog.show()

    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var content: String? = null

        fun setTitle(title: String?) = apply { this.title = title }

        fun setContent(content: String?) = apply { this.content = content }

        fun build(): BottomContentDialog {
            // 16 dp turned into pixels for the padding on all four sides; at density 3.0 that is
            // 48 px.
            val padding = (16 * activity.resources.displayMetrics.density).toInt()
            val view = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                addView(TextView(activity).apply { text = title; textSize = 18f })
                addView(TextView(activity).apply { text = content })
            }
            // The strings are copied into the views at this point, so later builder calls don't
            // change a sheet already built.
            val dialog = BottomSheetDialog(activity)
            dialog.setContentView(view)
            return BottomContentDialog(dialog)
        }
    }
}
