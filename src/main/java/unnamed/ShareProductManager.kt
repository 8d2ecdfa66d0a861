package unnamed

/** The newer screens' name for the shared product store: ShareDataManager holds the product groups and symbols. */
typealias ShareProductManager = ShareDataManager
