package cn.com.valbenia.home.bean.home

/**
 * An analysis headline on the home page; id opens the analysis.
 */
data class HomeAnalyData(
    val id: String? = null,
    val title: String = ""
)
