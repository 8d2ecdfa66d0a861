/*
 * Checked exception that carries only a message describing an interrupted request.
 */
package cn.com.valbenia.page.common

class InterruptRequestException(msg:String):Exception(msg) {
}
