/*
 * Typed response of the account query: BaseData plus a nullable payload.
 */
package cn.com.valbenia.page.user.demoAccountSyn.data

import cn.com.valbenia.common.socket.data.BaseData

class DemoAccountBean(var data: DemoAccountData?) : BaseData() {

}
