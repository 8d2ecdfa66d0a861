package cn.com.valbenia.page.st.bean

/**
 * One "highest" card of the copy-trading discover page: the avatars of its signal providers, the
 * card's title and its subtitle.
 */
data class HighestSignalData(
    val image: List<String>,
    val title: String,
    val subTitle: String
)
