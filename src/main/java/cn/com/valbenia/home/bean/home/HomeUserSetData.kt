package cn.com.valbenia.home.bean.home

/**
 * The user's chosen home-page items, as comma-separated tags.
 */
data class HomeUserSetData(
    val value: String? = null
)
