/*
 * Drives the login screens in Robolectric the way a user reaches them, tapping each control at its
 * drawn place and following the started intents from the main screen through LoginActivity to
 * LoginPwdActivity. Each next activity is built from the intent the previous one started.
 * passwordPageFromTheStart is shared by tests that need the password page, and signOut clears the
 * stored user first so the main screen offers Log in. Every screen passes through noFaults, which
 * draws it to a PNG and fails on any fault Screens reports. Tests needing a user add it to the
 * test server or sign in before building activities.
 */
package host;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.R;
import cn.com.torrovo.page.login.activity.SignUpActivity;
import cn.com.torrovo.page.start.StartTest;
import cn.com.torrovo.page.user.login.LoginActivity;
import cn.com.torrovo.page.user.login.LoginPwdFragment;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity;
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity;
import cn.com.valbenia.signals.activity.personalInfo.PersonalInfoKt;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The login part's jobs from the start, as a user reaches them: the main screen's Log in opens the newer login
 * (Telegram, sign-up, password link), whose password page offers Facebook, Google and passkeys beside the password
 * login, forgot password and sign-up (the third-party sign-ins themselves: ThirdPartySignInJobsTest); a refused reset;
 * the profile.
 * Each screen is drawn to target/screens, and a user sees nothing wrong on it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {

    /** From the main screen, signed out: Log in, then the password link; the password page it opens. */
    static LoginPwdFragment passwordPageFromTheStart() throws Exception {
        // Clearing the stored user's id and token first makes the main screen open signed out, so
        // its Log in control is shown whatever an earlier test left in the database.
        signOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the main screen's delayed posts a second of looper time so its shown tab has its
        // view before it is looked up.
        AppHost.idle(Duration.ofSeconds(1));
        View root = main.getWindow().getDecorView();
        View logIn = StartTest.shownTab(main).requireView().findViewById(R.id.tvLogin);
        assertTrue(logIn.isShown());
        noFaults(root, "login-main");
        tap(root, logIn);
        // getNextStartedActivity pops the intent the tap started; Robolectric does not launch it,
        // so the test builds the next activity itself from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        View loginRoot = login.getWindow().getDecorView();
        assertTrue(login.findViewById(R.id.telegramIcon).isShown());
        noFaults(loginRoot, "login-LoginActivity");
        tap(loginRoot, login.findViewById(R.id.loginPwdText));
        next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginPwdActivity.class.getName(), next.getComponent().getClassName());

        LoginPwdActivity host = Robolectric.buildActivity(LoginPwdActivity.class, next).setup().get();
        NavHostFragment nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.loginFragment);
        // The password page is the nav host's first child fragment; its phone tab's view is
        // created later, hence the await before it is read.
        LoginPwdFragment page = (LoginPwdFragment) nav.getChildFragmentManager().getFragments().get(0);
        await(() -> page.getPhoneTab().getView() != null);
        AppHost.idle(Duration.ofSeconds(1));
        View tab = page.getPhoneTab().requireView();
        // Each id is checked with isShown, and the assertion message is the id's entry name, so a
        // failure names the control that is not shown.
        for (int id : new int[] {R.id.facebookIcon, R.id.googleIcon, R.id.ivTelegram, R.id.tvPasskey, R.id.tvForgetPwd, R.id.tvSignUp}) {
            assertTrue(host.getResources().getResourceEntryName(id), tab.findViewById(id).isShown());
        }
        noFaults(host.getWindow().getDecorView(), "login-LoginPwdActivity");
        return page;
    }

    @Test
    public void passwordLoginFromTheStartSignsIn() throws Exception {
        // The user must exist on the test server before the login is submitted; the same number is
        // then expected in the local database after sign-in.
        AppTestRunner.server().addUser("7700900741", "Secret123");
        LoginPwdFragment page = passwordPageFromTheStart();
        View tab = page.getPhoneTab().requireView();
        ((EditText) tab.findViewById(R.id.etAccount)).setText("7700900741");
        ((EditText) tab.findViewById(R.id.etPassword)).setText("Secret123");
        tap(page.requireActivity().getWindow().getDecorView(), tab.findViewById(R.id.tvLogin));
        // The login finishes asynchronously; peek waits without consuming the intent, which the
        // next line then pops and checks.
        await(() -> shadowOf(page.requireActivity()).peekNextStartedActivity() != null);
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(page.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("7700900741", DbManager.getInstance().getUserInfo().getUserTel());
    }

    @Test
    public void forgotPasswordAndSignUpOpenFromThePasswordPage() throws Exception {
        LoginPwdFragment page = passwordPageFromTheStart();
        Activity host = page.requireActivity();
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        // Tab 1 is the email tab and tab 0 the phone tab; switching back matters because the
        // sign-up and forgot-password links used below are read from the phone tab's view.
        tap(host.getWindow().getDecorView(), tabs.getTabAt(1).view);
        AppHost.idle(Duration.ofSeconds(1));
        assertTrue(page.getEmailTab().requireView().isShown());
        noFaults(host.getWindow().getDecorView(), "login-LoginPwdActivity-email");
        tap(host.getWindow().getDecorView(), tabs.getTabAt(0).view);
        AppHost.idle(Duration.ofSeconds(1));
        View tab = page.getPhoneTab().requireView();
        tap(host.getWindow().getDecorView(), tab.findViewById(R.id.tvSignUp));
        // Sign-up starts another activity, so the password page stays in place and its
        // forgot-password link can still be tapped next.
        assertEquals(SignUpActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        tap(host.getWindow().getDecorView(), tab.findViewById(R.id.tvForgetPwd));
        AppHost.idle(Duration.ofSeconds(1));
        // Forgot password navigates inside the same nav host instead of starting an activity, so
        // the check is on the nav controller's current destination.
        assertEquals(R.id.forgetPwdFirstFragment, NavHostFragment.findNavController(page).getCurrentDestination().getId());
        noFaults(host.getWindow().getDecorView(), "login-forgotPassword");
        assertTrue(host.findViewById(R.id.forgotPwdTextPhoneNumber).isShown());
        // On the first step the phone field shows and the id field is hidden.
        assertFalse(host.findViewById(R.id.forgotPwdIdEditText).isShown());

        // The number must belong to a known user for the server to let the flow move on to the
        // code step.
        AppTestRunner.server().addUser("7700900745", "Secret123");
        ((EditText) host.findViewById(R.id.forgotPwdTextPhoneNumber)).setText("7700900745");
        tap(host.getWindow().getDecorView(), host.findViewById(R.id.forgotPwdNext));
        await(() -> NavHostFragment.findNavController(page).getCurrentDestination().getId() == R.id.forgetPwdSecondFragment);
        AppHost.idle(Duration.ofSeconds(1));
        noFaults(host.getWindow().getDecorView(), "login-forgotPassword-code"); // the code's six boxes side by side
    }

    @Test
    public void profileShowsTheLinkedAccountAndThePhone() throws Exception {
        signIn("7700900743");
        // The bind request links a third-party account to the signed-in number; its account name
        // is what the profile's field is expected to show.
        post("thirdparty/bind?userTel=7700900743&thirdpartyId=fb-0743&thirdpartyType=1&thirdpartyAccount=cal.fb");
        post("process?firstName=Cal&lastName=Reed"); // the real name given on the account application
        PersonalInfoKt a = Robolectric.buildActivity(PersonalInfoKt.class).setup().get();
        await(() -> ((TextView) a.findViewById(R.id.tv_faceBook)).length() > 0);
        assertEquals("cal.fb", ((TextView) a.findViewById(R.id.tv_faceBook)).getText().toString());
        assertEquals("Cal Reed", ((TextView) a.findViewById(R.id.tv_realName)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_phone)).getText().toString().endsWith("7700900743"));
        noFaults(a.getWindow().getDecorView(), "login-PersonalInfo");
    }

    /** A copy-trading account's row offers Reset as a demo row does; the server refuses it, and its message shows. */
    @Test
    public void resettingTheCopyTradingAccountIsRefused() throws Exception {
        signIn("7700900744");
        Activity a = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rcyAccountList);
        // Waits for at least two rows with the second laid out, because the loop below reads view
        // holders, and those are null for rows not on screen.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 && list.findViewHolderForAdapterPosition(1) != null);
        noFaults(a.getWindow().getDecorView(), "login-AccountManager");
        View copy = null;
        // Every row is checked and the last one whose copy-trading section is visible is kept;
        // rows with no view holder are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i); // null: not on screen
            if (row != null && row.itemView.findViewById(R.id.cl_st_trade_account).getVisibility() == View.VISIBLE) {
                copy = row.itemView;
            }
        }
        View reset = copy.findViewById(R.id.tvReset);
        assertTrue(reset.isShown());
        tap(a.getWindow().getDecorView(), reset);
        // Reset asks for confirmation first; shownDialog picks the dialog that has a confirm
        // button, which is then clicked directly.
        shownDialog(d -> d.findViewById(R.id.tv_confirm) != null).findViewById(R.id.tv_confirm).performClick();
        // The refusal arrives as a toast after the server replies, so the test waits for its text
        // before asserting it.
        await(() -> "Only a demo account can be reset".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Only a demo account can be reset", ShadowToast.getTextOfLatestToast());
    }

    /** A finger's tap at the control's drawn place, a second after the last one (the app ignores a quicker second tap). */
    public static void tap(View root, View control) throws InterruptedException {
        // 1100 ms is just over the one-second window in which the app ignores a second tap, so
        // consecutive taps in a test all take effect.
        Thread.sleep(1100);
        Screens.tap(root, control);
        shadowOf(Looper.getMainLooper()).idle(); // a tap's click runs from the main looper
    }

    /** Starts the picker PICK opens, waits for the rows of its list LIST and asserts that they show, with nothing wrong. */
    public static void pickerShowsRows(Intent pick, int list, String name) throws ClassNotFoundException {
        // The picker class is loaded by the name the intent carries, so this helper works for
        // whichever activity the intent names.
        Activity picker = Robolectric.buildActivity(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
        ExpandableListView rows = picker.findViewById(list);
        // More than one adapter row, and then more than one child after idling, shows that the
        // list laid out rows and did not merely receive data.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows.getChildCount() > 1);
        noFaults(picker.getWindow().getDecorView(), name);
    }

    /** Draws the screen and asserts that a user sees nothing wrong on it. */
    public static void noFaults(View root, String name) {
        Screens.draw(root, name);
        // The screen's name is the assertion message, and comparing against an empty list prints
        // every fault line when the check fails.
        assertEquals(name, List.of(), Screens.faults(root));
    }

    private static void signOut() {
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setUserId(null);
        u.setLoginToken(null);
        // The cleared fields are written back through the DAO so the signed-out state holds for
        // screens that read the user from the database.
        DbManager.getInstance().getDao().update(u);
    }
}
