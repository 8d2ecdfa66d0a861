package cn.com.torrovo.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch whose state is set in code without a report. A tap turns it and reports the new
 * state to the state listener, unless the screen takes the taps itself (setOnClickListener), which
 * then sets the state. A drag of the thumb across counts as a tap.
 */
class StateSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    private var stateListener: ((Boolean) -> Unit)? = null
    private var clickListener: OnClickListener? = null

    fun setState(on: Boolean) {
        super.setChecked(on)
    }

    fun getState(): Boolean = isChecked

    fun setStateChangeListener(listener: (Boolean) -> Unit) {
        stateListener = listener
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
        super.setOnClickListener(l)
    }

    /** A drag ends in SwitchCompat's own setChecked: the state is put back and the drag taken as a tap. */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val before = isChecked
        val handled = super.onTouchEvent(ev)
        if (isChecked != before) {
            super.setChecked(before)
            performClick()
        }
        return handled
    }

    override fun toggle() {
        if (clickListener != null) return
        super.toggle()
        stateListener?.invoke(isChecked)
    }
}
