/*
 * Holds a single nullable challenge string and nothing else.
 */
package cn.com.torrovo.data.account

data class PasskeyRegisterData(
    var challenge: String? = null
)
