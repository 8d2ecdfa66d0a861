/*
 * Declares an empty class with no members and no behavior.
 */
package cn.com.valbenia.page.user.register

class OpenAcountForthModel
