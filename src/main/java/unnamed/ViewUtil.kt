package unnamed

import android.view.View

/** View helpers of the newer screens. */
object ViewUtil {

    /** A click listener that ignores a second tap within 500 ms (View.clickNoRepeat). */
    @JvmStatic
    fun clickNoRepeat(view: View, onClick: (View) -> Unit) = view.clickNoRepeat(onClick = onClick)
}
