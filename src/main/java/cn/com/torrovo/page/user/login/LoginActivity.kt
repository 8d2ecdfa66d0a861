package cn.com.torrovo.page.user.login

import cn.com.torrovo.page.user.loginPwd.LoginPwdPresenterMain
import cn.com.valbenia.page.user.loginPwd.LoginPwdModel

/** The newer login screen with the presenter its code casts to (see LoginActivityMain). */
class LoginActivity : LoginActivityMain<LoginPwdPresenterMain, LoginPwdModel>()
