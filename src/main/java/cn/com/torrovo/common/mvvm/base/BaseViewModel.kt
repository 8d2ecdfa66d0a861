package cn.com.torrovo.common.mvvm.base

import androidx.lifecycle.ViewModel

/**
 * Base of the T view models; requests run in viewModelScope, so they stop with the screen.
 */
open class BaseViewModel : ViewModel()
