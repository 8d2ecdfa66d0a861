/*
 * Declares an abstract presenter for loading and saving real-account information.
 */
package cn.com.torrovo.page.user.openAccountForth

import unnamed.BasePresenter

object OpenAcountForthContract {
    abstract class Presenter : BasePresenter() {
        abstract fun getRealInfo()

        abstract fun saveRealInfo()
    }
}
