/*
 * Represents trade sides as plain ints, buy 0 and sell 1, with identity conversion and equality.
 */
package unnamed

object TradeSide {
    val buy: Int
        get() = createFromInt(0)

    val sell: Int
        get() = createFromInt(1)

    fun createFromInt(side: Int): Int {
        return side
    }

    fun equalsValue(side: Int, other: Int): Boolean {
        return side == other
    }

}
