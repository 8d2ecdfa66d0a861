/*
 * Single-field holder nesting HomeObjData under obj; with no equals override, comparison is by
 * identity.
 */
package cn.com.valbenia.home.bean.home

class HomeDataBean(
    val obj: HomeObjData
) {
}
