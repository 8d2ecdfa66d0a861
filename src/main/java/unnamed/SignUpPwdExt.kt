package unnamed

import android.view.View

/** Whether the text is null or empty. */
fun String?.isEmptyText(): Boolean = isNullOrEmpty()

/** A click listener that ignores a second tap that follows too soon (clickNoRepeat). */
fun View.noDoubleCallback(onClick: (View) -> Unit) = clickNoRepeat(onClick = onClick)
