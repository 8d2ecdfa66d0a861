package unnamed

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import kotlinx.coroutines.Job

/**
 * The request form the profile view model uses: RequestLauncher.launch in the view model's scope,
 * the reply to onSuccess on the main thread, a failed call (no answer, unreadable answer) to
 * onError, dropped when none is given.
 */
object ApiRequest {

    fun <T> request(
        viewModel: BaseViewModel,
        block: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
    ): Job = RequestLauncher.launch(viewModel, block, onSuccess, onError)
}
