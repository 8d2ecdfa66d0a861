package unnamed

/**
 * Values kept in memory for this process: the analytics app-instance id once fetched.
 */
class AppCache private constructor() {

    var fcmToken: String = ""

    companion object {
        val instance: AppCache by lazy { AppCache() }
    }
}
