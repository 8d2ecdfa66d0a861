/*
 * Holds the list of analysis items inside an AnalysesData response.
 */
package cn.com.valbenia.signals.bean.analyses

class AnalysesDataBean (
    val obj: List<AnalysesObjData>
)
