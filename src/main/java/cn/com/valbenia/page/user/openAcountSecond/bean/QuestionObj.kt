/*
 * Pairs a question's nullable id, desc and priority with its mutable list of options.
 */
package cn.com.valbenia.page.user.openAcountSecond.bean

data class QuestionObj(

    var questionId: Int?,
    var desc: String?,
    var priority: String?,

    var questionOptions: MutableList<QuestionOption>
)
