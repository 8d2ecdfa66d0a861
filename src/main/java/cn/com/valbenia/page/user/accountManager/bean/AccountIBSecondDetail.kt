package cn.com.valbenia.page.user.accountManager.bean

/**
 * Details of a rebate (IB) account; amounts are held as String.
 */
data class AccountIBSecondDetail(
    var acountCd: String?,
    var currencyType: String?,
    var comsion: String?,       //佣金
    var todayComsion: String?,  //今日佣金
    var custNum: String?,       //客户数
    var lastLoginDate: String?
)
