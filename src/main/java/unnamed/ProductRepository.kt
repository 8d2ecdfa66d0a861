package unnamed

/** The newer version's name of the shared product list (ShareDataManager). */
typealias ProductRepository = ShareDataManager
