package unnamed

/** The newer version's name of the signed-in user's settings and state (UserSession). */
typealias AppSettings = UserSession
