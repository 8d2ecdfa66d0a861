package unnamed

/** The newer view models' way to the Retrofit interfaces: the same provider (ApiProvider). */
typealias ApiFactory = ApiProvider
