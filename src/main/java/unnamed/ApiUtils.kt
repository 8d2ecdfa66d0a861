package unnamed

/** The parameters every account-server request of the signed-in user carries. */
object ApiUtils {

    @JvmStatic
    fun getParams(): HashMap<String, String> = hashMapOf(
        "userId" to UserSession.getUserId(),
        "token" to UserSession.getToken()
    )
}
