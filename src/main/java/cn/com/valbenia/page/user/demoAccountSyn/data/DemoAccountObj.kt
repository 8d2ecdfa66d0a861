/*
 * Holds a nullable flag and the nullable list of account rows.
 */
package cn.com.valbenia.page.user.demoAccountSyn.data

data class DemoAccountObj(var isSycMockAccount:Boolean?, var list:List<DemoAccountDetail>?)
