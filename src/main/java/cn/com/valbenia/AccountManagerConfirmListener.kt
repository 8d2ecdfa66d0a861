/*
 * Handles a BaseDialog's buttons. Confirm opens AccountManagerActivity with is_from set to 2, and
 * cancel has no action.
 */
package cn.com.valbenia

import cn.com.torrovo.MainActivity
import android.os.Bundle
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity

/**
 * 跳转账户管理
 *
 */
internal class AccountManagerConfirmListener constructor(
    private val activity: MainActivity
) : BaseDialog.CancelButtonListener() {
    override fun onConfirmButtonListener() {
        val bundle = Bundle()
        bundle.putInt("is_from", 2)
        activity.openActivity(AccountManagerActivity::class.java, bundle)
    }

    override fun onCancelButtonListener() {

    }
}
