package unnamed

import cn.com.torrovo.data.StringBean
import cn.com.torrovo.data.strategy.StStrategyCopyLoadData
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The copy-trading server's calls of a strategy copy: the form data before a copy (submit-load),
 * the copy itself (submit), and a copy's settings, read and updated. The form fields go as one
 * JSON body.
 */
class StrategyCopyRepository {

    private val api: TradingApi
        get() = ApiService2.stService()

    fun strategyCopySettings(type: String, portfolioId: String): Observable<StStrategyCopyLoadData> =
        api.strategyCopySettings(type, portfolioId)

    fun strategyCopyUpdate(param: HashMap<String, String>): Observable<StringBean> =
        api.strategyCopyUpdate(body(param))

    fun strategyCopySubmitLoad(strategyId: String, accountId: String): Observable<StStrategyCopyLoadData> =
        api.strategyCopySubmitLoad(strategyId, accountId)

    fun strategyCopySubmit(param: HashMap<String, String>): Observable<StringBean> =
        api.strategyCopySubmit(body(param))

    private fun body(param: Map<String, String>): RequestBody =
        JSONObject(param).toString().toRequestBody("application/json".toMediaTypeOrNull())
}
