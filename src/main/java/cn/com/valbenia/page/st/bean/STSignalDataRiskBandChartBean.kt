/*
 * Wraps a risk-band chart response holding drawdown figures for day, month and year, a band value,
 * and per-year lists of time points.
 */
package cn.com.valbenia.page.st.bean

import java.io.Serializable

/**
 * 信号详情 - model - 月度风险带图获取
 */
class STSignalDataRiskBandChartBean : BaseStBean() {
    var data: SignalDataRiskBand? = null

    /**
     * Properties are read-only and have no defaults, so all five must be passed when constructing.
     */
    data class SignalDataRiskBand(
        val maxDrawDownDay: String?,
        val maxDrawDownMonth: String?,
        val maxDrawDownYear: String?,
        val monthlyRiskbandChartList: List<MonthlyRiskbandChart?>?,
        val riskband: Int?
    ) : Serializable {
        /**
         * Holds one year's points; the list, its entries and the year may each be null.
         */
        data class MonthlyRiskbandChart(
            val timePoints: ArrayList<TimePoint?>?,
            val year: Int?
        ) : Serializable
    }
}
