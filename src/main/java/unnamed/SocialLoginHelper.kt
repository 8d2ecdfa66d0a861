package unnamed

import android.content.Intent
import com.facebook.CallbackManager

/**
 * The third-party sign-ins' answers that come back to the password page as activity results: the
 * Facebook sign-in's go to its callback manager (handleResult); the page hands every result here first.
 */
class SocialLoginHelper private constructor() {

    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmStatic
        fun create(): SocialLoginHelper = SocialLoginHelper()
    }
}
