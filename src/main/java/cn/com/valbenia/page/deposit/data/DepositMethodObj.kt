/*
 * Maps a payment option from JSON via Gson and doubles as a row in a sectioned BRVAH list; every
 * property has a default, so no-argument construction works.
 */
package cn.com.valbenia.page.deposit.data

import com.chad.library.adapter.base.entity.SectionEntity
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DepositMethodObj(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("depositAging")
    var depositAging: String? = null,
    @SerializedName("depositType")
    var depositType: String? = null,
    @SerializedName("h5Path")
    var h5Path: String? = null,
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @SerializedName("idPoaStatus")
    var idPoaStatus: String? = null,
    @SerializedName("isPassIdPoa")
    var isPassIdPoa: Boolean? = null,
    @SerializedName("limitAmountMax")
    var limitAmountMax: String? = null,
    @SerializedName("limitAmountMin")
    var limitAmountMin: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("paymentMethod")
    var paymentMethod: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("typeCoupons")
    var typeCoupons: List<DepositCouponDetail>? = null,
    @SerializedName("vipTemp")
    var vipTemp: String? = null,

    var groupTitle: String? = null,
    override val isHeader: Boolean = false,
) : Serializable, SectionEntity
