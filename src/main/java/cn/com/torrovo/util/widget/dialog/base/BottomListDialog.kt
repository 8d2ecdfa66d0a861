/*
 * Builds a material BottomSheetDialog whose content is a vertical column, padded by 16 dp, holding
 * an optional 18sp title and a RecyclerView with a linear layout manager and the caller's adapter.
 * The Builder only gathers settings until build, which makes the view tree and the dialog in one
 * pass, so changes to the Builder after build do not reach that dialog. The wrapper then shows and
 * dismisses that one dialog.
 */
package cn.com.torrovo.util.widget.dialog.base

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet with an optional title above a list; the caller's adapter fills the list and
 * handles its clicks.
 */
class BottomListDialog private constructor(private val dialog: BottomSheetDialog) {

    fun show() = dialog.show()

    fun showDialog() = show()

    fun dismiss() = dialog.dismiss()

    fun dismissDialog() = dismiss()

    class Builder(private val context: Context) {
        private var title: String? = null
        private var adapter: RecyclerView.Adapter<*>? = null
        private var dragEnabled = true
        // Zero keeps the list wrap_content; any positive value becomes the list's exact height, so
        // two short rows with maxHeight 600 still take 600 px.
        private var maxHeight = 0

        fun setTitle(title: String?) = apply { this.title = title }
        fun setDialogTitle(title: String?) = setTitle(title)

        fun setAdapter(adapter: RecyclerView.Adapter<*>) = apply { this.adapter = adapter }

        /** Whether the sheet can be dragged down to close it. */
        fun setDragEnabled(enabled: Boolean) = apply { dragEnabled = enabled }

        /** Height limit of the list in pixels (0: none). */
        fun setMaxHeight(height: Int) = apply { maxHeight = height }

        fun build(): BottomListDialog {
            val density = context.resources.displayMetrics.density
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // Converts 16 dp to pixels; at density 2.0 this gives 32 px on each side.
                val padding = (16 * density).toInt()
                setPadding(padding, padding, padding, padding)
                if (!title.isNullOrEmpty()) {
                    addView(TextView(context).apply { text = title; textSize = 18f })
                }
                addView(RecyclerView(context).apply {
                    layoutManager = LinearLayoutManager(context)
                    // With no adapter set the list gets null and shows no rows.
                    adapter = this@Builder.adapter
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    if (maxHeight > 0) maxHeight else ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            val dialog = BottomSheetDialog(context)
            dialog.setContentView(content)
            // Set after the content, on the behavior of this same dialog, so the drag setting
            // applies from the first show.
            dialog.behavior.isDraggable = dragEnabled
            return BottomListDialog(dialog)
        }

        fun create() = build()
    }
}
