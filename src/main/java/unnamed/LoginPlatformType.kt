package unnamed

/**
 * The third-party sign-ins the newer password page offers; id is the value its tabs hand to the page's
 * listener and the thirdpartyType the server knows the platform by (Facebook is 1 in every older call;
 * Google's 2 is taken here, no file names it).
 */
sealed class LoginPlatformType(val id: Int) {
    object FacebookLoginPlatformType : LoginPlatformType(1)
    object GoogleLoginPlatformType : LoginPlatformType(2)
}
