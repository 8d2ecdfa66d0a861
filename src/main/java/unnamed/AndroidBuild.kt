/*
 * Holds the manufacturer, model and OS release of the running device, read from Build by
 * current(), with each null value replaced by an empty string.
 */
package unnamed

import android.os.Build

data class AndroidBuild(
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceOperatingSystemVersion: String
) {
    companion object {
        fun current(): AndroidBuild {
            return AndroidBuild(
                deviceManufacturer = Build.MANUFACTURER ?: "",
                deviceModel = Build.MODEL ?: "",
                deviceOperatingSystemVersion = Build.VERSION.RELEASE ?: ""
            )
        }
    }
}
