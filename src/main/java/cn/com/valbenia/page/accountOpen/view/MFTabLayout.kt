/*
 * Tab row that can hold back selection: a tab at disableClickPosition, or any tab while the
 * position is -1, is passed to disableClickPositionListener and is not selected. Other tabs are
 * selected normally.
 */
package cn.com.valbenia.page.accountOpen.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class MFTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :

    TabLayout(context, attrs, defStyleAttr) {
    var disableClickPosition = -1

    fun resetDisableClickPosition() {
        disableClickPosition = -1
    }

    var disableClickPositionListener: (Tab?) -> Unit  = {}

    // Tabs at the disabled position, or any tab while no position is set, only notify the listener
    override fun selectTab(tab: Tab?) {
        // A null tab is treated as position 0.
        val position = tab?.position ?: 0
        if(position == disableClickPosition) {
            disableClickPositionListener(tab)
            return
        }else if(disableClickPosition == -1) {
            disableClickPositionListener(tab)
            return
        }
        super.selectTab(tab)
    }


}
