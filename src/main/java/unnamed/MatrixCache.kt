package unnamed

import android.graphics.Matrix

/**
 * Caches the values of a matrix calculated by [updater] and of its inverse.
 *
 * @param updater Block that fills the matrix based on the value supplied to [computeMatrix]
 */
internal class MatrixCache(
    private val updater: (target: Any?, matrix: Matrix) -> Unit
) {

    /**
     * Memoized matrix to avoid repeated allocations
     */
    private var matrix: Matrix? = null

    /**
     * Matrix from the previous [computeMatrix] call, used to skip copying unchanged values
     */
    private var previousMatrix: Matrix? = null

    /**
     * [FloatArray] representation of the calculated matrix during [computeMatrix]
     */
    private var matrixValues: FloatArray? = null

    /**
     * Result of inverting the matrix calculated during [computeMatrix]
     */
    private var inverseValues: FloatArray? = null

    /**
     * Flag representing whether the matrix is currently invalid and needs to be updated before
     * it is used.
     */
    private var dirtyMatrix = true

    /**
     * Whether or not the inverse needs to be recomputed
     */
    private var dirtyInverse = true

    private var invertible = true

    // True if current matrix is invertible, otherwise false

    /**
     * Returns the inverse of the calculated matrix, or null if it is not invertible
     */
    fun getInverse(target: Any?): FloatArray? {
        // A single buffer is reused, so later calls overwrite an array returned earlier.
        val inverse = inverseValues ?: createMatrixValues().also {
            inverseValues = it
        }

        // The inverse is recomputed only after invalidate().
        if (dirtyInverse) {
            val matrix = computeMatrix(target)
            invertible = invertMatrix(matrix, inverse)
            dirtyInverse = false
        }

        // When the matrix isn't invertible, null is returned, but the buffer keeps whatever
        // invertMatrix wrote.
        return if (invertible) {
            return inverse
        } else {
            null
        }
    }

    /**
     * Returns the values of the matrix calculated for [target]
     */
    fun computeMatrix(target: Any?): FloatArray {
        val values = matrixValues ?: createMatrixValues().also { matrixValues = it }

        // While clean, target is ignored and updater is not called. Call invalidate() when the
        // target changes.
        if (!dirtyMatrix) {
            return values
        }

        val matrix = matrix ?: Matrix().also {
            matrix = it
        }

        updater(target, matrix)
        val previous = previousMatrix
        // Two Matrix objects alternate. The current one becomes previous, and the old previous
        // (null on the first pass) is the one filled on the next call. Equal matrices skip both
        // the copy and the swap.
        if (previous == null || matrix != previous) {
            copyMatrixValues(values, matrix)
            previousMatrix = matrix
            this.matrix = previous
        }
        dirtyMatrix = false
        return values
    }

    /**
     * Both flags are set, so the next getInverse also recomputes the matrix.
     */
    fun invalidate() {
        dirtyMatrix = true
        dirtyInverse = true
    }
}
