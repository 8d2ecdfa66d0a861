package cn.com.torrovo.page.user.loginPwd

/** The password page's host, one screen under both names; its start page is the newer LoginPwdFragment (login_navigation). */
typealias LoginPwdActivity = cn.com.valbenia.page.user.loginPwd.LoginPwdActivity
