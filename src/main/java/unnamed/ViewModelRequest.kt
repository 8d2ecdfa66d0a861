package unnamed

import androidx.lifecycle.viewModelScope
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs one API call of a view model in its viewModelScope and hands the reply to success on the
 * main thread. With showLoadingDialog the view model's loading shows while the call runs; it is
 * hidden when the reply comes, unless autoDismissDialog is false (success then hides it itself),
 * and always when the call fails (no reply), which ends without success.
 */
object ViewModelRequest {

    fun <T> requestNet(
        viewModel: BaseViewModel,
        block: suspend () -> T,
        success: (T) -> Unit,
        showLoadingDialog: Boolean = false,
        autoDismissDialog: Boolean = true
    ): Job = viewModel.viewModelScope.launch {
        if (showLoadingDialog) viewModel.showLoading()
        try {
            val result = block()
            if (showLoadingDialog && autoDismissDialog) viewModel.hideLoading()
            success(result)
        } catch (e: CancellationException) {
            if (showLoadingDialog) viewModel.hideLoading()
            throw e
        } catch (e: Exception) {
            if (showLoadingDialog) viewModel.hideLoading()
            e.printStackTrace()
        }
    }
}
