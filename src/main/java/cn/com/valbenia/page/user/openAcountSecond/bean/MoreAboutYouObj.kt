/*
 * Holds two optional sections, asic and cima, both null by default.
 */
package cn.com.valbenia.page.user.openAcountSecond.bean

data class MoreAboutYouObj(

    var asic: AsicData? = null,
    var cima: CimaData? = null
)
