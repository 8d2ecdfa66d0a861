/*
 * Holds one optional ResetAccountDetail in obj, and has no no-argument constructor.
 */
package cn.com.valbenia.page.user.accountManager.bean

data class ResetAccountData(var obj: ResetAccountDetail?)
