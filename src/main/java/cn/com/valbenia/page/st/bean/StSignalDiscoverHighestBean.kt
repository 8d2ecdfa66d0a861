/*
 * Holds one block of discovery content: a wrapper around a list of signal records. Each record
 * carries performance statistics, profile fields and a monthly chart, and can act as a multi-type
 * list item through its itemType.
 */
package cn.com.valbenia.page.st.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Wraps one RandomHighestPositiveReturnRateSignal as a BaseStBean, so the records are reached
 * through data rather than through this class.
 */
class StSignalDiscoverHighestBean(val data: RandomHighestPositiveReturnRateSignal) : BaseStBean() {

    /**
     * Holds only the list; the type allows an empty list but not null, since the property is
     * non-nullable.
     */
    data class RandomHighestPositiveReturnRateSignal(
        val randomHighestPositiveReturnRateSignal: List<RandomHighestPositiveReturnRateSignalX>
    ) {
        /**
         * One signal record. Because it implements MultiItemEntity with itemType as a constructor
         * value, a multi-item adapter can pick each record's view type from its data. Copiers is a
         * Long, signalFansCount is a Double, and several rates such as returnRate are Strings, so
         * any formatting must follow each declared type.
         */
        data class RandomHighestPositiveReturnRateSignalX(
            val accountLevel: Double,
            val annualWinRate: Double,
            val copiedFunds: String,
            val copiers: Long,
            val country: String,
            val dailyReturnRate: Double,
            val followPortFolioId: String,
            val followerTotalTradeCount: Double,
            val halfYearReturnRate: Double,
            val halfYearlyWinRate: Double,
            val introduction: String,
            val isFollowed: Boolean,
            val isWatched: Boolean,
            val masterPortFolioId: String,
            val maxMonthlyLoss: String,
            val maxMonthlyReturnRate: String,
            val monthRiskBand: Double,
            val monthlyReturnRate: Double,
            val monthlyReturnRateChart: List<TimePoint>,
            val monthlyWinRate: Double,
            val profilePictureUrl: String,
            val quarterReturnRate: String,
            val quarterWinRate: Double,
            val returnRate: String,
            val riskBand: Double,
            val signalCreateTime: Double,
            val signalFaceStatus: String,
            val signalFansCount: Double,
            val signalId: String,
            val signalName: String,
            val signalWatchCount: Double,
            val top3FrequentTradeProducts: String,
            val totalTradeCount: Double, override val itemType: Int,
        ):MultiItemEntity
    }
}
