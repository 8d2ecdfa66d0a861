package unnamed

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * Makes the id of this device: the system's ANDROID_ID, or a random one where the system has none.
 */
object DeviceIds {

    @JvmStatic
    fun create(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId.isNullOrEmpty()) UUID.randomUUID().toString() else androidId
    }
}
