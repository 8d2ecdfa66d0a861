package cn.com.torrovo.common.view.kchart.toolbar

/** The drawing toolbar's choices of line colour and width (dp), and the ones a new drawing starts with. */
object KLineToolbarDefaults {
    val colors = intArrayOf(0xFF007FFF.toInt(), 0xFF00C79C.toInt(), 0xFFE35728.toInt(), 0xFFFFB800.toInt())
    val widths = intArrayOf(1, 2, 3, 4)

    fun getDefaultColor(): Int = colors[0]

    fun getDefaultWidth(): Int = widths[1]
}
