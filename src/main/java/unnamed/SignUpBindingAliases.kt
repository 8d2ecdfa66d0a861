package unnamed

/** The phone step's binding under the name the sign-up screen takes as type argument. */
typealias ActivitySignUpAsicBinding = SignUpAsicBinding

/** The password step's binding under the name its concrete screen takes as type argument. */
typealias SignUpAsicPwdBinding = ActivitySignUpAsicPwdBinding
