package cn.com.torrovo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The system-maintenance notice a page inflates in place of its content: the maintenance time
 * and the notice's text.
 */
class HintMaintenanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvTime = TextView(context)
    private val tvContent = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        tvTime.gravity = Gravity.CENTER
        tvContent.gravity = Gravity.CENTER
        addView(tvTime)
        addView(tvContent)
    }

    fun setTimeText(text: String?) {
        tvTime.text = text
    }

    fun setContentText(text: String?) {
        tvContent.text = text
    }
}
