package unnamed

/** What a sign-in hands the 2FA screen (extra "data"): the code-verification screen's bean with the 2FA fields. */
typealias TfaVerifyParamBean = VerificationBean
