/*
 * Variant of SelectableItemViewMain that shows selection only through the text background,
 * swapping between two drawable resources and keeping viewSelected hidden in both states.
 */
package cn.com.torrovo.trade.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.com.torrovo.R

class SelectableItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SelectableItemViewMain(context, attrs, defStyleAttr) {

    /**
     * Runs from the base class init during construction, so it must not depend on fields declared
     * in this subclass.
     */
    override fun updateSelectedState(isSelected: Boolean) {
    if (isSelected) {
        binding.viewSelected.visibility = View.GONE
        binding.tvContent.setBackgroundResource(R.drawable.draw_shape_stroke_c1e1e1e_cebffffff_solid_c0a1e1e1e_c262930_r100)
        } else {
            binding.viewSelected.visibility = View.GONE
            binding.tvContent.setBackgroundResource(R.drawable.draw_shape_c0a1e1e1e_c262930_r100)
        }
    }
}
