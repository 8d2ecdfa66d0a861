/*
 * Response body type extending BaseBean, carrying the question payload in data.
 */
package cn.com.valbenia.page.user.question.data

import cn.com.valbenia.common.base.BaseBean

data class QuestionBean(var data: QuestionData) : BaseBean()
