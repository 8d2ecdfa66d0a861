/*
 * Groups five mutable lists of MoreAboutYouDetail entries, one per category; each list defaults to
 * null, so readers must handle a missing list.
 */
package cn.com.valbenia.page.user.openAcountSecond.bean

data class AsicData(
    var listEmploymentStatus: MutableList<MoreAboutYouDetail>? = null,
    var listAnnualIncome: MutableList<MoreAboutYouDetail>? = null,
    var listSavingsAndInvestments: MutableList<MoreAboutYouDetail>? = null,
    var listSourceOfFunds: MutableList<MoreAboutYouDetail>? = null,
    var listIndustry: MutableList<MoreAboutYouDetail>? = null
)
