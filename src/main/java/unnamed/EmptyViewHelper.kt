package unnamed

/** The symbol search's guard of the favourite star: a signed-out user goes to log in first. */
typealias EmptyViewHelper = LoginChecker
