package unnamed

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.page.user.accountManager.bean.ResetAccountBean
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Demo-account calls. Each one sends its params map to the path named in POST.
 */
interface MockAccountApi : TradingApi {

    @POST("addAndResetMock")
    fun addAndResetMock(
        @QueryMap params: HashMap<String, Any>
    ): Observable<BaseBean>

    @POST("resetAccount")
    fun resetAccount(@QueryMap params: HashMap<String, String>): Observable<ResetAccountBean>

    @POST("addMockAccount")
    fun addMockAccount(
        @QueryMap params: HashMap<String, Any>
    ): Observable<BaseBean>


}
