/*
 * Specializes the close-by screen by overriding its two Sell-styling hooks, so the main order's
 * Sell label uses the cf44040 color and the draw_shape_c1ff44040_r6 drawable instead of the base
 * defaults.
 */
package cn.com.torrovo.trade.activity

import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import cn.com.torrovo.trade.model.CloseByOrderViewModel
import unnamed.ActivityCloseByOrderBinding

class CloseByOrderActivity : CloseByOrderActivityMain<ActivityCloseByOrderBinding, CloseByOrderViewModel>() {
    private val redColor by lazy { ContextCompat.getColor(this, R.color.cf44040) }
    private val redBackgroundRes by lazy { R.drawable.draw_shape_c1ff44040_r6 }

    override fun getSellTextColor(): Int = redColor

    override fun getSellBackgroundRes(): Int = redBackgroundRes
}
