/*
 * Restyles the title TextView inside each tab's view, found by a depth-first search, whenever a
 * tab is selected or unselected. bindTabLayout has to come before bind, or bind registers nothing.
 * The listener reads the style fields at each change, so setters called later apply from the next
 * change on. The unselected size is taken once from the first tab text styled and reused for every
 * tab.
 */
package cn.com.valbenia.common.view

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Styles the tab titles of a TabLayout: the selected tab's text size and boldness, and whether the
 * other tabs are bold. Set the styles, then bind() applies them now and on every tab change.
 */
open class BaseText<T : TabLayout> {
    private var tabLayout: T? = null
    private var normalTextBold = false
    private var selectTextBold = true
    /**
     * Zero means a selected tab keeps the unselected size, and any value above zero is read as sp.
     */
    private var selectTextSize = 0f
    /**
     * This size is in pixels, taken from the first tab text found, and it stays zero until then.
     */
    private var normalTextSize = 0f

    fun bindTabLayout(tabLayout: T): BaseText<T> {
        this.tabLayout = tabLayout
        return this
    }

    fun setNormalTextBold_2(bold: Boolean): BaseText<T> {
        normalTextBold = bold
        return this
    }

    fun setSelectTextBold_2(bold: Boolean): BaseText<T> {
        selectTextBold = bold
        return this
    }

    fun setSelectTextSize_2(size: Float): BaseText<T> {
        selectTextSize = size
        return this
    }

    fun bind(): BaseText<T> {
        val layout = tabLayout ?: return this
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = style(tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab) = style(tab, false)
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Styles the tabs that already exist, because the listener only hears changes made after
        // it is added.
        for (i in 0 until layout.tabCount) {
            layout.getTabAt(i)?.let { style(it, it.isSelected) }
        }
        return this
    }

    private fun style(tab: TabLayout.Tab, selected: Boolean) {
        val textView = findText(tab.view) ?: return
        // The size is taken before this method ever changes a text's size, so unselected tabs go
        // back to the layout's own size.
        if (normalTextSize == 0f) normalTextSize = textView.textSize
        textView.typeface = if (if (selected) selectTextBold else normalTextBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        if (selected && selectTextSize > 0f) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize)
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
        }
    }

    /**
     * Returns the first TextView in child order, searching depth-first, or null when the tab view
     * holds none.
     */
    private fun findText(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findText(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
