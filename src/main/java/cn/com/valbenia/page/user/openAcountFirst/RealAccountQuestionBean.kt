/*
 * Holds one question id and its chosen answer ids, both nullable.
 */
package cn.com.valbenia.page.user.openAcountFirst

class RealAccountQuestionBean {
    var questionId: Int? = null
    var answers: List<Int>? = null
}
