package unnamed

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Whether the device's Google Play services can serve a Google sign-in: isAvailable gives
 * ConnectionResult.SUCCESS when they can, else the library's error code.
 */
class GooglePlayServices private constructor() {

    fun isAvailable(context: Context): Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

    companion object {
        private val instance = GooglePlayServices()

        @JvmStatic
        fun getInstance(): GooglePlayServices = instance
    }
}
