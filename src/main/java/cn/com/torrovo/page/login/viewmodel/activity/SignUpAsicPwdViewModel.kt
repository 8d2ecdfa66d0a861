package cn.com.torrovo.page.login.viewmodel.activity

/** The password step's view model under the name its screen takes as type argument. */
typealias SignUpAsicPwdViewModel = SignUpAsicPwdViewModelMain
