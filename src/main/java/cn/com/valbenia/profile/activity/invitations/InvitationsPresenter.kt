/*
 * Runs the invitation screen. It reads the signed-in user's token, id and account from the local
 * database, asks the model for an invitation QR code (in one case after fetching and filtering the
 * account list first) and passes the result to the view. The returned invitation data is kept in
 * inviteData, which the Facebook share later reads for its hashtag text. Sharing saves a bitmap to
 * a file and sends it either to a Facebook share dialog or to the system chooser. initFaceBook
 * must run before facebookShare, because shareDialog is only created there; until then the safe
 * call skips show.
 */
package cn.com.valbenia.profile.activity.invitations

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import cn.com.valbenia.R
import cn.com.valbenia.common.Permission
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.BitmapUtil
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.common.utils.RxjavaThreadUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.UriUtils
import cn.com.valbenia.page.common.InterruptRequestException
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo
import cn.com.valbenia.profile.bean.invitations.InvitationsBean
import cn.com.valbenia.profile.bean.invitations.InvitationsObj
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class InvitationsPresenter : InvitationsContract.Presenter() {

    /**
     * These three are filled from the database in init, and getAccountList may replace
     * currentAccount with an account from the server list.
     */
    var loginToken: String?
    var userId: String?
    var currentAccount: String?
    var inviteStatus: String? = null
    /**
     * Holds only accounts whose mt4AccountType is "3"; it is null when the response has no list.
     */
    var accountList: List<TransferAcountInfo>? = null
    var inviteData: InvitationsObj? = null
    var ibStatus: String? = null
    /**
     * The value "2" makes getAccountList fetch the account list before the QR code, and "1" adds
     * the referee link text to the Facebook hashtag.
     */
    var isIBLink: String? = null
    private var shareDialog: ShareDialog? = null
    /**
     * Created on first use in initFaceBook; while it is null, initFaceBook still has the dialog
     * and its callback to set up.
     */
    var callbackManager: CallbackManager? = null

    init {
        val userInfo = DbManager.getInstance().userInfo
        loginToken = userInfo.loginToken
        userId = userInfo.userId
        currentAccount = userInfo.accountCd
    }

    override fun getAccountList() {
        // For any value other than "2", including null, the account request is skipped and the QR
        // code is fetched with the database account.
        if (isIBLink != "2") {
            mView.showTittle()
            queryInvitationsQRCode()
            return
        }

        val map = hashMapOf<String, String>()
        map["token"] = loginToken ?: ""
        map["loginUserId"] = userId ?: ""
        map["mt4AccountId"] = currentAccount ?: ""

        mView.showNetDialog()
        mModel.getAccountList(map)
            .compose(RxjavaThreadUtil.schedulersTransformer())
            .doOnNext {
                // A failure code shows a toast and throws, which ends the chain before flatMap, so
                // no QR request is sent; the observer's onError then hides the dialog.
                if(it.resultCode != "V00000"){
                    ToastUtils.showToast(it.msgInfo)
                    throw InterruptRequestException(it.resultCode + ":" + it.msgInfo)
                } else{
                    accountList = it.data?.obj?.fromMT4AccountList
                        ?.filter { item -> item.mt4AccountType == "3" }

                    if(isIBLink == "2"){
                        if (accountList != null && accountList!!.isNotEmpty()) {
                            // Unless the stored mt4State is "4", the first filtered account
                            // replaces the database account. For example, with accounts A (type
                            // "3") and B (type "1"), the filter keeps A and currentAccount becomes
                            // A's code.
                            if (DbManager.getInstance().userInfo.mt4State != "4") {
                                currentAccount = accountList?.firstOrNull()?.code
                            }
                            mView.showTittle()
                        } else {
                            // A null or empty filtered list shows the archived state and aborts
                            // the chain in the same way as a failure code.
                            mView?.hideNetDialog()
                            mView?.showAccountArchived()
                            throw InterruptRequestException(it.resultCode + ":" + it.msgInfo)
                        }
                    } else {
                        mView.showTittle()
                    }
                }
            }
            .observeOn(Schedulers.io())
            .flatMap {
                // Builds the same parameters as queryInvitationsQRCode, but it runs after
                // doOnNext, so it uses the possibly updated currentAccount.
                val userInfo = DbManager.getInstance().userInfo
                val qrCodeMap = hashMapOf<String, Any>()
                qrCodeMap["token"] = userInfo.loginToken ?: ""
                qrCodeMap["mt4AccountId"] = currentAccount ?: ""
                qrCodeMap["imgType"] = "5"
                qrCodeMap["fitModel"] = "0"
                // With no inviteStatus set, both inviteStatus and activityType are sent as "1".
                qrCodeMap["inviteStatus"] = inviteStatus ?: "1"
                qrCodeMap["activityType"] = inviteStatus ?: "1"
                mModel.queryInvitationsQRCode(qrCodeMap)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<InvitationsBean>(){
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager.add(d)
                }

                override fun onNext(invitationsBean: InvitationsBean) {
                    mView?.hideNetDialog()
                    // A non-success code only shows a toast, so inviteData and the QR code on
                    // screen keep their earlier values.
                    if ("V00000" == invitationsBean.resultCode) {
                        inviteData = invitationsBean.data?.obj
                        mView.refreshQRCode(inviteData)
                    } else {
                        ToastUtils.showToast(invitationsBean.msgInfo)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })

    }

    /**
     * Sends the QR request on its own, using whichever currentAccount is held at call time.
     */
    override fun queryInvitationsQRCode() {
        val userInfo = DbManager.getInstance().userInfo
        val map = hashMapOf<String, Any>()
        map["token"] = userInfo.loginToken ?: ""
        map["mt4AccountId"] = currentAccount ?: ""
        map["imgType"] = "5"
        map["fitModel"] = "0"
        map["inviteStatus"] = inviteStatus ?: "1"

        map["activityType"] = inviteStatus ?: "1"

        mView.showNetDialog()
        mModel.queryInvitationsQRCode(map)
            .compose(RxjavaThreadUtil.schedulersTransformer())
            .subscribe(object : BaseObserver<InvitationsBean>() {
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager.add(d)
                }

                override fun onNext(invitationsBean: InvitationsBean) {
                    mView?.hideNetDialog()
                    if ("V00000" == invitationsBean.resultCode) {
                        inviteData = invitationsBean.data?.obj
                        mView.refreshQRCode(inviteData)
                    } else {
                        ToastUtils.showToast(invitationsBean.msgInfo)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

    fun initPermission() {
        // The share dialog is shown only when checkPermission returns true for the image storage
        // permissions.
        if (Permission.checkPermission(mView.ac, Permission.imageStoragePermissions)) {
            mView?.showShareDialog()
        }
    }

    /**
     * A null image does nothing. The Observable has no scheduler, so saving runs on the calling
     * thread and emits the saved path once.
     */
    override fun saveImage(image: Bitmap?, shareType: Int) {
        if (image != null) {
            Observable.create<String> { it.onNext(BitmapUtil.saveBitmapPhoto(image)) }
                    .subscribe {
                        // Type 0 shares to Facebook, 1 only shows a toast and 2 opens the system
                        // chooser; any other value saves the file and does nothing more.
                        when (shareType) {
                            //分享Facebook
                            0 -> {
                                facebookShare(it)
                            }
                            1 -> {
                                ToastUtils.showToast(mView.ac.resources.getString(R.string.please_go_to_card))
                            }
                            //更多分享
                            2 -> {
                                moreShare(it)
                            }
                        }
                    }
        }
    }


    override fun moreShare(fileDir: String) {
        val imageFile = File(fileDir)
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.type = "image/*"
        // The file is passed as a content Uri, and the read-permission flag lets the receiving app
        // open it.
        share.putExtra(Intent.EXTRA_STREAM, UriUtils.getImageContentUri(mView.ac, imageFile))
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(share, mView.ac.getString(R.string.share))
        // The chooser is started only when some activity can resolve it, so a device with no match
        // shows nothing.
        if (chooser.resolveActivity(context.packageManager) != null) {
            mView.ac.startActivity(chooser)
        }
    }

    override fun initFaceBook() {
        // The null check makes repeated calls do nothing. Of the callbacks, only success gives
        // feedback, a toast; cancel and error are silent.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
            shareDialog = ShareDialog(mView.ac)

            shareDialog?.registerCallback(callbackManager!!, object : FacebookCallback<Sharer.Result> {
                override fun onSuccess(result: Sharer.Result) {
                    ToastUtils.showToast(mView.ac.getString(R.string.success))
                }

                override fun onCancel() {

                }

                override fun onError(error: FacebookException) {

                }
            })
        }
    }

    override fun facebookShare(fileDir: String) {
        if (ShareDialog.canShow(SharePhotoContent::class.java)) {
            // The hashtag holds the formatted referee link only when isIBLink is "1", and is empty
            // otherwise.
            val tags = if (isIBLink == "1") {
                String.format(mView.ac.getString(R.string.hi_youve_been_app), inviteData?.refereeUrl)
            } else {
                ""
            }
            LogUtil.i("facebook ---- ", tags)

            //设置分享内容
            val bitmap = BitmapFactory.decodeFile(fileDir)
            // The photo is decoded back from the file that saveImage wrote, not taken from the
            // bitmap passed in.
            val photo = SharePhoto.Builder()
                .setBitmap(bitmap)
                .build()
            val content = SharePhotoContent.Builder()
                .addPhoto(photo)
                .setShareHashtag(ShareHashtag.Builder().setHashtag(tags).build())
                .build()
            shareDialog?.show(content)
        } else {
            // When the dialog cannot show photo content, this opens the Play Store page for the
            // Facebook app package instead.
            val appPackageName = "com.facebook.katana"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            mView.ac.startActivity(intent)
        }
    }

}
