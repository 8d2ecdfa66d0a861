/*
 * Middle layer of the mobile response, holding a nullable obj.
 */
package cn.com.valbenia.profile.bean.changePwd

class GetMobileData(
    var obj: GetMobileObj?
)
