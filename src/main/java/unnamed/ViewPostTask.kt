package unnamed

import android.view.View

/**
 * Posted to a filter label once it is laid out: selects it, so a single-line label whose text
 * does not fit (a date range) scrolls as a marquee.
 */
class ViewPostTask(private val view: View) : Runnable {
    override fun run() {
        view.isSelected = true
    }
}
