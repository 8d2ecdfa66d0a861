package cn.com.torrovo.trade.activity

import androidx.viewbinding.ViewBinding
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.mvvm.base.BaseMvvmBindingActivity
import cn.com.torrovo.common.mvvm.base.BaseViewModel

/** The screen's binding, in the getter form the trade screens call. */
internal fun <VB : ViewBinding> BaseMvvmBindingActivity<VB>.getBinding(): VB = binding

/** The screen's view model, in the getter form the trade screens call. */
internal fun <VM : BaseViewModel> BaseMvvmActivity<*, VM>.getViewModel(): VM = mViewModel
