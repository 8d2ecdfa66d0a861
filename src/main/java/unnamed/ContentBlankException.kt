/*
 * Declares an exception with a fixed message and an empty companion object.
 */
package unnamed

/**
 * 消息内容为空时抛出。
 */
class ContentBlankException : Exception("Message content is blank") {
    companion object
}
