package unnamed

import android.os.SystemClock
import android.view.View

/** Click listener that ignores a tap within [interval] ms of the last one it took on this view. */
fun View.setDebounceClickListener(interval: Long, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            action(it)
        }
    }
}

/** Click listener that takes every tap. */
fun View.setUnDebounceClickListener(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
