/*
 * Extends SwitchButtonMain with one more XML attribute, a progress colour, which is read after the
 * parent's attributes and passed to setProgressColor.
 */
package cn.com.torrovo.util.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import cn.com.torrovo.R

class SwitchButton : SwitchButtonMain {

    /**
     * Each constructor calls initAttrs after the super constructor. Here attrs is null, so only
     * the default colour applies.
     */
    constructor(context: Context) : super(context) {
        initAttrs(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttrs(context, attrs)
    }

    override fun initAttrs(context: Context, attrs: AttributeSet?) {
        super.initAttrs(context, attrs)
        // With no attrs, no TypedArray is obtained: getColor then returns the ce35728 default, and
        // the recycle call below is skipped.
        val ta = attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.SwitchButton)
        }
        //读取进度条颜色，未设置时使用 ce35728
        setProgressColor(
            getColor(
                ta,
                R.styleable.SwitchButton_switch_progress_color,
                ContextCompat.getColor(
                    context,
                    R.color.ce35728
                )
            )
        )
        ta?.recycle()
    }

    companion object {
        /**
         * Returns defColor when the array is null or the attribute is unset.
         */
        private fun getColor(typedArray: TypedArray?, index: Int, defColor: Int): Int {
            return typedArray?.getColor(index, defColor) ?: defColor
        }
    }
}
