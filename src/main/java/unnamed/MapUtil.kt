package unnamed

import android.os.Bundle

/** Makes the containers the screens hand their parameters in. */
object MapUtil {

    @JvmStatic
    fun newBundle(): Bundle = Bundle()
}
