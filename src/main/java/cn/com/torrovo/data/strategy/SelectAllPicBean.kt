package cn.com.torrovo.data.strategy

import cn.com.valbenia.common.base.BaseBean

/**
 * Default pictures a strategy can take as its avatar.
 */
data class SelectAllPicBean(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: List<Pic>? = null
    )

    /** One picture: the view model reads its url. */
    data class Pic(
        var url: String? = null
    )
}
