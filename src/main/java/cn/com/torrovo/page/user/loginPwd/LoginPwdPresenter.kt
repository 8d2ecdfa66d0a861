package cn.com.torrovo.page.user.loginPwd

/** The presenter of the newer password page (LoginPwdFragment): the newer login presenter as it stands. */
open class LoginPwdPresenter : LoginPwdPresenterMain()

/** The newer password page's model: the older login model its presenter's requests run on. */
typealias LoginPwdModel = cn.com.valbenia.page.user.loginPwd.LoginPwdModel
