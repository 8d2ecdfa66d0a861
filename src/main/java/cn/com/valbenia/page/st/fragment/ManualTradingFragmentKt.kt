/*
 * Argument key names ManualTradingFragment looks up in its arguments Bundle.
 */
@file:JvmName("ManualTradingFragmentKt")

package cn.com.valbenia.page.st.fragment

internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
