package cn.com.torrovo.common.view.popup.bean

/**
 * One entry of a hint list: a title, its explanation, and an optional picture (0: none).
 */
data class HintLocalData(
    val title: String? = null,
    val content: String? = null,
    val iconRes: Int = 0,
)
