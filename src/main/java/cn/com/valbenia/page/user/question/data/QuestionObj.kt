/*
 * One question: its label, its text and its answer options, each nullable.
 */
package cn.com.valbenia.page.user.question.data

class QuestionObj(var subjectGuid: String?, var description: String?, var answer: MutableList<String>?)
