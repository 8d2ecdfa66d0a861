/*
 * Extends BaseStBean with a mutable list of FollowerData entries that starts as null.
 */
package cn.com.valbenia.page.st.bean

class PerformanceFollowerBean : BaseStBean() {

    var data:MutableList<FollowerData>?=null
}
