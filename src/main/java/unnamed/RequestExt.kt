package unnamed

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import io.reactivex.Observable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Request helpers of the T view models and models.
 *
 * request/requestApi run a suspend call of a Retrofit interface in the view model's scope (so it
 * stops with the screen) and hand its reply to responseBlock on the main thread; a call that
 * fails (no answer, unreadable answer) goes to errorBlock instead. requestFlag/isShowDialog name
 * a request the screen would cover with its loading dialog; a view model has no way to the
 * screen's dialog here, so they change nothing.
 */
fun <T> BaseViewModel.request(
    request: suspend () -> T,
    responseBlock: (T) -> Unit,
    errorBlock: (Throwable) -> Unit = {},
    requestFlag: Boolean = false
): Job = viewModelScope.launch {
    requestsRunning++
    val response = try {
        request()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorBlock(e)
        return@launch
    } finally {
        requestsRunning--
    }
    responseBlock(response)
}

fun <T> BaseViewModel.requestApi(
    request: suspend () -> T,
    responseBlock: (T) -> Unit,
    isShowDialog: Boolean = false
): Job = request(request, responseBlock, {}, isShowDialog)

/** An RxJava call of ApiService2, run on the IO threads with its reply handed to observer on the main thread. */
@Suppress("UNCHECKED_CAST")
fun Observable<*>.request(observer: ResponseCallback<*>) {
    RequestHelper.subscribe(this as Observable<Any?>, observer as ResponseCallback<Any?>)
}

/** The trade server's order and product calls (price alerts among them). */
fun apiService(): TradeOrderApi = ApiProvider.tradeOrderApi()

/** A JSON request body of [json]. */
fun body(json: JsonObject): RequestBody = json.toString().toRequestBody("application/json".toMediaTypeOrNull())

/**
 * The trade server's request body: the session's trade token, login and server id with [fields]
 * (numbers as JSON numbers, the rest as strings), sent as {"data": "<that JSON>"}.
 */
fun tradeBody(vararg fields: Pair<String, Any>): RequestBody {
    val json = JsonObject().apply {
        addProperty("token", UserSession.getTradeToken())
        addProperty("login", UserSession.getLogin())
        addProperty("serverId", UserSession.getServerId())
        fields.forEach { (key, value) -> if (value is Number) addProperty(key, value) else addProperty(key, value.toString()) }
    }
    return body(JsonObject().apply { addProperty("data", json.toString()) })
}
