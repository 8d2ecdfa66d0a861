package unnamed

/** An e-mail signed in with, for the login's history (AccountDbManager). */
class EmailAccountBean {
    var email: String? = null
}
