package unnamed

import android.os.Bundle

/** Makes the bundle a screen hands to the next one (MapUtil.newBundle under the code screen's name). */
object BundleHelper {
    @JvmStatic
    fun create(): Bundle = MapUtil.newBundle()
}
