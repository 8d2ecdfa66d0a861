package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import cn.com.torrovo.page.user.login.LoginActivity

/**
 * Guards an action that needs a signed-in user. Signed in, runIfLoggedIn returns false and the
 * caller goes on; signed out, it opens the login screen, keeps the action and returns true. The kept
 * action runs once the user is back signed in (runPending, called by the OptionalSortHelper bound
 * to the fragment).
 */
class LoginChecker(private val fragment: Fragment) {

    private var pending: (() -> Unit)? = null

    fun runIfLoggedIn(action: () -> Unit): Boolean {
        if (UserSession.isLoggedIn()) return false
        pending = action
        fragment.startActivity(Intent(fragment.requireContext(), LoginActivity::class.java))
        return true
    }

    /** runIfLoggedIn under the names the symbol pages call. */
    fun checkLogin(action: () -> Unit): Boolean = runIfLoggedIn(action)

    fun intercept(action: () -> Unit): Boolean = runIfLoggedIn(action)

    fun runPending() {
        val action = pending ?: return
        pending = null
        if (UserSession.isLoggedIn()) action()
    }
}
