package unnamed

import cn.com.torrovo.common.storage.SpManager

/** Ties the analytics profile (Sensors) to the user a sign-in returned. */
object LoginTracker {
    fun setUserInfo(phone: String?, email: String?, emailEventId: String?, crmUserId: String?) {
        SensorsAnalyticsManager.INSTANCE.bindIdentities(UserSession.getUserId(), phone, email, crmUserId)
        if (!emailEventId.isNullOrBlank()) {
            SpManager.setSensorsDataEmailEventId(emailEventId)
        }
    }
}
