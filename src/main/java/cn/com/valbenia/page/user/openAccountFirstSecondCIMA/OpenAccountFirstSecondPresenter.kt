/*
 * Loads and saves the residence details for account-opening step "1-2", keeping the form's state
 * in the fields it holds. getRealInfo sends the stored login token to the model, copies the
 * returned cached record into selectResidenceEvent and hands it to the view to display.
 * saveRealInfo reads the same fields back, checks the postcode and sends a map to the model. On
 * success it opens OpenAccountSecondActivity, passing isFrom along. Both requests show the network
 * dialog and hide it on either a reply or an error, and each subscription is registered with
 * mRxManager.
 */
package cn.com.valbenia.page.user.openAccountFirstSecondCIMA

import android.os.Bundle
import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import cn.com.valbenia.page.user.openAcountSecond.OpenAccountSecondActivity

import io.reactivex.disposables.Disposable

import java.util.HashMap

class OpenAccountFirstSecondPresenter : OpenAccountCacheContract.Presenter() {
    /**
     * Holds both the codes (countryId, provinceCode, cityCode) and the English names of the chosen
     * place; getRealInfo fills both sets, while saveRealInfo sends only the codes.
     */
    var selectResidenceEvent: ResidenceEvent? = ResidenceEvent()

    //国籍
    var countryOfMainResidence: String? = null
    var postCode: String? = null //邮编
    var detailAddress: String? = null //详细地址背景
    var isTax: Boolean = false//是否是美国的纳税人

    var cacheData: RealAccountCacheObj? = null

    /**
     * Passed on unchanged as the "souce_open_acount" extra of the next screen; -1 is what gets
     * sent if nothing assigns it.
     */
    var isFrom: Int = -1

    override fun getRealInfo() {
        var userInfo = DbManager.getInstance().getUserInfo()
        val map = HashMap<String, Any>()
        map["token"] = userInfo.loginToken
        map["step"] = "1-2"
        mView.showNetDialog()
        mModel.getRealInfo(map, object : BaseObserver<RealAccountCacheBean>() {
            override fun onNext(data: RealAccountCacheBean) {
                mView?.hideNetDialog()
                // Only "V00000" counts as success; any other code shows the server's msgInfo and
                // leaves cacheData and the event untouched.
                if (data.resultCode.equals("V00000")) {
                    cacheData = data.data?.obj

                    // Copying the cached ids into the event means a save made without picking a
                    // new place sends back the same state and suburb codes.
                    selectResidenceEvent?.apply {
                        countryId = cacheData?.countryId
                        provinceCode = cacheData?.state
                        cityCode = cacheData?.suburb

                        countryEn = cacheData?.countryName
                        provinceEn = cacheData?.stateName
                        cityEn = cacheData?.suburbName
                    }

                    mView.showRealInfo(cacheData)
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            // Without hiding the dialog here a failed request would leave it on screen.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
        })
    }

    override fun saveRealInfo() {
        // The check runs on a copy with spaces and hyphens removed, so a postcode of " - " or null
        // is rejected, but the unstripped postCode is what gets sent.
        val replace = postCode?.replace(" ", "")?.replace("-", "")
        if (TextUtils.isEmpty(replace)) {
            ToastUtils.showToast(mView.ac.resources.getString(R.string.please_enter_correct_postcode))
            return
        }

        var userInfo = DbManager.getInstance().getUserInfo()
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        map["token"] = userInfo.loginToken
        map["step"] = "1-2"
        // Any unset field is sent as an empty string rather than left out of the map.
        map["countryId"] = selectResidenceEvent?.countryId ?: ""
        map["postcode"] = postCode ?: ""
        map["state"] = selectResidenceEvent?.provinceCode ?: ""
        map["suburb"] = selectResidenceEvent?.cityCode ?: ""
        map["address"] = detailAddress ?: ""
        map["usCitizen"] = isTax
        mModel.saveRealInfo(map, object : BaseObserver<RealAccountCacheBean>() {
            override fun onNext(data: RealAccountCacheBean) {
                mView?.hideNetDialog()
                if (data.resultCode.equals("V00000")) {
                    val bundle = Bundle()
                    // Reached only on "V00000"; a failed save stays on this screen with a toast.
                    bundle.putInt("souce_open_acount",isFrom)
                    openActivity(OpenAccountSecondActivity::class.java,bundle)
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
        })

    }
}
