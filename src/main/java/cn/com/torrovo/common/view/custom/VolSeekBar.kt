package cn.com.torrovo.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The volume bar of the order and close screens: a share of the volume in percent (0 to 100).
 */
class VolSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    init {
        max = 100
    }

    /** Moves the bar to the given percent; the listener hears it as not made by the user. */
    fun setVolumeProgress(progress: Int) {
        setProgress(progress)
    }

    fun setOnSeekBarChangeListener(listener: (SeekBar, Int, Boolean) -> Unit) {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
                listener(seekBar, progress, fromUser)

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
