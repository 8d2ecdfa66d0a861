/*
 * Sets up an Android notification channel and Alibaba Cloud push registration, then binds this
 * device or the logged-in account to push tags. initCloudChannel creates the channel on Android O
 * and later, initializes the push service, stores the device id in Constants.aliyunDeviceId, and
 * after registration picks the visitor or the logged-in binding path based on DbManager's login
 * state. The login path binds an account derived from the stored user id and tags it by user type.
 * initExitAliYunPushInfo removes both account tags and unbinds the account.
 */
package cn.com.valbenia.page.deposit.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils

import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.greendao.dbUtils.DbManager

import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory

class AliyunPsuhUtils {
    /**
     * Id of the channel created in initCloudChannel; Android keys channels by id, so changing it
     * creates a second channel instead of renaming the existing one.
     */
    var channelId = "androidPUMarkets8x0"
    /**
     * Assigned only inside the Android O version check, so it stays null on older devices.
     */
    var mNotificationManager: NotificationManager? = null

    fun initCloudChannel(applicationContext: Context) {
        // 创建notificaiton channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager;
            val notificationChannel = NotificationChannel(channelId,
                "notification channel",
                NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "notification description"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            mNotificationManager!!.createNotificationChannel(notificationChannel)
        }

        PushServiceFactory.init(applicationContext)
        val pushService = PushServiceFactory.getCloudPushService()
        // Set before registration so a value exists right away; an empty id is stored as "-1".
        // Both registration callbacks read it again once registration finishes.
        Constants.aliyunDeviceId = if(TextUtils.isEmpty(pushService.deviceId)) "-1" else pushService.deviceId
        pushService.register(applicationContext, object : CommonCallback {
            override fun onSuccess(response: String) {
                Constants.aliyunDeviceId = if(TextUtils.isEmpty(pushService.deviceId)) "-1" else pushService.deviceId

                if (DbManager.getInstance().isLogin) {
                    initLoginAliYunPushInfo()
                }else{
                    initAliYunPushInfo()
                }
            }

            // Failure is handled exactly like success: the id is refreshed and tags are still
            // bound, so push setup is attempted on every registration outcome.
            override fun onFailed(errorCode: String, errorMessage: String) {
                Constants.aliyunDeviceId = if(TextUtils.isEmpty(pushService.deviceId)) "-1" else pushService.deviceId

                if (DbManager.getInstance().isLogin) {
                    initLoginAliYunPushInfo()
                }else{
                    initAliYunPushInfo()
                }
            }
        })
    }

    /** 游客绑定消息推送标签*/
    fun initAliYunPushInfo(){
        // The visitor path first drops any bound account, then tags the device. Both calls are
        // issued without waiting on each other, and their results are ignored.
        PushServiceFactory.getCloudPushService().unbindAccount(object : CommonCallback {
            override fun onSuccess(response: String) {
            }

            override fun onFailed(errorCode: String, errorMessage: String) {
            }
        })

        // DEVICE_TARGET attaches the tag to the device itself, so it works with no account bound.
        PushServiceFactory.getCloudPushService().bindTag(CloudPushService.DEVICE_TARGET, arrayOf("visitor"),null,object :CommonCallback{
            override fun onFailed(errorCode: String, errorMessage: String) {
            }

            override fun onSuccess(response: String) {

            }
        })
    }

    /** 用户绑定消息推送信息*/
    fun initLoginAliYunPushInfo(){
        val userInfo = DbManager.getInstance().userInfo

        val userId = userInfo.userId

        // With no user id nothing is bound, and the device keeps whatever tags it already had.
        if (TextUtils.isEmpty(userId)) return
        // Drops the first character, e.g. "U12345" becomes account "12345"; a one-character id
        // yields an empty account.
        var account = userId.substring(1, userId.length)

        PushServiceFactory.getCloudPushService().bindAccount(account, object : CommonCallback {
            override fun onSuccess(response: String) {
                // Tags are bound only after bindAccount succeeds, because ACCOUNT_TARGET tags need
                // a bound account. User type 0 gets "ibuser"; every other type gets "commonuser".
                if (userInfo.getUserType() == 0){
                    PushServiceFactory.getCloudPushService().bindTag(CloudPushService.ACCOUNT_TARGET, arrayOf("ibuser"),null,object :CommonCallback{
                        override fun onFailed(errorCode: String, errorMessage: String) {
                        }

                        override fun onSuccess(response: String) {

                        }
                    })
                }else{
                    PushServiceFactory.getCloudPushService().bindTag(CloudPushService.ACCOUNT_TARGET, arrayOf("commonuser"),null,object :CommonCallback{
                        override fun onFailed(errorCode: String, errorMessage: String) {
                        }

                        override fun onSuccess(response: String) {

                        }
                    })
                }
            }

            // If the account bind fails, no account tag is bound.
            override fun onFailed(errorCode: String, errorMessage: String) {
                // 绑定账号失败
                // errorCode 查看常见问题
            }
        })
    }

    /** 清除用户信息*/
    fun initExitAliYunPushInfo(){
        // The try only catches exceptions thrown while the calls are issued. Code that runs later
        // inside the callbacks is outside it.
        try {
            // Both tags are unbound because the user type is not checked here. unbindAccount runs
            // after each tag unbind finishes, whether it succeeds or fails, so it may run twice.
            for (tag in arrayOf("ibuser", "commonuser")) {
                PushServiceFactory.getCloudPushService().unbindTag(CloudPushService.ACCOUNT_TARGET, arrayOf(tag),null,object :CommonCallback{
                    override fun onFailed(errorCode: String, errorMessage: String) = onSuccess(errorCode)

                    override fun onSuccess(response: String) {
                        PushServiceFactory.getCloudPushService().unbindAccount(object : CommonCallback {
                            override fun onSuccess(response: String) {
                            }

                            override fun onFailed(errorCode: String, errorMessage: String) {
                            }
                        })
                    }
                })
            }
        }catch (e:Exception){
            e.printStackTrace()//捕获异常
        }

    }
}
