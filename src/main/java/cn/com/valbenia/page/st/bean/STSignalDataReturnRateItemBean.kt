package cn.com.valbenia.page.st.bean

/**
 * 信号详情 - model - 月度收益率
 */
class STSignalDataReturnRateItemBean : BaseData() {
    /**
     * Unlike its sibling signal beans, this class extends BaseData rather than BaseStBean.
     */
    var data: MonthlyReturnRate? = null
}
