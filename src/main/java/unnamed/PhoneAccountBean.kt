package unnamed

/** A phone number signed in with, for the login's history (AccountDbManager). */
class PhoneAccountBean {
    var phone: String? = null
}
