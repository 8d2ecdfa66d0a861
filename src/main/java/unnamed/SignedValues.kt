package unnamed

abstract class SignedValues {
    companion object {
        // Returns the given Int unchanged
        fun fromInt(value: Int): Int {
            return value
        }

        // Get the default value
        val defaultValue: Int
            get() = negativeOne

        /**
         * defaultValue reads negativeOne, so it is always -1.
         */
        val negativeOne: Int = fromInt(-1)
        val positiveOne: Int = fromInt(1)
    }
}
