/*
 * Renders login-history entries as text rows and marks the entry whose title matches selectedItem
 * with a highlighted text colour, a subclass-supplied background, a trailing tick icon and a
 * heavier font. Subclasses only choose the two background colours; the selected and unselected
 * colours and the tick drawable are each resolved from the theme once, on first access. Assigning
 * selectedItem does not redraw rows by itself; rows change only when convert runs again.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseAccountAdapter(var selectedItem: LoginHistory? = null) :
    ItemClickAdapter<LoginHistory>(R.layout.item_login_details_account) {

    val selectedColor: Int by lazy {
        ThemeColors.getAttrColor(context, R.attr.color_c0a1e1e1e_c262930)
    }
    val unselectedColor: Int by lazy {
        ThemeColors.getAttrColor(context, R.attr.color_cf3f3f3_c262930)
    }

    /**
     * Null if the drawable cannot be loaded, in which case the selected row simply shows no tick.
     */
    private val checkIcon: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.draw_bitmap_img_source_tick_11x8_c731e1e1e_c61ffffff)
            ?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    }

    abstract fun selectedBackgroundColor(): Int

    abstract fun unselectedBackgroundColor(): Int

    override fun convert(holder: BaseViewHolder, item: LoginHistory) {
        val tv = holder.getView<AppCompatTextView>(R.id.tv)
        val curItem = selectedItem
        // Selection is matched by title, not by object identity, so every entry sharing the
        // selected title is highlighted; a null selectedItem highlights nothing.
        if (curItem != null && curItem.title == item.title) {
            tv.setTextColor(ThemeColors.getAttrColor(context, R.attr.color_c1e1e1e_cebffffff))
            tv.setBackgroundColor(selectedBackgroundColor())
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, checkIcon, null)
            tv.setTypeface(FontLoader.getFont(context, R.font.gilroy_semi_bold))
        } else {
            tv.setTextColor(ThemeColors.getAttrColor(context, R.attr.color_ca61e1e1e_c99ffffff))
            tv.setBackgroundColor(unselectedBackgroundColor())
            // Clears the tick a recycled view may still carry from a previously selected row.
            tv.setCompoundDrawables(null, null, null, null)
            tv.setTypeface(FontLoader.getFont(context, R.font.gilroy_medium))
        }
        tv.text = item.title
    }
}
