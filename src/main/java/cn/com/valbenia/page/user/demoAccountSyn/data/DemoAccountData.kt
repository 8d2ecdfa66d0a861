/*
 * Nullable obj layer between the query response and its account list.
 */
package cn.com.valbenia.page.user.demoAccountSyn.data

data class DemoAccountData (var obj: DemoAccountObj?)
