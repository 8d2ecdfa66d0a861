/*
 * Wraps a fund-curve response whose payload is a nullable list of time points.
 */
package cn.com.valbenia.page.st.bean

/**
 * 资金曲线
 */
class STSignalDataFundItemBean : BaseStBean() {
    var data: ArrayList<TimePoint>? = null
}
