package unnamed

import androidx.lifecycle.viewModelScope
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a suspend API call in the view model's scope and hands the reply to onSuccess on the main
 * thread; a call that fails (no answer, unreadable answer) goes to onError. With showLoading the
 * view model's loading dialog is shown for the call and, unless isAutoDismissDialog is false (then
 * the caller closes it), closed when the reply arrives.
 */
object RequestLauncher {

    fun <T> launch(
        viewModel: BaseViewModel,
        block: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        showLoading: Boolean = false,
        isAutoDismissDialog: Boolean = true,
    ): Job {
        if (showLoading) viewModel.showLoading()
        return viewModel.viewModelScope.launch {
            val response = try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (showLoading) viewModel.hideLoading()
                onError?.invoke(e)
                return@launch
            }
            if (showLoading && isAutoDismissDialog) viewModel.hideLoading()
            onSuccess(response)
        }
    }
}

/**
 * The short form the view models use: RequestLauncher.launch with isShowDialog for showLoading and
 * failed calls dropped.
 */
fun <T> BaseViewModel.launch(
    block: suspend () -> T,
    onSuccess: (T) -> Unit,
    isShowDialog: Boolean = false,
): Job = RequestLauncher.launch(this, block, onSuccess, showLoading = isShowDialog)
