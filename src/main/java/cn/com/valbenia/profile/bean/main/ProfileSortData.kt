/*
 * Sort entry with an integer order value and an optional start date string.
 */
package cn.com.valbenia.profile.bean.main

class ProfileSortData(
    val sort: Int,
    val dataStartDate: String?
)
