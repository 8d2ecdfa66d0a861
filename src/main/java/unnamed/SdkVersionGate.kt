package unnamed

open class SdkVersionGate : K51() {
    // API level 34 and above use Ki2
    override fun createPlatformHandler(): St2 = if (isSdkAtLeast(34)) {
        Ki2()
    } else {
        super.createPlatformHandler()
    }

    /** An unknown SDK level counts as supported. */
    fun isSdkAtLeast(version: Int): Boolean {
        val sdk = SdkInfo.sdkInt
        // An unreadable SDK level passes every check, so Ki2 is chosen.
        return sdk == null || sdk >= version
    }

    /** SDK level read by reflection; null when it cannot be read or is not positive. */
    object SdkInfo {
        /**
         * Read once, when SdkInfo is first accessed.
         */
        val sdkInt: Int? = run {
            val reflected = try {
                val buildVersionClass = Class.forName("android.os.Build\$VERSION")
                val field = buildVersionClass.getField("SDK_INT")
                field.get(null) as? Int
            } catch (_: Throwable) {
                null
            }
            // Zero or negative values count as unreadable.
            reflected?.takeIf { it > 0 }
        }
    }
}
