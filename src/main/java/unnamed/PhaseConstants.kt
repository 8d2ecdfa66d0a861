/*
 * Holds phases 0 to 3 as plain Int values; phaseOf returns its argument unchanged and samePhase is
 * integer equality.
 */
package unnamed

/**
 * 统一管理【阶段/索引】相关的整数常量。
 */
internal abstract class PhaseConstants {
    companion object {


        // 阶段（Phase）常量
        val PHASE_ZERO = phaseOf(0)
        val PHASE_ONE = phaseOf(1)
        val PHASE_TWO = phaseOf(2)
        val PHASE_THREE = phaseOf(3)


        inline fun phaseOf(value: Int): Int = value
        inline fun samePhase(a: Int, b: Int): Boolean = a == b
    }

}
