/*
 * Selectable chip whose selection state toggles viewSelected and swaps the text background between
 * bgSelect and bgUnSelect. Construction inflates the layout and applies the unselected look.
 * Subclasses restyle by overriding updateSelectedState or the two drawables.
 */
package cn.com.torrovo.trade.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.torrovo.R
import unnamed.ContextDrawableHelper
import unnamed.SelectableItemBinding

open class SelectableItemViewMain @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Because updateSelectedState(false) runs from init, an override of this or bgUnSelect is read
     * before the subclass's own initializers have run.
     */
    open val bgSelect: Drawable? by lazy {
        ContextDrawableHelper.getDrawable(
            context, R.drawable.draw_shape_stroke_c1e1e1e_cebffffff_r4
        )
    }

    open val bgUnSelect: Drawable? by lazy {
        ContextDrawableHelper.getDrawable(
            context, R.drawable.draw_shape_stroke_c1f1e1e1e_c1fffffff_r4
        )
    }
    val binding by lazy { SelectableItemBinding.inflate(LayoutInflater.from(context), this) }

    init {
        updateSelectedState(false)
    }

    open fun updateSelectedState(isSelected: Boolean) {
        binding.viewSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.tvContent.background = if (isSelected) bgSelect else bgUnSelect
    }

    fun setItemContent(content: String) {
        binding.tvContent.text = content
    }
}
