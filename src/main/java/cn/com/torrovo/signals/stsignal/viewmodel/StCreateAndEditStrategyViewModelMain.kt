/*
 * Holds the state of a strategy create/edit screen: a working `strategy`, an `oldStrategy` backup
 * and a `type` mode string. Each `*Api` method builds a suspend call, hands it to
 * `RequestHelper.request`, and on success updates that state and sends a `DataEvent` whose tag
 * comes from the companion object. Failed responses show the server message as a toast, except
 * create and update, which go through `parseData`. Drafts are kept as a list in `SpManager` and
 * matched by `localCreateTime`. `save` writes the current strategy into that list, and a
 * successful create removes it again.
 */
package cn.com.torrovo.signals.stsignal.viewmodel

import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.strategy.StrategyBean
import cn.com.torrovo.profile.adapter.SelectBean
import cn.com.valbenia.common.utils.GsonUtil
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiFactory
import unnamed.DecimalFormatUtils
import unnamed.LogUtil
import unnamed.RequestHelper
import unnamed.ResourceUtil
import unnamed.ToastUtil
import unnamed.UserSession

/**
 * Open, so subclasses can override members such as `minInvestedValue`.
 */
open class StCreateAndEditStrategyViewModelMain : BaseViewModel() {

    // 类型，如 "create"、"open_edit"
    var type: String = "create"

    // 存储当前创建策略数据
    var strategy = StrategyBean()

    // 存储编辑前数据（备份）
    var oldStrategy = StrategyBean()


    /**
     * 判断当前是否为编辑；（非新建）
     */
    fun isEditStrategy(): Boolean {
        // Any value other than "create" counts as editing, so "open_edit" returns true here and
        // also in `isEditOpenStrategy`.
        return type != "create"
    }

    fun isEditOpenStrategy() : Boolean {
        return type == "open_edit"
    }

    /**
     * 跟随策略, 根据货币获取最小投资额
     */
    open fun minInvestedValue() : Int{
        // 50 is the fallback for any currency not listed below. For example, "USD" gives 50, "JPY"
        // gives 7000 and "HKD" gives 400.
        var value = 50
        // The account currency on the strategy wins, and the session default is used only when it
        // is null.
        val currency = strategy.loginAccountCurrency ?: UserSession.getDefaultCurrency()
        when (currency) {
            "USC","INR" -> value = 4000
            "JPY" -> value = 7000
            "HKD" -> value = 400
        }
        return value
    }

    /*实盘账号列表*/
    fun getLiveAccountApi(isShowLoad: Boolean = true) {
        val apiRequester = suspend {
            ApiFactory.apiService().getAccounts(
                UserSession.getToken()
            )
        }

        // The account list is passed on as event data without being stored in the view model.
        RequestHelper.request(
            viewModel = this@StCreateAndEditStrategyViewModelMain,
            apiCall = apiRequester,
            onSuccess = { response ->
                if (response.isSuccess().not()) {
                    ToastUtil.show(response.message())
                    return@request
                }
                sendEvent(
                    DataEvent(
                        tag = EVENT_GET_LIVE_ACCOUNT_LIST,
                        data = response.data?.obj
                    )
                )
            },
            useLoadingDialog = isShowLoad
        )
    }

    /*头像列表*/
    fun getAllPicApi(isShowLoad: Boolean = true) {
        val apiRequester = suspend {
            ApiFactory.apiService().selectAllPic()
        }

        RequestHelper.request(
            viewModel = this@StCreateAndEditStrategyViewModelMain,
            apiCall = apiRequester,
            onSuccess = { response ->
                if (response.isSuccess().not()) {
                    ToastUtil.show(response.message())
                    return@request
                }
                // 未设置头像时随机选取一个
                if (strategy.avatar.isNullOrBlank()) {
                    // Nothing is set if the list is empty or null, or if the chosen item has a
                    // null url.
                    response.data?.obj?.randomOrNull()?.let { randomAvatar ->
                        randomAvatar.url?.let {
                            strategy.avatar = it
                            // The random avatar is written to both copies, so the working strategy
                            // and the backup stay equal on avatar.
                            oldStrategy.avatar = it
                        }
                    }
                }
                sendEvent(
                    DataEvent(EVENT_GET_AVATAR_LIST, response.data?.obj)
                )
            },
            useLoadingDialog = isShowLoad
        )
    }

    /*创建策略*/
    fun createStrategyApi() {
        // The account id is written before serializing, so the JSON sent includes the current
        // session account.
        strategy.loginAccountId = UserSession.getAccountId()

        val apiRequester = suspend {
            ApiFactory.strategyTradeApi()
                .createStrategyWithAccount((GsonUtil.getGson().toJsonTree(strategy).asJsonObject))
        }

        RequestHelper.request(
            viewModel = this@StCreateAndEditStrategyViewModelMain,
            apiCall = apiRequester,
            onSuccess = { response ->
                if (response.isSuccess().not()) {
                    // On failure the strategy and drafts stay as they are, so the user can retry.
                    parseData(response)
                    return@request
                }
                clearCurrentStrategy()
                sendEvent(DataEvent(EVENT_CREATE_STRATEGY_SUCCESS))
            },
            useLoadingDialog = true
        )
    }

    /*修改策略*/
    fun updateStrategyApi(value: StrategyBean) {
        // Sends the given bean rather than `strategy`, and leaves drafts and `oldStrategy`
        // untouched.
        val apiRequester = suspend {
            ApiFactory.strategyTradeApi()
                .updateStrategy(GsonUtil.getGson().toJsonTree(value).asJsonObject)
        }

        RequestHelper.request(
            viewModel = this@StCreateAndEditStrategyViewModelMain,
            apiCall = apiRequester,
            onSuccess = { response ->
                if (!response.isSuccess()) {
                    parseData(response)
                    return@request
                }
                sendEvent(DataEvent(EVENT_UPDATE_STRATEGY_SUCCESS))
            },
            useLoadingDialog = true
        )
    }

    // 解析错误码
    private fun parseData(data: ApiResponse<*>) {
        // Only these two codes get their own events, which the screen can handle separately. Every
        // other code shows the server message.
        when (data.code()) {
            "10583" -> {
                sendEvent(DataEvent(EVENT_CONFIG_STRATEGY_FAIL_10583))
            }
            "10585" -> {
                sendEvent(DataEvent(EVENT_CONFIG_STRATEGY_FAIL_10585))
            }
            else -> {
                ToastUtil.show(data.message())
            }
        }
    }

    // 策略规则展示取值处理
    fun strategyGetProfitShareCycleTypeApi() {
        val apiRequester = suspend {
            ApiFactory.strategyTradeApi().getProfitShareCycleType()
        }

        RequestHelper.request(
            viewModel = this@StCreateAndEditStrategyViewModelMain,
            apiCall = apiRequester,
            onSuccess = { response ->
                if (response.isSuccess().not()) {
                    ToastUtil.show(response.message())
                    return@request
                }
                val realTypeList = response.data?.split(",")
                val list = realTypeList?.map { createProfitCycleTypeData(it) } ?: emptyList()
                sendEvent(DataEvent(EVENT_PROFIT_CYCLE_TYPE, list.toMutableList()))
            },
        )
    }

    // 查看详情
    fun strategyDetailApi(isShowLoad: Boolean = true) {
        // `strategyId` must already be set on `strategy` before this is called.
        val param = hashMapOf(
            "strategyId" to strategy.strategyId,
            //获取当前的用户id
            "stUserId" to UserSession.getStUserId()
        )
        val body = GsonUtil.getGson().toJsonTree(param).asJsonObject

        val apiRequester = suspend {
            ApiFactory.strategyTradeApi().loadStrategy(data = body)
        }

        RequestHelper.request(
            viewModel = this@StCreateAndEditStrategyViewModelMain,
            apiCall = apiRequester,
            onSuccess = { response ->
                if (response.isSuccess().not()) {
                    ToastUtil.show(response.message())
                    return@request
                }
                response.data?.let {
                    // Rounding scales are 0, 2 and 1 decimals for investment, lots and lots
                    // multiple.
                    it.minInvestmentPerCopy = DecimalFormatUtils.roundToScale(it.minInvestmentPerCopy, 0)
                    it.minLotsPerOrder = DecimalFormatUtils.roundToScale(it.minLotsPerOrder, 2)
                    it.minLotsMultiplePerOrder = DecimalFormatUtils.roundToScale(it.minLotsMultiplePerOrder, 1)
                    // Both fields get separate copies of the loaded bean, so edits to `strategy`
                    // do not show up in `oldStrategy`.
                    oldStrategy = it.copy()
                    strategy = it.copy()
                }
                sendEvent(DataEvent(EVENT_REFRESH_STRATEGY_UI))
            },
            useLoadingDialog = isShowLoad,
        )
    }

    // 删除当前草稿箱的创建策略，
    private fun clearCurrentStrategy() {
        // A missing draft list is treated as empty.
        val strategyList = SpManager.getStrategyListDraft() ?: arrayListOf()
        val currentStrategy = strategy

        var cureentPosition =
            strategyList.indexOfFirst { it.localCreateTime == currentStrategy.localCreateTime }
        // If no draft matches, the list is written back unchanged.
        if (cureentPosition != -1 && cureentPosition < strategyList.size) {
            //列表里存在
            strategyList.removeAt(cureentPosition)
        }
        SpManager.setStrategyListDraft(strategyList)

    }

    // 存储草稿箱数据
    fun save(): Boolean {
        // 获取策略数组
        val strategyList = SpManager.getStrategyListDraft() ?: arrayListOf()
        // 获取当前 策略
        val currentStrategy = strategy

        // 设置策略创建时间
        if (currentStrategy.localCreateTime == null) {
            // The first save stamps a creation time, which then serves as the draft's identity.
            currentStrategy.localCreateTime = System.currentTimeMillis()
        }
        // Drafts are matched only by `localCreateTime`, not by any server id.
        var cureentPosition =
            strategyList.indexOfFirst { it.localCreateTime == currentStrategy.localCreateTime }
        //数组存在进去修改
        if (cureentPosition != -1 && cureentPosition < strategyList.size) {
            //列表里存在
            currentStrategy.localCreateTime = System.currentTimeMillis()
            // A draft that is already saved gets a new timestamp and moves to the end of the list.
            // For example, saving A (t1) and then B (t2), and then re-saving A, gives [B(t2),
            // A(t3)].
            strategyList.removeAt(cureentPosition)
            strategyList.add(currentStrategy)
        } else {
            //列表里不存在,直接插入
            strategyList.add(currentStrategy)
        }
        SpManager.setStrategyListDraft(strategyList)
        // Always returns true, because no step here reports failure.
        return true
    }

    /**
     * 上传头像
     */
    fun uploadAvatarApi(inputStream: InputStream) {
        var body: MultipartBody? = null
        // The stream is read fully into memory. A failure while reading or building is caught here
        // rather than thrown.
        runCatching {
            body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "token", UserSession.getToken()
                )
                .addFormDataPart(
                    "imgFile",
                    "Avatar" + System.currentTimeMillis() + ".jpg",
                    inputStream.readBytes()
                        .toRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
                .build()
        }.onFailure {
            LogUtil.logError(it)
            hideLoading()
            ToastUtil.show("Failed to get the file")
            // This returns from `uploadAvatarApi` itself, so the `body!!` below only runs when
            // building succeeded.
            return
        }

        val apiRequester = suspend {
            // The form holds the session token plus the image under "imgFile", named "Avatar" plus
            // the current millis plus ".jpg".
            ApiFactory.apiService().uploadFile(body!!)
        }

        RequestHelper.request(
            viewModel = this@StCreateAndEditStrategyViewModelMain,
            apiCall = apiRequester,
            onSuccess = { response ->
                if (response.isSuccess().not()) {
                    ToastUtil.show(response.message())
                    return@request
                }
                strategy.avatar = response.data?.obj?.imgFileoos
                sendEvent(
                    DataEvent(
                        EVENT_UPLOAD_AVATAR_SUCCESS,
                        strategy.avatar
                    )
                )
            },
            useLoadingDialog = true,
        )
    }

    fun createProfitCycleTypeData(type: String): SelectBean {
        // Any code other than "1" or "2" maps to Monthly with code "3". For example, " 2" with a
        // space, or "4", both become Monthly.
        return when (type) {
            "1" -> SelectBean(ResourceUtil.getString(R.string.daily), "1")
            "2" -> SelectBean(ResourceUtil.getString(R.string.weekly), "2")
            else -> SelectBean(ResourceUtil.getString(R.string.monthly), "3")
        }
    }


    companion object {
        // 基本设置构建头像列表
        const val EVENT_GET_AVATAR_LIST = "event_get_avatar_list"
        const val EVENT_GET_LIVE_ACCOUNT_LIST = "event_get_live_account_list"

        // 上传头像相关
        const val EVENT_UPLOAD_AVATAR_SUCCESS = "event_upload_avatar_success"

        // 查看详情
        const val EVENT_REFRESH_STRATEGY_UI = "event_refresh_strategy_ui"

        // 构建结算周期列表
        const val KEY_DAILY = "1"
        /**
         * These values match the codes produced in `createProfitCycleTypeData`.
         */
        const val KEY_WEEKLY = "2"
        const val KEY_MONTHLY = "3"
        const val EVENT_PROFIT_CYCLE_TYPE = "event_profit_cycle_type"

        // 策略相关
        const val EVENT_CREATE_STRATEGY_SUCCESS = "event_create_strategy_success"   // 创建成功
        /**
         * These tags are sent only from `parseData`, on a failed create or update.
         */
        const val EVENT_CONFIG_STRATEGY_FAIL_10583 = "event_config_strategy_fail_10583"  // 创建、编辑失败：10583
        const val EVENT_CONFIG_STRATEGY_FAIL_10585 = "event_config_strategy_fail_10585"  // 创建、编辑失败：10585
        const val EVENT_UPDATE_STRATEGY_SUCCESS = "event_update_strategy_success"    // 编辑成功
    }

}
