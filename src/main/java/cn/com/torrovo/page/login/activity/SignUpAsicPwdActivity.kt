/*
 * Drives the password step of sign-up. For third-party requests (isThirdHandle) it shows the
 * third-party info views, hides the agreement checkbox and defers submit validation to the parent
 * class. Otherwise it checks the password against length, letter, number and symbol rules, marks
 * each rule's tip, and enables submit only when all pass and the agreement is checked.
 */
package cn.com.torrovo.page.login.activity

import android.view.View
import cn.com.torrovo.page.login.viewmodel.activity.SignUpAsicPwdViewModel
import cn.com.torrovo.trade.activity.getBinding
import cn.com.torrovo.trade.activity.getViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.PasswordCheckUtil
import unnamed.SignUpAsicPwdBinding

class SignUpAsicPwdActivity : SignUpAsicPwdActivityMain<SignUpAsicPwdBinding, SignUpAsicPwdViewModel>() {

    override fun initViews() {
        super.initViews()
        // setOnCheckedChangeListener holds a single listener, so this replaces any listener set
        // for cbAgreement in super.initViews; each toggle re-runs refreshSubmitState.
        getBinding().cbAgreement.setOnCheckedChangeListener { button, _ ->
            refreshSubmitState()
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }
    }

    override fun setupViews() {
        super.setupViews()
        getBinding().apply {
            if (getViewModel().signUpRequestBean?.isThirdHandle() == true) {
                thirdHandleTitle.visibility = View.VISIBLE
                thirdHandleDesc.visibility = View.VISIBLE
                thirdHandleHint.visibility = View.VISIBLE
                thirdHandleTip.visibility = View.VISIBLE
                thirdHandleNotice.visibility = View.VISIBLE
                thirdHandleLabel.visibility = View.VISIBLE
                thirdHandleInfo.visibility = View.VISIBLE
                // The agreement checkbox is hidden for third-party requests, and
                // refreshSubmitState then skips the checkbox test.
                cbAgreement.visibility = View.GONE
            } else {

                thirdHandleTitle.visibility = View.GONE
                thirdHandleDesc.visibility = View.GONE
                thirdHandleHint.visibility = View.GONE
                thirdHandleTip.visibility = View.GONE
                thirdHandleNotice.visibility = View.GONE
                thirdHandleLabel.visibility = View.GONE
                thirdHandleInfo.visibility = View.GONE
                cbAgreement.visibility = View.VISIBLE
            }
        }
    }

    override fun refreshSubmitState() {
        if (getViewModel().signUpRequestBean?.isThirdHandle() == true) {
            super.refreshSubmitState()
        } else {
            val pwd = getBinding().password.getInputText()

            // Length must be 8 to 16 inclusive; e.g. "Ab1!" has length 4 and fails whatever else
            // it contains.
            val isValidLength = pwd.length in 8..16
            getBinding().passwordTips.lengthTip.isSelected = isValidLength

            val hasLetter = PasswordCheckUtil.hasLetter(pwd)
            getBinding().passwordTips.letterTip.isSelected = hasLetter

            val hasNumber = PasswordCheckUtil.hasNumber(pwd)
            getBinding().passwordTips.numberTip.isSelected = hasNumber

            val hasSymbol = PasswordCheckUtil.hasSymbol(pwd)
            getBinding().passwordTips.specialTip.isSelected = hasSymbol

            val allRulesValid = isValidLength && hasLetter && hasNumber && hasSymbol

            // Each rule's tip is marked on its own, but submit needs every rule plus a checked
            // agreement.
            getBinding().submitButton.isEnabled = allRulesValid && getBinding().cbAgreement.isChecked
        }
    }
}
