package cn.com.torrovo.page.login.activity

import unnamed.ActivityInputCodeBinding

/** The sign-up code screen the phone step opens once a code is sent. */
class InputCodeActivity : InputCodeActivityMain<ActivityInputCodeBinding>()
