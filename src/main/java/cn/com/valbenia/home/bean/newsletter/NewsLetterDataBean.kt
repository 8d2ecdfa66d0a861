/*
 * Holds the mutable list of newsletter entries under the obj field.
 */
package cn.com.valbenia.home.bean.newsletter

class NewsLetterDataBean(val obj: MutableList<NewsLetterObjData>)
