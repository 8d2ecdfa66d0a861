/*
 * Top-level online-user response, whose data field may be null.
 */
package cn.com.valbenia.home.bean

data class UserOnlineBean(var data:UserOnlineData?)
