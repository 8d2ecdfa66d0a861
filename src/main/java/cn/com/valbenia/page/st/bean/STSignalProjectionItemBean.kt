package cn.com.valbenia.page.st.bean

/**
 * 信号详情 - model - 前向模拟
 */
class STSignalProjectionItemBean : BaseStBean() {
    /**
     * Null until set, so callers must check it before reading the projection.
     */
    var data: ProjectionObj? = null
}
