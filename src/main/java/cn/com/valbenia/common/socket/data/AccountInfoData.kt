package cn.com.valbenia.common.socket.data

/*账户信息*/
data class AccountInfoData(val obj: AccountInfoObj) : DealBaseData() {
}
