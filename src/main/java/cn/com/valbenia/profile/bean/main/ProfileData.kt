/*
 * Top-level profile response, in which data wraps obj holding the home data.
 */
package cn.com.valbenia.profile.bean.main

import cn.com.valbenia.common.socket.data.BaseData

data class ProfileData(
    val data: ProfileDataBean?
) : BaseData()
