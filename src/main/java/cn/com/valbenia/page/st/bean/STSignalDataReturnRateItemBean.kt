package cn.com.valbenia.page.st.bean

/**
 * 信号详情 - model - 月度收益率
 */
class STSignalDataReturnRateItemBean : BaseStBean() {
    var data: MonthlyReturnRate? = null
}
