/*
 * Runs a card deposit: the user picks a card image by camera or gallery, it is uploaded as a
 * multipart form, and the returned file reference is sent with the card details to apply for an
 * order. The order number then goes to one of two payment calls. Control runs uploadFile, then
 * goApplyOrder, then goPay, and each step starts from the previous step's success callback. The
 * fields carry state between steps, and depositBundleData's payType can be rewritten between the
 * order and the payment. Every subscription is added to mRxManager.
 */
package cn.com.valbenia.page.deposit.uploadCreditImage

import android.os.Bundle
import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ImagePicker
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.NetellerOrderBean
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadCreditPresenter : UploadCreditContract.Presenter() {

    /**
     * Read once at construction; uploadFile reads the token from DbManager again instead of using
     * this field.
     */
    var loginToken:String ?= null

    /**
     * Holds the server's reference for the uploaded image, set in uploadFile's success callback;
     * deleteItem resets it to "".
     */
    var creditImage:String ?= null
    /**
     * Holds the local path of the chosen image; uploadFile refuses to run while it is null or
     * empty.
     */
    var creditImagePath : String ?= null
    /**
     * Must be set before goApplyOrder runs; if it is null, every order and payment field derived
     * from it is sent as "".
     */
    var depositBundleData: DepositBundleData? = null

    init {
        loginToken = DbManager.getInstance().userInfo.loginToken
    }

    override fun goApplyOrder(){
        // Clears the picker cache before the request starts, so the local file behind
        // creditImagePath is not relied on after this point.
        ImagePicker.clearCache(mView.ac)
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        // Each missing value falls back to "", so the map never holds null.
        map["userToken"] = loginToken?:""
        map["currency"] = depositBundleData?.currency?:""
        map["accountId"] = depositBundleData?.mt4AccountId?:""
        map["amount"] = depositBundleData?.orderAmount?:""
        map["payType"] = depositBundleData?.payType?:""
        map["fileUrlList"] = creditImage?:""
        map["couponId"] = depositBundleData?.couponId?:""
        map["userCouponId"] = depositBundleData?.userCouponId?:""
        map["cardHolder"] = depositBundleData?.cardName?:""
        map["cardNum"] = depositBundleData?.cardNumber?:""
        map["expireYear"] = depositBundleData?.cardYear?:""
        map["expireMon"] = depositBundleData?.cardMonth?:""
        map["cvv"] = depositBundleData?.cardCvv?:""

        mModel.goApplyOrder(map, object : BaseObserver<DepositData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: DepositData?) {
                // On success the progress dialog stays open, because goPay continues the same flow
                // and hides it when the payment reply arrives.
                if ("00000000" == dataBean?.resultCode) {
                    val orderId = dataBean.data.obj.orderNum?:""
                    depositBundleData?.let {
                        // Overwrites payType with the type the server returned, so the branch in
                        // goPay follows it; for example, a returned "05" sends the payment through
                        // goPayCredit.
                        it.payType = dataBean.data.obj.actPayType?:""
                    }
                    goPay(orderId)
                } else {
                    mView?.hideNetDialog()
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun goPay(orderNo:String) {
        val map = HashMap<String, Any>()
        map["userToken"] = loginToken?:""
        map["currency"] = depositBundleData?.currency?:""
        map["accountId"] = depositBundleData?.mt4AccountId?:""
        map["orderNo"] = orderNo
        map["amount"] = depositBundleData?.orderAmount?:""
        map["cardNo"] = depositBundleData?.cardNumber?:""
        map["cvv"] = depositBundleData?.cardCvv?:""
        // Joins month and year with a slash, so cardMonth "07" and cardYear "27" give "07/27"; if
        // both are missing it sends "/".
        map["expireDate"] = "${depositBundleData?.cardMonth?:""}/${depositBundleData?.cardYear?:""}"
        map["cardHolder"] = depositBundleData?.cardName?:""
        map["payType"] = depositBundleData?.payType?:""

        if(depositBundleData?.payType == "05"){ // netaller
            mModel.goPayCredit(map, object : BaseObserver<NetellerOrderBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(dataBean: NetellerOrderBean?) {
                    mView?.hideNetDialog()
                    // "H00000000" is the only code that opens the returned URL in HtmlActivity and
                    // closes this screen; any other code shows the result dialog instead.
                    if ("H00000000" == dataBean?.resultCode) {
                        val bundle = Bundle()
                        bundle.putString("url", dataBean?.data?.obj)
                        bundle.putString("title", mView.ac.getString(R.string.deposit))
                        bundle.putInt("tradeType", -1)
                        bundle.putBoolean("isNeedBack", false)
                        bundle.putBoolean("isNeedFresh", false)
                        openActivity(HtmlActivity::class.java, bundle)
                        mView.finishAc()
                    } else {
                        // A plain "00000000" on this path counts as success, so the dialog shows
                        // the funds message followed by msgInfo.
                        val isSuccess = "00000000" == dataBean?.resultCode
                        mView.showDepositResultDialog(isSuccess,
                                mView.ac.getString(if(isSuccess) R.string.your_funds_will_hours else R.string.unfortunately_your_deposit_unsuccessful) + "\n" + dataBean?.msgInfo,
                                dataBean?.msgInfo?:"")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
        }else{
            mModel.goPayCredit3D(map, object : BaseObserver<PayToDayPreOrderBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(dataBean: PayToDayPreOrderBean?) {
                    mView?.hideNetDialog()
                    if ("00000000" == dataBean?.resultCode) {
                        val bundle = Bundle()
                        bundle.putString("url", dataBean?.data?.obj?.content)
                        bundle.putString("title", mView.ac.getString(R.string.deposit))
                        // A dataType of "2" opens the page with tradeType 3; any other value,
                        // including null, uses -1.
                        if (TextUtils.equals(dataBean?.data?.obj?.dataType, "2")) {
                            bundle.putInt("tradeType", 3)
                        } else {
                            bundle.putInt("tradeType", -1)
                        }
                        bundle.putBoolean("isNeedBack", false)
                        bundle.putBoolean("isNeedFresh", false)
                        openActivity(HtmlActivity::class.java, bundle)
                        mView.finishAc()
                    } else {
                        ToastUtils.showToast(dataBean?.msgInfo)
                        mView?.hideNetDialog()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
        }
    }

    override fun deleteItem() {
        // Clears both the reference and the path, so a later uploadFile shows the upload prompt
        // until a new image is chosen.
        creditImage = ""
        creditImagePath = ""
        mView.updateImage()
    }

    override fun saveFilePath(filePath: String) {
        creditImagePath = filePath
        mView.updateImage()
    }

    override fun onSelectMethod(selectType: Int) {
        // 0 opens the camera; any other value opens the gallery.
        if (selectType == 0) {
            ImagePicker.openCamera(mView.ac, galleryCallback)
        } else {
            ImagePicker.openGallery(mView.ac, galleryCallback)
        }
    }

    override fun uploadFile() {
        if (TextUtils.isEmpty(creditImagePath)) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_upload_a_card))
            return
        }
        mView.showNetDialog()
        // The path is non-empty here because of the check above.
        val file = File(creditImagePath!!)
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", DbManager.getInstance().userInfo.loginToken)
                .addFormDataPart("imgFile", file.name, RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file))
                .build()
        mModel.uploadFile(requestBody, object : BaseObserver<UploadImageBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: UploadImageBean) {

                mView?.hideNetDialog()
                // The upload reports success with "V00000", which is a different code from the
                // order and payment replies.
                if (data.resultCode == "V00000") {
                    // A missing imgFile becomes "", and the order is still applied for with that
                    // empty reference.
                    creditImage = data.data?.obj?.imgFile?:""
                    goApplyOrder()
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Shared by both camera and gallery picks, and feeds the chosen file into saveFilePath.
     */
    private val galleryCallback = object : OnResultCallbackListener<LocalMedia?> {
        override fun onResult(result: ArrayList<LocalMedia?>?) {
            if (!result.isNullOrEmpty()) {
                // Only the first item's compressPath is used; a null path is saved as "", which
                // uploadFile then rejects.
                saveFilePath(result.getOrNull(0)?.compressPath?:"")
            }
        }

        // Cancelling leaves any earlier image unchanged.
        override fun onCancel() {}
    }
}
