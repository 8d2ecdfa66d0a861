package unnamed

import android.os.Bundle

/** Makes the containers the screens hand their parameters in. */
object MapUtil {

    @JvmStatic
    fun newBundle(): Bundle = Bundle()

    @JvmStatic
    fun createBundle(): Bundle = newBundle()

    /** The analytics parameters of an event, in the order given. */
    @JvmStatic
    fun <V> of(vararg pairs: Pair<String, V>): Map<String, V> = linkedMapOf(*pairs)
}
