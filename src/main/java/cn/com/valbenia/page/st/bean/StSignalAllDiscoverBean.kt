package cn.com.valbenia.page.st.bean

/**
 * The four groups of the discover page, each the avatars of its providers.
 */
class StSignalAllDiscoverBean(val data: Data = Data()) : BaseStBean() {
    data class Data(
        val awesomeNinja: List<String> = emptyList(),
        val longTermWinner: List<String> = emptyList(),
        val monthStar: List<String> = emptyList(),
        val steadyWinner: List<String> = emptyList()
    )
}
