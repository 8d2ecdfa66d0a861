package unnamed

import android.content.Context

/** Height of the status bar in px (the system's status_bar_height), 0 where it has none. */
fun Context.statusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
