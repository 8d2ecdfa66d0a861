/*
 * Holds the question list, which may be null when none arrive.
 */
package cn.com.valbenia.page.user.question.data

data class QuestionData(var obj: MutableList<QuestionObj>?)
