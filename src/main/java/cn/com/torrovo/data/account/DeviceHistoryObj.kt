/*
 * Holds a nullable list of DeviceHistoryBean entries under obj.
 */
package cn.com.torrovo.data.account

import unnamed.DeviceHistoryBean

data class DeviceHistoryObj(
    var obj: List<DeviceHistoryBean>? = null
)
