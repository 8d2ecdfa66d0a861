package unnamed

internal class AccountRefresher(configuration: Configuration,
                                poolUpdater: Configuration.Pool
) : Configurator(configuration, poolUpdater) {
    /**
     * Pushes once at construction, so the pool reflects the configuration from the start.
     */
    init {
        updateIfChanged()
    }

    /**
     * Pushes the configuration's region and proxy to the pool updater.
     */
    fun updateIfChanged() {
        // Nothing to push to the empty pool updater
        if (poolUpdater == PoolDefaults.EMPTY) {
            return
        }
        // Region and proxy are sent together in a single update.
        val update = PoolUpdate(configuration.region, configuration.proxy)
        poolUpdater.update(update)
    }
}
