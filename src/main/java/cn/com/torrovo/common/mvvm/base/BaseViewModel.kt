package cn.com.torrovo.common.mvvm.base

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.AppContextProvider
import unnamed.ResourceUtil

/**
 * Base of the T view models; requests run in viewModelScope, so they stop with the screen.
 */
open class BaseViewModel : ViewModel() {

    private val _eventFlow = MutableSharedFlow<Any>()

    /** One-off events for the screens (a DataEvent or a tag such as "select"), as sendEvent posts them. */
    val eventFlow: SharedFlow<Any> = _eventFlow

    fun sendEvent(event: Any) {
        viewModelScope.launch { _eventFlow.emit(event) }
    }

    /** The requests (request/requestApi) whose answer has not come yet; they run on the main thread. */
    var requestsRunning = 0

    private val _loadingLiveData = MutableLiveData<Boolean>()

    /** true while a request runs with a loading dialog; the screen (BaseMvvmActivity) shows or hides it. */
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    fun showLoading() {
        _loadingLiveData.value = true
    }

    fun hideLoading() {
        _loadingLiveData.value = false
    }

    /** The loading state under the name some screens observe it by (loadingChange.loadingEvent). */
    val loadingChange = LoadingChange(loadingLiveData)

    class LoadingChange(val loadingEvent: LiveData<Boolean>)

    fun getString(@StringRes resId: Int): String = ResourceUtil.getString(resId)

    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(AppContextProvider.getApp(), resId)
}
