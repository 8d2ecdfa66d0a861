package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.com.torrovo.page.user.loginPwd.LoginPwdPresenterMain
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

/**
 * The third-party sign-in of the newer password page. login() ties the platform to the page, its
 * result helper and presenter, and registers the Facebook answer on the helper's callback manager;
 * attachStatusHelper() (the Facebook button's next call) starts the Facebook login through the SDK's
 * LoginManager, whose result the page hands to the helper. The Facebook account (Graph "me": id, name,
 * e-mail) is signed in through the presenter (thirdpartyType 1), which keeps it for the bind step.
 * startGoogleSignIn() opens Google's account chooser for a result (request code 1000, which the page
 * hands back to handleSignInResult); the signed-in Google account is then signed in to the app
 * through the presenter (thirdparty/login, thirdpartyType 2).
 */
object ThirdPartyLoginManager {

    const val GOOGLE_SIGN_IN_REQUEST = 1000

    private val platform = Platform()

    fun getPlatform(): Platform? = platform

    fun handleSignInResult(task: Task<GoogleSignInAccount>) = platform.onGoogleSignIn(task)

    class Platform {
        private var fragment: Fragment? = null
        private var statusHelper: SocialLoginHelper? = null
        private var presenter: LoginPwdPresenterMain? = null

        fun login(context: Context, fragment: Fragment, helper: SocialLoginHelper, presenter: LoginPwdPresenterMain) {
            this.fragment = fragment
            this.statusHelper = helper
            this.presenter = presenter
            fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && this.fragment === fragment) {
                    this.fragment = null
                    statusHelper = null
                    this.presenter = null
                }
            })
            LoginManager.getInstance().registerCallback(helper.callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    onFacebookSignIn(result)
                }

                override fun onCancel() {}

                override fun onError(error: FacebookException) {
                    ToastUtils.show(error.message)
                }
            })
        }

        /** The Facebook button: starts Facebook's login (the installed app, else its web dialog). */
        fun attachStatusHelper(helper: SocialLoginHelper) {
            statusHelper = helper
            val page = fragment ?: return
            LoginManager.getInstance().logOut()
            LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
            LoginManager.getInstance().logInWithReadPermissions(page, listOf("public_profile", "email"))
        }

        private fun onFacebookSignIn(result: LoginResult) {
            val request = GraphRequest.newMeRequest(result.accessToken) { me, _ ->
                if (me == null) return@newMeRequest
                val head = Profile.getCurrentProfile()?.getProfilePictureUri(300, 300)?.toString().orEmpty()
                presenter?.thirdLoginApi(LoginPlatformType.FacebookLoginPlatformType.id.toString(), me.optString("id"),
                    me.optString("email").ifEmpty { me.optString("name") }, me.optString("name"), head) // no e-mail: the name stands in
            }
            request.parameters = Bundle().apply { putString("fields", "id,name,email") }
            request.executeAsync()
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
