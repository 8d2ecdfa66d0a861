/*
 * Holds a nullable QuestionObj list that must be passed explicitly, though null is allowed.
 */
package cn.com.valbenia.page.user.openAcountSecond.bean

class EmploymentData(
    var obj: MutableList<QuestionObj>?,
)
