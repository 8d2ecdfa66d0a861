/*
 * Singleton that connects the app to Firebase: it keeps one lazily created FirebaseAnalytics,
 * syncs the FCM push token with the backend and maintains push topic subscriptions. fetchFcmToken
 * compares Firebase's current token with the stored one. On a change it stores the new token,
 * posts the old one to the delete endpoint, refreshes topics and posts the new one to the bind
 * endpoint. Every backend call sends a JSON body of userId and deviceToken through RequestHelper,
 * with an observer class that ignores successful responses.
 */
package unnamed

import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.common.base.BaseBean
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

object TrackingHelper {

    /**
     * Created on the first getAnalytics call from the application context; fetchAnalyticsId builds
     * its own instance through createAnalytics instead.
     */
    private val analyticsLazy by lazy { createAnalytics() }

    // ==================== Token管理方法 ====================

    fun uploadDeviceToken(deviceToken: String = SpManager.getTokenFcm()) {
        // The default reads the stored FCM token at each call; an empty token sends nothing.
        if (deviceToken.isEmpty()) return

        val params = hashMapOf(
            "userId" to UserSession.getUserId(),
            "deviceToken" to deviceToken
        )
        // Serialized as a JSON object with userId and deviceToken and sent as application/json to
        // the bind endpoint.
        val body = Gson().toJson(params)
            .toRequestBody("application/json".toMediaTypeOrNull())

        RequestHelper.subscribe(
            ApiService2.getInstance().bindPushDeviceToken(body),
            BindTokenObserver()
        )
    }

    fun updateDeviceToken(deviceToken: String) {
        // Same body as uploadDeviceToken but sent to the delete endpoint; onTokenFetched passes
        // the old token here.
        if (deviceToken.isEmpty()) return

        val params = hashMapOf(
            "userId" to UserSession.getUserId(),
            "deviceToken" to deviceToken
        )
        val body = Gson().toJson(params)
            .toRequestBody("application/json".toMediaTypeOrNull())

        RequestHelper.subscribe(
            ApiService2.getInstance().deletePushDeviceToken(body),
            UpdateTokenObserver()
        )
    }

    private fun onTokenFetched(oldToken: String, task: Task<String>) {
        // A failed fetch or an unchanged token leaves stored state and the backend untouched.
        if (task.isSuccessful) {
            val newToken = task.result
            if (oldToken != newToken) {
                // The new token is stored before any request, so later reads of SpManager see it;
                // the old one survives only in oldToken for the delete call.
                SpManager.setTokenFcm(newToken)
                updateDeviceToken(oldToken)
                updateUserTags()
                uploadDeviceToken(newToken)
            }
        }
    }

    private fun createAnalytics(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(AppContextProvider.getApp())
    }

    private fun onAppInstanceIdFetched(task: Task<*>) {
        try {
            // result throws when the task failed, and the catch below prints that as a stack
            // trace.
            val instanceId = task.result as String?
            instanceId?.let {
                // The instance id is cached both in memory, in AppCache's fcmToken field, and in
                // SpManager.
                AppCache.instance.fcmToken = it
                SpManager.setFirebaseAppInstanceIdCache(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // ------------------- consent 管理 -------------------
    fun setConsent(granted: Boolean) {
        // All four consent types get the same status, granted or denied together.
        getAnalytics().setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to
                        if (granted) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED,

                FirebaseAnalytics.ConsentType.AD_STORAGE to
                        if (granted) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED,

                FirebaseAnalytics.ConsentType.AD_USER_DATA to
                        if (granted) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED,

                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to
                        if (granted) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
            )
        )
    }

    // ------------------- Analytics 实例 -------------------
    fun getAnalytics(): FirebaseAnalytics {
        return analyticsLazy
    }

    // ------------------- Cloud Messaging Token -------------------
    fun fetchFcmToken() {
        // Read before the async fetch, so the callback compares against the token stored at
        // request time.
        val oldToken = SpManager.getTokenFcm()
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onTokenFetched(oldToken, task)
        }
    }

    fun reportError(e: Exception) {
        CrashReporter.log(e)
    }

    /**
     * The push topics of the user: "visitor" is always added. A logged-in user ends with exactly one of "ibuser" or
     * "commonuser", because the other is removed when the user type changes. Logging out removes
     * both.
     */
    fun updateUserTags() {
        val messaging = FirebaseMessaging.getInstance()
        messaging.subscribeToTopic("visitor")
        if (UserSession.isLoggedIn()) {
            if (UserSession.isIbUser()) {
                messaging.unsubscribeFromTopic("commonuser")
                messaging.subscribeToTopic("ibuser")
            } else {
                messaging.unsubscribeFromTopic("ibuser")
                messaging.subscribeToTopic("commonuser")
            }
        } else {
            messaging.unsubscribeFromTopic("ibuser")
            messaging.unsubscribeFromTopic("commonuser")
        }
    }

    fun uploadUserInfo() {
        // Logged-out users send nothing; otherwise the current user id and stored token go to the
        // unbind endpoint.
        if (!UserSession.isLoggedIn()) return

        val userId = UserSession.getUserId()
        val currentToken = SpManager.getTokenFcm()

        val params = hashMapOf(
            "userId" to userId,
            "deviceToken" to currentToken
        )
        val body = Gson().toJson(params)
            .toRequestBody("application/json".toMediaTypeOrNull())

        RequestHelper.subscribe(
            ApiService2.getInstance().unbindPushDeviceToken(body),
            UnbindTokenObserver()
        )
    }

    fun fetchAnalyticsId() {
        // Runs only while AppCache holds no cached id, so calls after a success do nothing; errors
        // from creating the analytics instance are printed, not thrown.
        if (AppCache.instance.fcmToken.isEmpty()) {
            try {
                val analytics = createAnalytics()
                analytics.appInstanceId.addOnCompleteListener { task ->
                    onAppInstanceIdFetched(task)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun saveUserId() {
        // The id is set both as the Analytics user id and as a userId user property.
        getAnalytics().setUserId(UserSession.getUserId())
        getAnalytics().setUserProperty("userId", UserSession.getUserId())
    }

    fun clearUserId() {
        // Empty strings overwrite both values that saveUserId sets.
        getAnalytics().setUserId("")
        getAnalytics().setUserProperty("userId", "")
    }

    // ==================== Token管理Observer类 ====================

    class BindTokenObserver : ResponseCallback<BaseBean>() {
        /**
         * Successful responses reach onBeanReceived, which does nothing; Dismissible errors are
         * dropped, and Throwable errors go to ResponseCallback's own handling.
         */
        fun onBeanReceived(baseBean: BaseBean) { }

        override fun onError(dismissible: Dismissible) { }
        override fun onError(e: Throwable) {
            super.onError(e)
        }
        override fun onNext(baseBean: BaseBean) {
            onBeanReceived(baseBean)
        }
    }

    class UpdateTokenObserver : ResponseCallback<BaseBean>() {
        /**
         * Same behaviour as BindTokenObserver, used for the delete request.
         */
        fun onBeanReceived(baseBean: BaseBean) { }

        override fun onError(dismissible: Dismissible) { }
        override fun onError(e: Throwable) {
            super.onError(e)
        }
        override fun onNext(baseBean: BaseBean) {
            onBeanReceived(baseBean)
        }
    }

    class UnbindTokenObserver : ResponseCallback<BaseBean>() {
        /**
         * Same behaviour as BindTokenObserver, used for the unbind request.
         */
        fun onBeanReceived(baseBean: BaseBean) { }

        override fun onError(dismissible: Dismissible) { }
        override fun onError(e: Throwable) {
            super.onError(e)
        }
        override fun onNext(baseBean: BaseBean) {
            onBeanReceived(baseBean)
        }
    }
}
