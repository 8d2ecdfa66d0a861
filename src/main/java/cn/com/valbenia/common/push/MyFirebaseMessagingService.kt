/*
 * Handles Firebase Cloud Messaging callbacks: it stores and binds refreshed tokens, and it either
 * forwards incoming data messages to EventBus subscribers or turns them into system notifications.
 * The data field "title" acts as a routing key in onMessageReceived. Only unrecognised keys reach
 * sendNotification, which asks getPendingIntent for a two-activity back stack and then posts the
 * notification under a fresh id from NotificationID. getPendingIntent parses the data map into a
 * PushBean, and its openType decides the top activity: the main screen, a transit screen, or an
 * HTML page whose URL is built from language, time zone, push parameters and login data.
 */
package cn.com.valbenia.common.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.LanguageSPUtil
import cn.com.valbenia.common.utils.LanguageUtil
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.common.utils.ParamDataUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.home.activity.FcmTransitActivity
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.home.bean.push.PushParam
import cn.com.valbenia.home.bean.push.PushTitle
import cn.com.valbenia.home.bean.push.PushUrl
import cn.com.valbenia.page.msg.event.ArtificialServiceEvent

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import io.reactivex.disposables.Disposable

import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicInteger

import org.greenrobot.eventbus.EventBus

class MyFirebaseMessagingService : FirebaseMessagingService() {
    
    val TAG = "FirebaseMessaging"

    /**
     * Each refreshed token is persisted and bound to the current user right away, so the server
     * never keeps a stale token for this device.
     */
    override fun onNewToken(token: String) {
        sendRegistrationToServer(token)
    }

    /**
     * Routing depends only on data["title"]: three fixed keys are delivered in-process through
     * EventBus and show nothing to the user. Every other value, including a missing title,
     * produces a visible notification.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val data = message.data

        LogUtil.d(TAG, "[onMessageReceived] RemoteMessage From : " + message.from)
        LogUtil.d(TAG, "[onMessageReceived] RemoteMessage Notification Title : " + message.notification?.title + ", Body : " + message.notification?.body)
        LogUtil.d(TAG, "[onMessageReceived] RemoteMessage Data : " + message.data)
        LogUtil.d(TAG, "Message title : " + data.get("title") + ", body : " + data.get("body"))

        if ("PUSHMSG_CUSTOMERMSG_NOTICE" == data.get("title")) {
            EventBus.getDefault().post(ArtificialServiceEvent(data.get("body")))
        } else if ("PUSHMSG_FININDEXACVAL_PUBLISH" == data.get("title")) {
            // The body is parsed as JSON into the event object, so a malformed body makes Gson
            // throw here.
            val event: EconomicCalendarEvent = Gson().fromJson(data.get("body"), EconomicCalendarEvent::class.java)
            EventBus.getDefault().post(event)
        } else if ("PUSHMSG_ACCOUNTCHANGE_PUBLISH" == data.get("title")) {
            // A plain String is posted, so only subscribers that accept String receive this
            // signal.
            EventBus.getDefault().post("gold_change")
        } else {
            sendNotification(message)
        }
    }

    /**
     * Builds the tap action from the data payload fields openType, viewType, param, urls and
     * titles. The last three are JSON strings parsed with Gson. The resulting PendingIntent starts
     * the whole intent array, so the main activity sits underneath whichever target activity opens
     * on top.
     */
    private fun getPendingIntent(message: RemoteMessage): PendingIntent? {
        val pushBean = PushBean()
        val gson = Gson()
        pushBean.let {
            it.openType = message.data.get("openType")
            it.viewType = message.data.get("viewType")
            it.param = gson.fromJson(message.data.get("param"), PushParam::class.java)
            it.urls = gson.fromJson(message.data.get("urls"), PushUrl::class.java)
            it.titles = gson.fromJson(message.data.get("titles"), PushTitle::class.java)
        }

        // Index 0 is always the main activity and index 1 the target; getActivities treats the
        // last intent as the visible one and the earlier one as its back stack.
        val intentArray = arrayOfNulls<Intent>(2)
        
        /** Main Activity */
        intentArray[0] = Intent(Intent.ACTION_MAIN).apply {
            component = ComponentName(packageName, MainActivity::class.java.name)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        /** Target Activity */
        var secondIntent: Intent = Intent()
        // An empty or unknown openType makes the target another main-activity intent, so the tap
        // simply opens the app.
        if (TextUtils.isEmpty(pushBean.openType)) {
            secondIntent = Intent(Intent.ACTION_MAIN).apply {
                component = ComponentName(packageName, MainActivity::class.java.name)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else if (pushBean.openType == "appview") {
            // The "appview" case passes viewType and the parsed param object as extras and leaves
            // interpretation to the transit activity.
            secondIntent.component = ComponentName(packageName, FcmTransitActivity::class.java.name)
            secondIntent.putExtra("fcm_type", pushBean.viewType)
            secondIntent.putExtra("fcm_data", pushBean.param)
            secondIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        } else if (pushBean.openType == "url") {
            // The selected-language index chooses a URL variant: 0 zh, 2 th, 3 fr, 4 ja. Any other
            // index, or an empty variant for the chosen language, falls to en, and def is kept
            // only if en is also empty.
            val selection = LanguageSPUtil.getInstance(VauApplication.appContext).selectLanguage
            var stringBuilder = StringBuilder(pushBean.urls?.def ?: "").let {
                if (selection == 0 && !TextUtils.isEmpty(pushBean.urls?.zh)) {
                    it.clear()
                    it.append(pushBean.urls?.zh ?: "")
                } else if (selection == 2 && !TextUtils.isEmpty(pushBean.urls?.th)) {
                    it.clear()
                    it.append(pushBean.urls?.th ?: "")
                } else if (selection == 3 && !TextUtils.isEmpty(pushBean.urls?.fr)) {
                    it.clear()
                    it.append(pushBean.urls?.fr ?: "")
                } else if (selection == 4 && !TextUtils.isEmpty(pushBean.urls?.ja)) {
                    it.clear()
                    it.append(pushBean.urls?.ja ?: "")
                } else if (!TextUtils.isEmpty(pushBean.urls?.en)) {
                    it.clear()
                    it.append(pushBean.urls?.en ?: "")
                }
                it
            }

            // A "?" is appended only to a non-empty URL that has none, so that the "&key=value"
            // pairs added below form a query string.
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                if (!stringBuilder.toString().contains("?")) {
                    stringBuilder.append("?") // url没有?时添加?
                }
            }

            // Each fixed query key is added only when the URL does not already contain it, so
            // values written into the pushed URL take precedence.
            if (!stringBuilder.contains("lang=")) {
                stringBuilder.append("&lang=")
                stringBuilder.append(LanguageUtil.getHtmlLangHeaderStr(VauApplication.appContext))
            }

            if (!stringBuilder.contains("timeZone=")) {
                stringBuilder.append("&timeZone=")
                stringBuilder.append(SystemUtil.getTimeZoneRawOffsetToHour())
            }

            if (!stringBuilder.contains("zone=")) {
                stringBuilder.append("&zone=")
                stringBuilder.append(SystemUtil.getTimeZoneRawOffsetToHour())
            }

            // Every push parameter with a non-empty string form is appended. Values are
            // URL-encoded as UTF-8, while keys are appended unchanged.
            val params = ParamDataUtil.objectToMap(pushBean.param)
            for (key in params.keys) {
                val value = params[key].toString()
                if (!TextUtils.isEmpty(value)) {
                    stringBuilder.append("&")
                    stringBuilder.append(key)
                    stringBuilder.append("=")
                    stringBuilder.append(URLEncoder.encode(value, "UTF-8"))
                }
            }

            // Session fields are appended only for a logged-in user, and again only when the URL
            // lacks each key.
            if (DbManager.getInstance().isLogin) {
                if (!stringBuilder.contains("token=")) {
                    stringBuilder.append("&token=")
                    stringBuilder.append(DbManager.getInstance().userInfo.loginToken)
                }

                if (!stringBuilder.contains("userAccount=")) {
                    stringBuilder.append("&userAccount=")
                    stringBuilder.append(DbManager.getInstance().userInfo.accountCd)
                }

                if (!stringBuilder.contains("userid=")) {
                    stringBuilder.append("&userid=")
                    stringBuilder.append(DbManager.getInstance().userInfo.userId)
                }
            }

            // The title uses the same language indices as the URL, except that there is no fr
            // branch, so French falls through to en. An empty result stays "".
            var title = pushBean.titles?.en ?: ""
            if (selection == 0 && !TextUtils.isEmpty(pushBean.titles?.zh ?: "")) {
                title = pushBean.titles?.zh ?: ""
            } else if (selection == 2 && !TextUtils.isEmpty(pushBean.titles?.th ?: "")) {
                title = pushBean.titles?.th ?: ""
            } else if (selection == 4 && !TextUtils.isEmpty(pushBean.titles?.ja ?: "")) {
                title = pushBean.titles?.ja ?: ""
            } else if (!TextUtils.isEmpty(pushBean.titles?.en ?: "")) {
                title = pushBean.titles?.en ?: ""
            }

            // The HTML activity is addressed by its class-name string instead of a class
            // reference, and it receives the title, the finished URL and the rule id, defaulting
            // to "".
            secondIntent.component = ComponentName(packageName, "cn.com.valbenia.page.html.HtmlActivity")
            secondIntent.putExtra("tradeType", 3)
            secondIntent.putExtra("title", title)
            secondIntent.putExtra("url", stringBuilder.toString())
            secondIntent.putExtra("notifRuleId", pushBean.param?.ruleId ?: "")
            secondIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        } else {
            secondIntent = Intent(Intent.ACTION_MAIN).apply {
                component = ComponentName(packageName, MainActivity::class.java.name)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        intentArray[1] = secondIntent

        // The request code is the low 32 bits of the current millisecond time. Successive
        // notifications therefore usually differ, and FLAG_UPDATE_CURRENT does not overwrite the
        // extras held by an earlier notification's PendingIntent.
        val uniqueInt = System.currentTimeMillis().toInt()
        
        // FLAG_IMMUTABLE exists from API 23, so it is added only there and above.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivities(VauApplication.appContext, uniqueInt, intentArray.requireNoNulls(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivities(VauApplication.appContext, uniqueInt, intentArray.requireNoNulls(), PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    /**
     * Process-wide notification id source. The first id is 1, and each read returns the next value
     * atomically, so notifications posted in one process never replace each other. The counter
     * restarts when the process does.
     */
    object NotificationID {
        private val idCounter = AtomicInteger(0)
        val id: Int
            get() = idCounter.incrementAndGet()
    }

    private fun sendNotification(message: RemoteMessage) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Without a PendingIntent nothing is posted.
        val pendingIntent = getPendingIntent(message) ?: return

        // The notification payload's title and body take precedence. The data map's "title" and
        // "body" are used only when the message has no notification part.
        var title: String?
        var body: String?
        if (message.notification != null) {
            title = message.notification?.title
            body = message.notification?.body
        } else {
            title = message.data["title"]
            body = message.data["body"]
        }

        // The same channel id is used for the builder and for the channel registered below. On API
        // 26+ a notification on an unregistered channel is not shown.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notifyBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    this.resources,
                    R.mipmap.ic_launcher
                )
            )
            .setWhen(System.currentTimeMillis())
            .setContentTitle(title ?: "")
            .setContentText(body ?: "")
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // The channel is created before every notify; re-creating an existing channel id keeps the
        // importance and other settings already in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    channelId,
                    "Northwind New Message",
                    NotificationManager.IMPORTANCE_HIGH
                )
            notificationChannel.setShowBadge(true)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                notificationChannel.setAllowBubbles(true)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }

        notificationManager.notify(NotificationID.id, notifyBuilder.build())
    }

    /**
     * Saves the FCM token locally and binds it to the current user on the server.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
        SPUtil.saveData(VauApplication.appContext, "token_fcm", token)

        val params = HashMap<String, Any>()
        // When the stored user has no id, "-1" is sent so the server still receives a userId
        // field.
        params["userId"] = DbManager.getInstance().userInfo.userId ?: "-1"
        params["fcmToken"] = token
        params["bindOpt"] = "1"

        // Both observer callbacks are empty, so this class makes no use of the bind response. The
        // token was already saved locally before the request.
        HttpUtils.getData(
            RetrofitHelper.getHttpService().messageFcmBind(params),
            object : BaseObserver<BaseData>() {
                override fun onHandleSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseData) {
                }
            })
    }
}
