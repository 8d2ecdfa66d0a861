/*
 * Middle layer of the profile response, holding a nullable obj.
 */
package cn.com.valbenia.profile.bean.main

class ProfileDataBean(
    val obj: ProfileObjData?
)
