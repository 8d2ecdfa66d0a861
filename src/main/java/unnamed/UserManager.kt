package unnamed

/** The newer version's session accessor is UserSession (token, login, server of the account). */
typealias UserManager = UserSession
