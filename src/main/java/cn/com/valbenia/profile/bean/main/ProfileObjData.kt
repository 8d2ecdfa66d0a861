/*
 * Profile object holding the home data, the address-proof flag, the sort entries and the new-user
 * icon.
 */
package cn.com.valbenia.profile.bean.main

class ProfileObjData(
    val myHome: ProfileMyHomeData?,
    val needUploadAddressProof: String?,
    val sort: List<ProfileSortData>?,
    val discountIcon: String?               // 新用户图标
)
