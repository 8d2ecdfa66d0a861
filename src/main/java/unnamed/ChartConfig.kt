package unnamed

import androidx.core.content.ContextCompat
import cn.com.torrovo.R

/** The K-line chart's shared settings: the price digits in use and the rise, fall and flat colours. */
object ChartConfig {
    private var digits = 2

    @JvmStatic
    fun getDigits(): Int = digits

    @JvmStatic
    fun setDigits(value: Int) {
        digits = value
    }

    @JvmStatic
    fun getRiseColor(): Int = ContextCompat.getColor(AppContextProvider.getApp(), R.color.c00c79c)

    @JvmStatic
    fun getFallColor(): Int = ContextCompat.getColor(AppContextProvider.getApp(), R.color.ce35728)

    @JvmStatic
    fun getFlatColor(): Int = ThemeColors.getColor(AppContextProvider.getApp(), R.attr.color_c731e1e1e_c61ffffff)
}
