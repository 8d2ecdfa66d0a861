package cn.com.torrovo.data.strategy

/**
 * Copy settings of a followed strategy: the same strategy and follower fields the copy form loads
 * (StStrategyCopyLoadData.Data).
 */
typealias StStrategyCopySettingsData = StStrategyCopyLoadData.Data
