/*
 * Handles taps on the phone-binding screen. Both the SMS buttons and the WhatsApp buttons check
 * the phone number first, record the chosen send type on the presenter, and then ask the presenter
 * to check whether the trimmed number is already in use. The area code button opens the area
 * picker for a result. It passes the presenter's current selection, or the app-wide default
 * country when nothing is selected yet.
 */
package cn.com.torrovo.page.user.loginBind


import cn.com.valbenia.page.user.loginBind.LoginBindPresenter
import android.os.Bundle
import android.view.View
import cn.com.torrovo.R
import cn.com.torrovo.page.common.selectArea.SelectAreaCodeActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.AppStateHolder
import unnamed.BaseMvpFragment

class LoginBindFragment : BaseMvpFragment<LoginBindPresenter, LoginBindModel>() {


    override fun onClick(view: View?) {
        // Forcing view with !! throws if the click comes with a null view.
        when (view!!.id) {
            R.id.tvSendEms -> {
                // The tracking call is made before the early return. Returning here skips the
                // shared tracking call at the end, so the click would otherwise go unrecorded.
                if (!isPhoneValid()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                // "1" marks SMS here, while the WhatsApp branch sets "2". The presenter reads this
                // value after the phone-in-use check.
                presenter.smsSendType = "1"
                presenter.phoneIsUsedApi(mBinding.etMobile.text.toString().trim())
            }

            R.id.tvSendWhatsApp,
            R.id.llWhatsApp -> {
                if (!isPhoneValid()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                presenter.smsSendType = "2"
                presenter.phoneIsUsedApi(mBinding.etMobile.text.toString().trim())
            }

            R.id.tvAreaCode -> {
                val bundle = Bundle()
                bundle.putString(
                    "selectAreaCode", presenter.getAreaCodeData()?.countryNum?:AppStateHolder.instance.countryNum
                )
                bundle.putString(
                    "selectCountryCode", presenter.getAreaCodeData()?.countryCode?:AppStateHolder.instance.countryCode
                )
                // The result comes back under request code 10000, which the result handler must
                // match.
                openActivityForResult(SelectAreaCodeActivity::class.java, bundle, 10000)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
