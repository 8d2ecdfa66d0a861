/*
 * Drives the account-manager screen's prompts. Two confirmation dialogs offer a demo account, and
 * each passes the confirmed choice to a different presenter call. A nickname length check uses an
 * allowed range that depends on a rule type read from SpManager, and a live-guide hook starts the
 * presenter's account-type query. Requests and their results stay with mPresenter; this class only
 * builds dialogs and shows toasts.
 */
package cn.com.torrovo.page.user.accountManager

import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.dialog.GenericDialog
import cn.com.torrovo.data.account.AccountTradeBean
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import unnamed.ToastUtil

class AccountManagerActivity : AccountManagerActivityMain<AccountManagerPresenter, AccountManagerModel>() {

    /**
     * 开通模拟账户提示
     * */
    fun showOpenDemoAccountDialog() {
        // Only the end-button listener calls the presenter; no other button on this dialog starts
        // a request.
        val centerDialog = CenterActionDialog.Builder(this)
            .setContent(getString(R.string.do_you_open_demo_account))
            .setStartText(getString(R.string.not_now))
            .setEndText(getString(R.string.yes_confirm))
            .setOnEndListener {
                mPresenter.addDemoAccount()
            }
            .build()
        centerDialog.showDialog()
    }

    override fun openDemoGuide() {
        showOpenDemoAccountDialog()
    }

    override fun openDemoGuideForSignUp() {
        // Unlike the sign-in prompt, this one-button dialog confirms through addAndDemoAccount
        // rather than addDemoAccount.
        GenericDialog.Builder()
            .setOutsideCancelable(true)
            .setMessage(getString(R.string.do_you_open_demo_account))
            .setSingleButtonMode(true)
            .setSingleButtonTitle(getString(R.string.yes_confirm))
            .setSingleButtonListener {
                mPresenter.addAndDemoAccount()
            }
            .show(this)

    }

    /**
     * Only warns and returns nothing. With rule type "1" the length must lie in 4..20, so 3 warns
     * and 4 passes; any other rule type only caps it at 20, so 0 passes.
     */
    override fun validateNickNameLength(nickNameLength: Int) {
        if (SpManager.getNickNameRuleType() != "1") {
            nickNameLength.let {
                if (it > 20) {
                    ToastUtil.showToast(getString(R.string.enter_0_20_characters))
                    return
                }
            }
        } else {
            nickNameLength.let {
                if (it !in 4..20) {
                    ToastUtil.showToast(getString(R.string.enter_4_x_characters, "20"))
                    return
                }
            }
        }
    }

    /**
     * Opens the live-account guide at the user's opening step, as the open-live-account button does.
     */
    override fun openLiveGuide(bean: AccountTradeBean) {
        mPresenter.queryMT4AccountType()
    }

}
