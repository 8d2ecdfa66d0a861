package cn.com.torrovo.data.account

data class OpenWalletData(
    var obj: Obj? = null
) {
    /** showWallet: the live account may be opened with a crypto wallet. */
    data class Obj(
        var showWallet: Boolean? = null
    )
}
