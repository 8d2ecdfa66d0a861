package cn.com.torrovo.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A slider over a range of whole percents (min to max) with a label at each end. The callback hears
 * the value the user drags to; a value set in code is not reported.
 */
class PercentSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val seekBar = AppCompatSeekBar(context)
    private val startLabel = TextView(context)
    private val endLabel = TextView(context)
    private var min = 0
    private var callback: ((Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(LinearLayout(context).apply {
            addView(startLabel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(endLabel)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) callback?.invoke(progress + min)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    /** The range, the value shown first and the two end labels (the last text goes with the value). */
    fun initSeekBar(min: Int, max: Int, progress: Int, startText: String, endText: String, progressText: String) {
        this.min = min
        seekBar.max = max - min
        seekBar.progress = progress - min
        startLabel.text = startText
        endLabel.text = endText
        seekBar.contentDescription = progressText
    }

    /** Moves the slider to the value, kept within the range. */
    fun setProgress(value: Int) {
        seekBar.progress = (value - min).coerceIn(0, seekBar.max)
    }

    fun getProgress(): Int = seekBar.progress + min

    fun setProgressCallBack(callback: (Int) -> Unit) {
        this.callback = callback
    }

    fun setEnable(enabled: Boolean) {
        seekBar.isEnabled = enabled
    }
}
