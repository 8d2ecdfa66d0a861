/*
 * Groups thirteen option lists, each a nullable mutable list of MoreAboutYouDetail entries.
 */
package cn.com.valbenia.page.user.openAcountSecond.bean

/**
 * Every property defaults to null, so the no-argument constructor leaves all lists null. Readers
 * must null-check each one, and a missing list stays distinct from an empty one. As a data class,
 * its equality and copy cover all thirteen lists.
 */
data class CimaData(
    var listAnnualIncome: MutableList<MoreAboutYouDetail>? = null,

    var listEmploymentStatus: MutableList<MoreAboutYouDetail>? = null,

    var listSavingsAndInvestments: MutableList<MoreAboutYouDetail>? = null,

    var listSourceOfFunds: MutableList<MoreAboutYouDetail>? = null,

    var listAccountIdType: MutableList<MoreAboutYouDetail>? = null,

    var listAccountInvestDeposit: MutableList<MoreAboutYouDetail>? = null,

    var listAccountInvestmentexpAmountTradew: MutableList<MoreAboutYouDetail>? = null,

    var listAccountInvestmentexpDerivative: MutableList<MoreAboutYouDetail>? = null,

    var listAccountInvestmentexpLevfx: MutableList<MoreAboutYouDetail>? = null,

    var listAccountInvestmentexpSecurity: MutableList<MoreAboutYouDetail>? = null,

    var listAccountInvestmentexpTradew: MutableList<MoreAboutYouDetail>? = null,

    var listAccountInvestmentexpVol: MutableList<MoreAboutYouDetail>? = null,

    var listAccountTitle: MutableList<MoreAboutYouDetail>? = null

)
