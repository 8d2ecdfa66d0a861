package unnamed

/**
 * Error for an invalid character, identified by [TYPE].
 */
class InvalidCharacterException : ti0(TYPE) {
    companion object {
        /**
         * [InvalidCharacterException] type constant.
         */
        @JvmField
        val TYPE: String = "androidx.credentials.TYPE_INVALID_CHARACTER_ERROR"
    }
}
