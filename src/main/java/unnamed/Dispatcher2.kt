/*
 * Declares a dispatch contract that passes an integer state and a block receiving a Readiness,
 * plus named states One to Six that are plain Int values, with of returning its argument and
 * sameState comparing by equality.
 */
package unnamed

interface Dispatcher2 {
    fun dispatch(state: Int, block: (Readiness) -> Any?): Any?

    /**
     * 表示某个对象是否已“就绪”。
     */
    interface Readiness {
        val isReady: Boolean
    }

    abstract class StateConstants {
        /**
         * 状态值常量。
         */
        companion object {
            inline val One: Int get() = 1
            inline val Two: Int get() = 2
            inline val Three: Int get() = 3
            inline val Four: Int get() = 4
            inline val Five: Int get() = 5
            inline val Six: Int get() = 6
            inline fun of(value: Int): Int = value
            inline fun sameState(a: Int, b: Int): Boolean = a == b
        }
    }
}
