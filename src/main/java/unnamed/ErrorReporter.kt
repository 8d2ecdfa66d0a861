package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/** Where a sign-in leaves the user's id for the reports (area code + phone, as the older login sends Firebase). */
object ErrorReporter {
    @JvmStatic
    fun getReporter(): FirebaseAnalytics = TrackingHelper.getAnalytics()
}
