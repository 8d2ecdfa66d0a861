/*
 * Creates, updates or deletes one price alert through the API, with settings the screen writes
 * into the public fields beforehand. The create/update request reads the product data, alert
 * settings and the id from alterData at call time, so those fields must be set before calling.
 * Both requests serialise their parameters to a JSON string and send it under a "data" key.
 * Outcomes reach the view as a DataEvent "success" or as an error toast or event.
 */
package cn.com.torrovo.profile.activity.pricealert.viewmodel

import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.data.pricealtert.ProduceAlterData
import cn.com.valbenia.common.utils.GsonUtil
import kotlin.math.pow
import unnamed.NumberUtil
import unnamed.ResourceUtil
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.apiService
import unnamed.compareStrings
import unnamed.request

class CreatePriceAlertViewModel : BaseViewModel() {

    var data: ShareProductData? = null
    var alterData: ProduceAlterData? = null

    var groupName : String ? = null
    var productName = ""

    var direction = "1"
    val percentLimitCount = 2

    var frequency = 0

    var alertType = 0

    var isEdit = false

    /**
     * Missing or unparsable digits become 0.
     */
    val digits get() = NumberUtil.toIntOrZero(data?.digits)

    val minPercent get() = 0.01.toString()

    /**
     * Smallest step at the symbol's precision: digits 5 gives 1/10^5, printed by Double.toString
     * as "1.0E-5"; digits 2 gives "0.01". Without data it is "0.0".
     */
    val minProfit
        get() = data?.let {
            (1 / 10.0.pow(it.digits.toDouble())).toString()
        } ?: "0.0"

    fun addOrUpdatePriceAlert(
        profit: String
    ) {
        // A value that compares equal to "0" is rejected with a toast before any request is sent.
        if (compareStrings(profit, "0") == 0) {
            ToastUtil.show(ResourceUtil.getString(R.string.input_value_must_be_greater_than_0))
            return
        }

        request({
            // pips scaled down by the symbol's digits
            val pips = if (data?.pips == 0) {
                0
            } else {
                // For example, pips 15 with digits 1 sends 1.5 points.
                NumberUtil.toIntOrZero(data?.pips) / 10.0.pow(
                    NumberUtil.toIntOrZero(data?.digits)
                )
            }

            val params = mapOf(
                "login" to UserSession.getLogin(),
                "serverId" to UserSession.getServerId(),
                "userId" to UserSession.getUserId(),
                "symbol" to data?.symbol,
                "groupName" to groupName,
                "points" to pips,
                "direction" to direction,
                "alertType" to alertType,
                "value" to profit,
                "frequency" to frequency,
                "enable" to "1",
                "id" to alterData?.id,
            )

            // The params map becomes a JSON string nested under "data", and that wrapper is
            // converted to a JsonObject for the call.
            val map = mapOf(
                "data" to GsonUtil.toJson(params)
            )
            return@request apiService()
                .addOrUpdatePriceWarn(
                    GsonUtil.getGson().toJsonTree(
                        map
                    ).asJsonObject
                )
        }, {
            // On failure, the code and message go to the view as an event rather than a toast.
            if (!it.isSuccess()) {
                sendEvent(DataEvent(it.code(), it.message()))
                return@request
            }

            // isEdit only chooses the toast text; both paths send the same request.
            if (isEdit) {
                ToastUtil.show(ResourceUtil.getString(R.string.alert_updated))
            } else {
                ToastUtil.show(ResourceUtil.getString(R.string.alert_added))
            }

            sendEvent(DataEvent("success"))
            return@request
        }, {

        }, true)
    }

    fun deletePriceWarn(

    ) {
        request({
            // Only the single id from alterData is deleted, wrapped in a list as "ids".
            val data = mapOf(
                "serverId" to UserSession.getServerId(),
                "ids" to listOf(alterData?.id)
            )

            val map = mapOf(
                "data" to GsonUtil.toJson(data)
            )
            return@request apiService()
                .deletePriceWarn(
                    GsonUtil.getGson().toJsonTree(
                        map
                    ).asJsonObject
                )
        }, {
            // Unlike add or update, a failure here shows the server message as a toast and sends
            // no event.
            if (!it.isSuccess()) {
                ToastUtil.show(it.message())
                return@request
            }

            ToastUtil.show(ResourceUtil.getString(R.string.alert_deleted))

            sendEvent(DataEvent("success"))
            return@request
        }, {

        })
    }
}
