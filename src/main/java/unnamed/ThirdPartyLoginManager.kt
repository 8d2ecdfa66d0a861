package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import cn.com.torrovo.page.user.loginPwd.LoginPwdPresenterMain
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

/**
 * The third-party sign-in of the newer password page. login() ties the platform to the page, its
 * result helper and presenter; startGoogleSignIn() opens Google's account chooser for a result
 * (request code 1000, which the page hands back to handleSignInResult); the signed-in Google account
 * is then signed in to the app through the presenter (thirdparty/login, thirdpartyType 2).
 */
object ThirdPartyLoginManager {

    const val GOOGLE_SIGN_IN_REQUEST = 1000

    private val platform = Platform()

    fun getPlatform(): Platform? = platform

    fun handleSignInResult(task: Task<GoogleSignInAccount>) = platform.onGoogleSignIn(task)

    class Platform {
        private var context: Context? = null
        private var fragment: Fragment? = null
        private var statusHelper: SocialLoginHelper? = null
        private var presenter: LoginPwdPresenterMain? = null

        fun login(context: Context, fragment: Fragment, helper: SocialLoginHelper, presenter: LoginPwdPresenterMain) {
            this.context = context.applicationContext
            this.fragment = fragment
            this.statusHelper = helper
            this.presenter = presenter
        }

        fun attachStatusHelper(helper: SocialLoginHelper) {
            statusHelper = helper
        }

        fun startGoogleSignIn() {
            val page = fragment ?: return
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile().build()
            page.startActivityForResult(GoogleSignIn.getClient(page.requireContext(), options).signInIntent, GOOGLE_SIGN_IN_REQUEST)
        }

        /** A cancelled or failed Google sign-in (ApiException) ends the flow; an account is signed in to the app. */
        fun onGoogleSignIn(task: Task<GoogleSignInAccount>) {
            val account = try {
                task.getResult(ApiException::class.java)
            } catch (e: ApiException) {
                null
            } ?: return
            presenter?.thirdLoginApi(LoginPlatformType.GoogleLoginPlatformType.id.toString(), account.id.orEmpty(),
                account.email.orEmpty(), account.displayName.orEmpty(), account.photoUrl?.toString().orEmpty())
        }
    }
}
