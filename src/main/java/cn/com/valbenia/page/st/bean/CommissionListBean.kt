/*
 * Holds a nullable list of commission records on BaseStBean, which only this class can reassign.
 */
package cn.com.valbenia.page.st.bean

class CommissionListBean : BaseStBean() {
var data: List<CommissionListData>? = null
    private set

    data class CommissionListData(

        val asset: String?,
        val commissionAmount: Double,
        val date: String?,
        val id: Int?,

        var currency: String?,
        var claimRewardAccount: String?,
        var type: Boolean = false,
        var commissionMonth: Int?,
        var commissionYear: Int?,
    )
}
