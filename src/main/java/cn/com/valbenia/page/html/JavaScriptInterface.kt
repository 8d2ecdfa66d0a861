/*
 * Lets script in a page shown by HtmlActivity open native screens, share content and signal the
 * app. Most requests come through webEvent as a JSON string whose "code" field picks the action,
 * and the other methods open the photo viewer or the login screen directly. Each action starts an
 * activity from mContext, posts a string event on the default EventBus, or finishes the host page.
 * Login state and user data are read from the DbManager singleton on every call.
 */
package cn.com.valbenia.page.html

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.BitmapUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.UriUtils
import cn.com.valbenia.page.coupon.couponManager.CouponManagerActivity
import cn.com.valbenia.page.deposit.DepositActivity
import cn.com.valbenia.page.photoPreview.PhotoActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.profile.activity.invitations.InvitationsActivity

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class JavaScriptInterface constructor(private val mContext: HtmlActivity) {

    /**
     * 启动查看图片界面
     */
    @JavascriptInterface
    fun startPhotoActivity(imgUrlArray: Array<String>, position: Int) {
        // Copies the script's array into an ArrayList because the intent extra takes one, keeping
        // the page's order so that position points at the same image.
        val stringList: MutableList<String?> = ArrayList<String?>()
        (stringList as ArrayList<String?>).clear()
        for (s in imgUrlArray) {
            stringList.add(s)
        }
        val intent = Intent(mContext, PhotoActivity::class.java)
        // The extras "imageslist" and "images_position" carry the list and the start index to
        // PhotoActivity.
        intent.putStringArrayListExtra("imageslist", stringList)
        intent.putExtra("images_position", position)
        mContext.startActivity(intent)
    }

    /**
     * 显示登录或注册脚本
     */
    @JavascriptInterface
    fun showLoginDialog() {
        // Uses the host's openActivity helper, while startRegisterActivity builds its own intent;
        // both open LoginActivity.
        mContext.openActivity(LoginActivity::class.java)
    }

    @JavascriptInterface
    fun startRegisterActivity() {
        val intent = Intent(mContext, LoginActivity::class.java)
        mContext.startActivity(intent)
    }

    /**
     * 处理网页端事件
     */
    @JavascriptInterface
    fun webEvent(json: String?): String {
        // Only code "05" returns JSON. Any other code, an unknown code, malformed JSON or a thrown
        // exception such as a missing activity for an intent is caught and printed, and the method
        // returns an empty string.
        try {
            val jsonObject: JSONObject = JSONObject(json)
            //状态码
            val code: String = jsonObject.optString("code")
            val message: String = jsonObject.optString("message")
            LogUtils.d(
                "[JavaScriptInterface > webEvent] code: "
                        + code + " | jsonObject: " + jsonObject
            )

            // Codes are matched as exact strings, so "5" does not match "05".
            when (code) {
                "05" -> {
                    // A logged-in user gets {"account": <stored mt4 state>}, and a logged-out user
                    // gets {"account":"0"}.
                    val jsonData: JSONObject = JSONObject()
                    if (DbManager.getInstance().isLogin) {
                        jsonData.put("account", DbManager.getInstance().getUserInfo().getMt4State())
                        return jsonData.toString()
                    } else {
                        jsonData.put("account", "0")
                        return jsonData.toString()
                    }
                }
                "08" -> {
                    val intent508: Intent = Intent(mContext, AccountManagerActivity::class.java)
                    mContext.startActivity(intent508)
                }
                "09" -> EventBus.getDefault().post("open_account_open_app")
                "10" -> {
                    val intent510: Intent = Intent(mContext, LoginActivity::class.java)
                    mContext.startActivity(intent510)
                }
                "50" -> {
                    //充值（判断是否开设账户）
                    if (!DbManager.getInstance().isLogin) {
                        val intent: Intent = Intent(mContext, LoginActivity::class.java)
                        mContext.startActivity(intent)
                    } else {
                        if ("2" == DbManager.getInstance().getUserInfo().getMt4State()) {
                            val intentDep: Intent = Intent(mContext, DepositActivity::class.java)
                            mContext.startActivity(intentDep)
                        } else {
                            //发出事件
                            EventBus.getDefault()
                                .post(Constants.JAVA_SCRIPT_INTERFACE_50)
                        }
                    }
                }
                "60" -> {
                    val bundle60: Bundle = Bundle()
                    // Passes isFrom 3 to CouponManagerActivity in a Bundle that is copied into the
                    // intent extras.
                    bundle60.putInt("isFrom", 3)
                    val intent: Intent = Intent(mContext, CouponManagerActivity::class.java)
                    intent.putExtras(bundle60)
                    mContext.startActivity(intent)
                }
                "101" -> {
                    val invite101: Intent =
                        Intent(mContext, InvitationsActivity::class.java)
                    // Both status values are sent as strings, not ints.
                    invite101.putExtra("inviteStatus", "2")
                    invite101.putExtra("ibStatus", "3")
                    mContext.startActivity(invite101)
                }
                "106" -> {
                    // Codes 106 and 108 post their event first and then close the host page.
                    EventBus.getDefault()
                        .post(Constants.TAB_TO_TRADES_MENU_BOTTOM_NAVIGATION)
                    mContext.finish()
                }
                "107" -> EventBus.getDefault().post("open_account_guide")
                "108" -> {
                    EventBus.getDefault().post("main_show_trade_position")
                    mContext.finish()
                }
                "200" -> {
                    //分享图文
                    val imageUrl: String = jsonObject.optString("imageUrl")
                    val textInfo: String = jsonObject.optString("textInfo")
                    val saveImageTarget: CustomTarget<Bitmap?> = object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            // The saved file is wrapped in a content Uri, and the read-permission
                            // flag below lets the receiving app open it.
                            val path: String? = BitmapUtil.saveBitmapPhoto(bitmap)
                            val photoUri: Uri? =
                                UriUtils.getImageContentUri(mContext, File(path))
                            val intent200: Intent = Intent(Intent.ACTION_SEND)
                            intent200.putExtra(Intent.EXTRA_STREAM, photoUri)
                            intent200.putExtra(Intent.EXTRA_TEXT, textInfo)
                            intent200.type = "image/*"
                            intent200.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            mContext.startActivity(Intent.createChooser(intent200, null))
                        }

                        // This target keeps no bitmap, so there is nothing to release when Glide
                        // clears it.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    }
                    // The request follows the host activity's lifecycle, so it is dropped if the
                    // page is destroyed before loading ends.
                    Glide.with(mContext as FragmentActivity)
                        .asBitmap()
                        .load(imageUrl)
                        .into<CustomTarget<Bitmap?>?>(saveImageTarget)
                }
                "201" -> {
                    val intent201: Intent = Intent(mContext, AccountManagerActivity::class.java)
                    mContext.startActivity(intent201)
                }
                "204" -> {
                    // Opens whatever URL the page sends with ACTION_VIEW. If no app can handle it,
                    // the exception is caught and "" is returned.
                    val uri: Uri = Uri.parse(jsonObject.optString("url"))
                    val deepLinkIntent: Intent = Intent(Intent.ACTION_VIEW, uri)
                    deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    mContext.startActivity(deepLinkIntent)
                }
                "225" -> EventBus.getDefault().post("HTML_FINISH_PAGE")
                "247" -> {
                    // setResult comes before finish so that the caller of the host page receives
                    // RESULT_OK after the data is stored.
                    cn.com.torrovo.common.storage.SpManager.setTelegramAuthorizeData(jsonObject.optString("data"))
                    mContext.setResult(android.app.Activity.RESULT_OK)
                    mContext.finish()
                }
                "228" -> {
                    val title: String = jsonObject.optString("title")
                    // The title is appended to the HTML_TITLE prefix, so one string event carries
                    // both the marker and the value.
                    EventBus.getDefault()
                        .post(Constants.HTML_TITLE + title)
                }
                "229" -> {
                    // Closes the DepositActivity tracked by ActivityManagerUtil and then this
                    // page.
                    ActivityManagerUtil.getInstance()
                        .finishActivity(DepositActivity::class.java)
                    mContext.finish()
                }
                "500" ->
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.showToast(message)
                    }
                "501" -> mContext.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
