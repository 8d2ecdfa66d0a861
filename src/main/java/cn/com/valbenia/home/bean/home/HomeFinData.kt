/*
 * One finance calendar item with display strings, a numeric id and publish timestamp; only
 * isRemind can change after construction.
 */
package cn.com.valbenia.home.bean.home

class HomeFinData(
    val dataId: Int,
    val importance: String,
    val title: String,
    val actualVal: String,
    val previous: String,
    val consensus: String,
    val timeShow: String,
    val publishDate: String,
    val pubTimeStamp: Long,
    var isRemind: Int
) {

}
