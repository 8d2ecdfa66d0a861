package unnamed

import androidx.annotation.StringRes

/**
 * Strings of the app's resources for code without a context (view models), read through the
 * running application.
 */
object ResourceUtil {

    @JvmStatic
    fun getString(@StringRes resId: Int): String = AppContextProvider.getApp().getString(resId)
}
