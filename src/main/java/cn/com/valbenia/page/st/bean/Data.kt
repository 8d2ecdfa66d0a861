/*
 * Holds a required AccountLevelDifference list; every other field defaults to null, zero or false,
 * so constructor calls may leave them out.
 */
package cn.com.valbenia.page.st.bean

data class Data(
    val accountLevelDifferenceList: List<AccountLevelDifference>,
    val isStarSignal: String? = null,
    val levelName: String? = null,
    val levelPosition: Int = 0,
    val status: String? = null,
    val commissionPaymentAccount: String? = null,
    val commissionPaymentAccountServerId: String? = null,
    val isAchieveNextTier: Boolean = false,
    val returnHeader: String? = null,
)
