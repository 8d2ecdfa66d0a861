package unnamed

internal class JsonPathTracker {

    // Marker that replaces a pending map key; skipped when the path is built.
    private object Sentinel

    /**
     * Per-level state kept in [indices]:
     * -1 -> no element index has been set yet.
     * -2 -> the level holds a map key in [stack] instead of a descriptor.
     * otherwise -> the current element index of the descriptor in [stack].
     */
    private var stack: Array<Any?> = arrayOfNulls(8)
    private var indices: IntArray = IntArray(8) { -1 }
    private var top: Int = -1

    /**
     * An xM2 entry renders as "[index]" when d() is ii3.b.a, and otherwise as "." followed by
     * f(index). A plain value renders as "['key']". For example, a ii3.b.a level with index 2
     * gives "$[2]".
     */
    fun buildPath(): String = buildString {
        append("$")
        for (i in 0..top) {
            when (val item = stack[i]) {
                is xM2 -> when (item.d()) {
                    ii3.b.a -> if (indices[i] != -1) append("[").append(indices[i]).append("]")
                    else -> if (indices[i] >= 0) append(".").append(item.f(indices[i]))
                }

                Sentinel -> {}
                else -> append("[").append("'").append(item).append("'").append("]")
            }
        }
    }

    fun pop() {
        // A key level sits on top of the level that owns it, so one pop removes both. The reset to
        // -1 stops a later push into this slot from being read as a key level.
        if (indices[top] == -2) {
            indices[top] = -1
            top--
        }

        if (top != -1) top--
    }

    fun push(m: xM2) {
        if (++top == stack.size) grow()
        stack[top] = m
    }

    fun setNullValue() {
        // Only a pending key is replaced. Sentinel keeps the level but drops it from the built
        // path.
        if (indices[top] == -2) {
            stack[top] = Sentinel
        }
    }

    private fun grow() {
        // This runs when top equals the size, so it doubles the capacity, for example from 8 to
        // 16.
        val newCapacity = top * 2
        stack = stack.copyOf(newCapacity)
        indices = indices.copyOf(newCapacity).also { it.fill(-1, top, newCapacity) }
    }

    fun pushValue(o: Any?) {
        // A new key on a level that already holds a key replaces it in place instead of stacking
        // another level.
        if (indices[top] != -2) {
            if (++top == stack.size) grow()
        }
        stack[top] = o
        indices[top] = -2
    }

    fun setIndex(i: Int) {
        indices[top] = i
    }

    override fun toString(): String = buildPath()
}
