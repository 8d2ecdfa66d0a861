/*
 * Holds the online-user obj; as a plain class, it compares by reference.
 */
package cn.com.valbenia.home.bean

class UserOnlineData(var obj: UserOnlineObj)
