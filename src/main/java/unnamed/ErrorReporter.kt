package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/** Where a sign-in leaves the user's id for the reports (area code + phone, as the older login sends Firebase). */
object ErrorReporter {
    @JvmStatic
    fun getReporter(): FirebaseAnalytics = TrackingHelper.getAnalytics()

    @JvmStatic
    fun getInstance(): ErrorReporter = this

    /** A caught error of a drawing or a parse, written to the log. */
    fun report(e: Throwable) {
        android.util.Log.e("ErrorReporter", e.message, e)
    }
}
