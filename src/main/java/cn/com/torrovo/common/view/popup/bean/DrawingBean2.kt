package cn.com.torrovo.common.view.popup.bean

/**
 * One drawing tool of the landscape K-line's tool bar: its icon (a theme attribute), the tool's
 * type name and whether it is the selected tool.
 */
data class DrawingBean2(
    val res: Int,
    val drawToolsType: String,
    var select: Boolean = false
)
