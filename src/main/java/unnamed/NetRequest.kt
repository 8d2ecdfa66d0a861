package unnamed

import androidx.lifecycle.viewModelScope
import android.util.Log
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Runs request in the view model's scope and hands its reply, as it came, to onResult. A failed
 * request (no network, bad reply) is logged and onResult is not called.
 */
fun <T> BaseViewModel.netRequestOriginal(request: suspend () -> T, onResult: (T) -> Unit) {
    viewModelScope.launch {
        val result = try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("NetRequest", "request failed: $e")
            return@launch
        }
        onResult(result)
    }
}
