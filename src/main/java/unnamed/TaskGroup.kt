package unnamed

/**
 * The running requests of one piece of work, so they can be cancelled together.
 */
class TaskGroup {

    private val tasks = ArrayList<Dismissible>()

    /**
     * Keeps the handle of a request that has started.
     */
    fun handleError(dismissible: Dismissible) {
        tasks.add(dismissible)
    }

    fun cancelAll() {
        tasks.forEach { if (!it.isReady()) it.run() }
        tasks.clear()
    }
}
