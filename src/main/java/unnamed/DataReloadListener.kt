package unnamed

/**
 * A page that loads its data again when asked (after the shared data was reset).
 */
interface DataReloadListener {
    fun onReload()
}
