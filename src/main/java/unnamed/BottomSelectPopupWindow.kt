package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A menu at the bottom of the screen: a title over one row per item; a tap on a row closes the
 * popup and gives the row's index to the listener.
 */
class BottomSelectPopupWindow(private val activity: Activity) : PopupWindow(activity) {

    interface OnItemClickListener {
        fun onItemClick(index: Int)
    }

    private val content = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(ThemeColorUtil.getAttrColor(activity, cn.com.torrovo.R.attr.mainLayoutBg))
    }

    private var listener: OnItemClickListener? = null

    /** The type a caller passes beside the items (1 from the position menus); kept as given. */
    var type: Int = 0
        private set

    init {
        contentView = content
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setData(items: List<String>, title: String?, type: Int) = apply {
        this.type = type
        content.removeAllViews()
        content.addView(row(title.orEmpty()))
        items.forEachIndexed { index, item ->
            content.addView(row(item).apply {
                setOnClickListener {
                    dismiss()
                    listener?.onItemClick(index)
                }
            })
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) = apply { this.listener = listener }

    private fun row(text: String) = TextView(activity).apply {
        this.text = text
        gravity = Gravity.CENTER
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
}
