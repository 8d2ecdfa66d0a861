package unnamed

import android.view.View

/** A click listener that ignores repeated taps (clickNoRepeat under the sign-up screen's name). */
fun View.setOnDebouncedClick(onClick: (View) -> Unit) = clickNoRepeat(onClick = onClick)
