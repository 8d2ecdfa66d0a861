/*
 * Wraps a nullable title string so it can populate SelectTitleAdapter.
 */
package cn.com.valbenia.common.view

data class SelectTitle(val title: String?) : SelectTitleImpl {

    override fun getItemTitle(): String? {
        return title
    }

}
