package cn.com.torrovo.data.account

/**
 * One level of the verification centre (user/myVerificationCenter). status is the level's audit
 * status as the older centre reads it for levels 2 and 3 (AuthenticationActivity.Type_*): "0"
 * submitted, "1" pending, "2" completed, "3" rejected, "4" to resubmit; null not submitted yet.
 */
data class PrimaryDependOnLevel(
    var level: Int? = null,
    var status: String? = null
)
