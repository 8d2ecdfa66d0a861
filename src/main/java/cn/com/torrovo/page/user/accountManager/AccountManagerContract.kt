/*
 * Extends the shared account-manager contract with demo-account operations. The Model adds
 * requests to create, add and reset demo accounts, each returning a Dismissible, and the Presenter
 * adds the two no-argument calls the activity's confirmation dialogs invoke.
 */
package cn.com.torrovo.page.user.accountManager

import java.util.HashMap
import unnamed.Dismissible
import unnamed.ResponseCallback

interface AccountManagerContract {
    interface Model : AccountManagerContractMain.ModelMain {
        fun addAndDemoAccount(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback
        ): Dismissible

        fun addDemoAccount(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback
        ): Dismissible

        fun resetDemoAccount(
            map: HashMap<String, String>,
            baseObserver: ResponseCallback
        ): Dismissible
    }

    abstract class Presenter : AccountManagerContractMain.PresenterMain() {
        abstract fun addAndDemoAccount()
        abstract fun addDemoAccount()
    }
}
