/*
 * Adds a nullable Data payload to BaseStBean, null until assigned.
 */
package cn.com.valbenia.page.st.bean

class AccountLevelBean : BaseStBean() {
    var data: Data?=null

}
