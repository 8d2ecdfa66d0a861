/*
 * Shows the disclaimer screen with the generic base view model; its only setup puts the disclaimer
 * string into the included title bar.
 */
package cn.com.torrovo.trade.activity

import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import unnamed.ActivityBatchCloseDisclaimerBinding

class BatchCloseDisclaimerActivity : BaseMvvmActivity<ActivityBatchCloseDisclaimerBinding, BaseViewModel>() {

    override fun initView() {
        binding.includedBinding.setTitle(getString(R.string.disclaimer))
    }
}
