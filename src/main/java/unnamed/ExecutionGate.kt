package unnamed

class ExecutionGate(
    private val delegate: BlockExecutor
) : BlockExecutor {

    private val gate = ExecutionMutex()

    // Waits until the gate is open, then hands the block on to the delegate.
    override suspend fun <R> execute(block: (Long) -> R): R {
        gate.await()
        return delegate.execute(block)
    }

    fun pause() = gate.close()
    fun resume() = gate.open()
}
