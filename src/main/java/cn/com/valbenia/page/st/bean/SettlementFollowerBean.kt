/*
 * Models a settlement response parsed by Gson, where each JSON key maps to a nullable string field
 * of the same name. Data holds totals for one settlement period together with a list of Breakdown
 * rows. Breakdown alone is Parcelable: writeToParcel writes its eight strings in constructor
 * order, and CREATOR reads them back in that same order to rebuild the row.
 */
package cn.com.valbenia.page.st.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

//跟随者

data class SettlementFollowerBean(
    @SerializedName("code")
    val code: String?,
    @SerializedName("data")
    val data: Data,
    @SerializedName("msg")
    val msg: String?
) {
    /**
     * Profit amounts and period bounds stay as raw strings, so any formatting or arithmetic falls
     * to the caller.
     */
    data class Data(
        @SerializedName("breakdown")
        val breakdown: List<Breakdown>?,
        @SerializedName("currentTotalProfit")
        val currentTotalProfit: String?,
        @SerializedName("lastTotalProfit")
        val lastTotalProfit: String?,
        @SerializedName("netProfit")
        val netProfit: String?,
        @SerializedName("pendingProfit")
        val pendingProfit: String?,
        @SerializedName("settlementEnd")
        val settlementEnd: String?,
        @SerializedName("settlementStart")
        val settlementStart: String?,
        @SerializedName("sharableProfit")
        val sharableProfit: String?,
        @SerializedName("totalSharedProfit")
        val totalSharedProfit: String?
    ) {
        /**
         * One row of the breakdown, carrying its own profit figures plus signalNickname,
         * profitSharePercentage and settleReason.
         */
        data class Breakdown(
            @SerializedName("currentTotalProfit")
            val currentTotalProfit: String?,
            @SerializedName("lastTotalProfit")
            val lastTotalProfit: String?,
            @SerializedName("netProfit")
            val netProfit: String?,
            @SerializedName("profitSharePercentage")
            val profitSharePercentage: String?,
            @SerializedName("settleReason")
            val settleReason: String?,
            @SerializedName("sharableProfit")
            val sharableProfit: String?,
            @SerializedName("signalNickname")
            val signalNickname: String?,
            @SerializedName("totalSharedProfit")
            val totalSharedProfit: String?
        ): Parcelable {
            /**
             * Returns 0 because only strings are written, with no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Parcel stores values by position, not by name, so this order must match
             * createFromParcel exactly; swapping two writes would silently swap those two fields
             * on the receiving side.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeString(currentTotalProfit)
                    writeString(lastTotalProfit)
                    writeString(netProfit)
                    writeString(profitSharePercentage)
                    writeString(settleReason)
                    writeString(sharableProfit)
                    writeString(signalNickname)
                    writeString(totalSharedProfit)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Breakdown> {
                    override fun createFromParcel(parcel: Parcel): Breakdown {
                        // Arguments follow constructor order to mirror writeToParcel, so the third
                        // read fills netProfit and the last fills totalSharedProfit.
                        return Breakdown(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                        )
                    }

                    // Returns an array of nulls of the requested size.
                    override fun newArray(size: Int): Array<Breakdown?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
