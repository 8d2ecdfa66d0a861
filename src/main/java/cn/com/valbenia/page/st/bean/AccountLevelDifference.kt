/*
 * Holds level-comparison values, mostly as strings, with defaults so a partly filled instance can
 * still be built.
 */
package cn.com.valbenia.page.st.bean

data class AccountLevelDifference(
    val currentAssetDifference: String = "",
    val currentFollowersDifference: String = "",
    val currentValueDifference: String = "",
    val startTradeTimeDifference: String? = null,
    val levelAsset: String = "",
    val levelFollowers: String? = null,
    val levelId: Int? =null,
    val levelName: String? = null,
    val levelPosition:Int = 0,
    val levelReward: String? = null,
    val levelStartTradeTime: String? = null,
    val levelValue: String? = null,
    val returnHeader: String? = null
) {
}
