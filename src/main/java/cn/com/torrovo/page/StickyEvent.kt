package cn.com.torrovo.page

/**
 * A sticky EventBus event: the tag names the screen or tab to show (main_show_*), data carries what
 * it needs (a Bundle, a filter…).
 */
data class StickyEvent(val tag: String, val data: Any? = null)
