/*
 * Drives sign-up from start to end under Robolectric: login, phone entry, the code screen, the
 * name and password screen, then the main screen. Each screen is reached by taking the intent the
 * previous one started and building that activity. The code typed is the one the test server last
 * recorded for the phone. The account is checked in the local user store and by logging in again
 * through the API. The main screen's drawer is then opened, and its name and demo balance are
 * read.
 */
package cn.com.torrovo.page.login.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static host.LoginJobsTest.noFaults;
import static host.LoginJobsTest.pickerShowsRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.R;
import cn.com.torrovo.page.user.login.LoginActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.page.common.selectArea.SelectAreaCodeActivity;
import host.AppTestRunner;
import host.Screens;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ApiService2;
import unnamed.SignUpInputView;

/**
 * Sign up from the newer login screen: phone (its dialling code from the area-code picker), the
 * code sent to it, name, email and password, then a signed-in user whose drawer shows the demo account opened. Each
 * screen is drawn at phone size with nothing wrong on it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpActivityTest {

    /**
     * Builds the activity that from started next. It takes the queued intent off the queue, loads
     * its component class by name and runs setup with that same intent, so extras put in by the
     * earlier screen reach the new one. A class name that does not load fails the test as an
     * AssertionError rather than a checked exception.
     */
    private static Activity next(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void phoneCodeAndPasswordRegisterASignedInUser() throws Exception {
        String phone = "7700900771";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.signUpText));
        Activity signUp = next(login);
        assertTrue(signUp instanceof SignUpActivity);
        noFaults(signUp.getWindow().getDecorView(), "signup-SignUp");
        // The phone field is a compound view. Child 1 is its text box, whose hint must be the
        // phone-number string, and child 0 is the area-code control tapped below.
        assertEquals(signUp.getString(R.string.phone_number), ((EditText) ((ViewGroup) signUp.findViewById(R.id.phoneInput)).getChildAt(1)).getHint().toString());

        View areaCode = ((ViewGroup) signUp.findViewById(R.id.phoneInput)).getChildAt(0);
        Screens.tap(signUp.getWindow().getDecorView(), areaCode);
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is started for a result. Clearing the started-activity queue afterwards lets
        // next, below, see only what the send button starts.
        Intent pick = shadowOf(signUp).getNextStartedActivityForResult().intent;
        shadowOf(signUp).clearNextStartedActivities();
        assertEquals(SelectAreaCodeActivity.class.getName(), pick.getComponent().getClassName());
        pickerShowsRows(pick, R.id.expandListView, "signup-SelectAreaCode");

        ((SignUpInputView) signUp.findViewById(R.id.phoneInput)).setInputText(phone);
        ((CheckBox) signUp.findViewById(R.id.cbAgreement)).setChecked(true);
        tap(signUp.findViewById(R.id.btnSendPhone));
        Activity code = next(signUp);
        assertTrue(code instanceof InputCodeActivity);
        noFaults(code.getWindow().getDecorView(), "signup-InputCode");

        ((EditText) code.findViewById(R.id.passwordView)).setText(AppTestRunner.server().lastCode(phone));
        Activity pwd = next(code);
        assertTrue(pwd instanceof SignUpAsicPwdActivity);
        ((SignUpInputView) pwd.findViewById(R.id.firstName)).setInputText("Ada");
        ((SignUpInputView) pwd.findViewById(R.id.lastName)).setInputText("Lovelace");
        ((SignUpInputView) pwd.findViewById(R.id.email)).setInputText("ada.signup@example.com");
        ((SignUpInputView) pwd.findViewById(R.id.password)).setInputText("Secret12!");
        noFaults(pwd.getWindow().getDecorView(), "signup-SignUpAsicPwd");
        assertTrue(((EditText) ((ViewGroup) pwd.findViewById(R.id.password)).getChildAt(1)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        ((CheckBox) pwd.findViewById(R.id.cbAgreement)).setChecked(true);
        // The submit button must be enabled once all four fields and the agreement box are filled
        // in.
        assertTrue(pwd.findViewById(R.id.submitButton).isEnabled());
        tap(pwd.findViewById(R.id.submitButton));
        await(() -> shadowOf(pwd).peekNextStartedActivity() != null);
        Intent started = shadowOf(pwd).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        assertEquals(phone, DbManager.getInstance().getUserInfo().getUserTel());
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", phone);
        map.put("userPassword", "Secret12!");
        // Logging in with the phone as count and the chosen password must return a token, which
        // shows the server stored the password and not only the local profile.
        String token = ApiService2.getApi().loginNew(map).blockingFirst().getData().getObj().getToken();
        assertNotNull(token);
        assertNotNull(DbManager.getInstance().getUserInfo().getLoginToken());

        // Balance and equity are zeroed first, so the later wait for 10000 can only pass on
        // figures this main screen loads.
        cn.com.valbenia.common.utils.TradeDataUtils.getInstance().shareAccountBean().setBalance(0); // an earlier test's figures: wait for this one's
        cn.com.valbenia.common.utils.TradeDataUtils.getInstance().shareAccountBean().setEquity(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get(); // the drawer's name line: the name signed up with
        await(() -> main.getBinding().drawerHeader.tvName.length() > 0);
        assertEquals("Ada Lovelace", main.getBinding().drawerHeader.tvName.getText().toString());
        // the drawer opened by the menu button: the demo account the sign-up opened, with its 10,000
        await(() -> cn.com.valbenia.common.utils.TradeDataUtils.getInstance().shareAccountBean().getBalance() == 10000
                && cn.com.valbenia.common.utils.TradeDataUtils.getInstance().shareAccountBean().getEquity() == 10000); // as the main screen loads it
        // The menu button lives in the visible tab's view, found through shownTab, and is tapped
        // at its place in the window.
        host.LoginJobsTest.tap(main.getWindow().getDecorView(), cn.com.torrovo.page.start.StartTest.shownTab(main).requireView().findViewById(R.id.ivMainMenu));
        assertEquals(main.getString(R.string.demo_account), main.getBinding().tvliveTitle.getText().toString());
        // An equity of 10000 is shown as 10,000.00, with a grouping comma and two decimals.
        assertEquals("10,000.00", main.getBinding().tvEquityValue.getText().toString());
        // The main looper runs for one more second so the drawer is fully open before the screen
        // is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // it slides in
        noFaults(main.getWindow().getDecorView(), "signup-drawer");
    }
}
