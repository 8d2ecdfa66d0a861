/*
 * Carries a signal id with optional follow and watch flags that stay null when not given.
 */
package cn.com.valbenia.signals.event

class StSuccessEvent (
    val signalId: String?,
    val isFollow: Boolean? = null,
    val isWatch: Boolean? = null
)
