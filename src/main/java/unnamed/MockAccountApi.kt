package unnamed

import cn.com.torrovo.data.BaseBean
import cn.com.torrovo.data.account.ResetAccountBean
import java.util.HashMap

/**
 * Demo-account calls. Each one sends its params map to the path named in ApiPath.
 */
interface MockAccountApi : TradingApi {

    @ApiPath("addAndResetMock")
    fun addAndResetMock(
        @ParamMap params: HashMap<String, Any>
    ): ApiResult<BaseBean>

    @ApiPath("resetAccount")
    fun resetAccount(@ParamMap params: HashMap<String, String>): ApiResult<ResetAccountBean>

    @ApiPath("addMockAccount")
    fun addMockAccount(
        @ParamMap params: HashMap<String, Any>
    ): ApiResult<BaseBean>


}
