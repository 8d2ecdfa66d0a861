package cn.com.torrovo.common.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch whose state is set in code without a report. A tap turns it and reports the new
 * state to the state listener, unless the screen takes the taps itself (setOnClickListener), which
 * then sets the state.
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

    override fun toggle() {
        if (clickListener != null) return
        super.toggle()
        stateListener?.invoke(isChecked)
    }
}
