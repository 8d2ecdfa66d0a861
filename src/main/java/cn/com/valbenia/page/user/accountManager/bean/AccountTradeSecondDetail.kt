package cn.com.valbenia.page.user.accountManager.bean

/**
 * Every field is a nullable var, so any of them may be null and callers must check before use.
 * Amounts, ratios and times are held as String, so they must be parsed before any arithmetic.
 * Equality and copy cover all fields listed.
 */
data class AccountTradeSecondDetail(//账户详情对象
        var  acountCd:String?,      //账户编号
        var  currencyType:String?,  //币种
        var  equity:String?,        //净值
        var  guarantee:String?,     //保证金
        var  profit:String?,        //盈亏
        var  profitRate:String?,    //盈亏比例
        var  payRate:String?,       //保证金占用比例
        var  readyOnlyAccount:Boolean?,//是否是只读账户
        var  lastLoginDate:String?, //上次登录时间
        var  leverage:String?,      //杠杆比例
        var  accountId:String?,
        var  nickName:String?,
        var  profilePictureUrl :String?,//头像地址
        var followEquity :String?,//实际跟单净值
        var followProfit :String?,//实际跟单盈亏
        var returnRate :String?,//收益率
        var followFloatingPl :String?,//跟单浮动盈亏
        var followFreeMargin :String?,//跟单可用保证金
        var followMarginUsed :String?,//当前跟单账户用的保证金
        var totalHistoryProfit :String?,//当前历史盈亏
        var wholeHistoryProfit :String?,//总历史盈亏
        var marginLevel :String?,//保证金比
        var credit :String?,//信用点
        var floatingPl :String?,//浮动盈亏
        var freeMargin :String?,//可用保证金
        var masterPortfolioId :String?,//主账户组合id
        var marginUsed :String?,//当前账户使用的保证金
        var lastLogin :String?,//上次登录
        var serverAccountId :String?,//服务器账户id
      var serverId :String?,// 服务器id
        var isSignal :String?,
        var createTime :String?//创建时间
)
