/*
 * Registers a new user by phone through the navigation fragments of `RegisterFirstActivity`. The
 * steps are phone and code, the six-box code step, name, residence and password, and finally the
 * result page. `destination` reads the navigation controller hosted in `registerFragment`, so each
 * page change is awaited by destination id, and `tap` spaces clicks 1.1 s apart. The code is taken
 * from the test server's record of the last code sent to the phone. A final login through
 * `ApiService2` proves the account exists with the chosen password.
 */
package cn.com.valbenia.page.user.register;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static host.LoginJobsTest.noFaults;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.navigation.Navigation;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText;
import cn.com.valbenia.page.common.selectResidence.activity.SelectResidenceActivity;
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent;
import host.AppTestRunner;
import java.time.Duration;
import java.util.HashMap;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ApiService2;

/**
 * Register by phone: code sent and checked, the code step (the first page's countdown ticking on), name,
 * residence (its field opens the picker) and password, then the result page and a user who can sign in.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterFirstActivityTest {

    private static void tap(Activity a, int id) throws InterruptedException {
        Thread.sleep(1100);
        a.findViewById(id).performClick();
    }

    private static int destination(Activity a) {
        // Looks up the controller from the activity and the view id of the navigation host, then
        // returns the id of the page currently shown.
        return Navigation.findNavController(a, R.id.registerFragment).getCurrentDestination().getId();
    }

    @Test
    public void phoneCodeNameAndPasswordRegisterAUserWhoCanSignIn() throws Exception {
        String phone = "7700900661";
        Activity a = Robolectric.buildActivity(RegisterFirstActivity.class).setup().get();
        // The country code is filled in asynchronously; once it is present, it must be "+1".
        await(() -> ((OpenAccountEditText) a.findViewById(R.id.et_countryCode)).text().length() > 0);
        assertEquals("+1", ((OpenAccountEditText) a.findViewById(R.id.et_countryCode)).text());
        noFaults(a.getWindow().getDecorView(), "register-first");
        ((OpenAccountEditText) a.findViewById(R.id.et_mobile_number)).setText(phone);
        ((CheckBox) a.findViewById(R.id.cbAgreement)).setChecked(true);
        // Asks for a code only after the number is typed and the agreement box is ticked.
        tap(a, R.id.tv_send_code);
        // Polls the test server until it has recorded a code for this phone, then reads that same
        // code back.
        await(() -> AppTestRunner.server().lastCode(phone) != null);
        String code = AppTestRunner.server().lastCode(phone);
        assertNotNull(code);

        ((OpenAccountEditText) a.findViewById(R.id.et_verification_code)).setText(code);
        // Submits the code on the first page; the flow must then move to the code step.
        tap(a, R.id.buttonNext);
        await(() -> destination(a) == R.id.registerSmsFragment);
        assertEquals(R.id.registerSmsFragment, destination(a));

        // Each box takes one character of the code. The loop assumes the code has six characters;
        // a shorter code makes `substring` throw.
        int[] boxes = {R.id.otpInput1, R.id.otpInput2, R.id.otpInput3, R.id.otpInput4, R.id.otpInput5, R.id.otpInput6};
        for (int i = 0; i < 6; i++) {
            ((EditText) a.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        // the code step's countdown ticks on after its page's views are gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The code step's Next must lead to the name, residence and password page.
        tap(a, R.id.forgotPwdNext);
        await(() -> destination(a) == R.id.registerSecondFragment);
        assertEquals(R.id.registerSecondFragment, destination(a));
        noFaults(a.getWindow().getDecorView(), "register-second");

        ((OpenAccountEditText) a.findViewById(R.id.et_first_name)).setText("Ada");
        ((OpenAccountEditText) a.findViewById(R.id.et_last_name)).setText("Lovelace");
        // The residence field is a compound view; its inner `mEditText` is clicked, and that click
        // starts the picker.
        a.findViewById(R.id.et_country_of_residence).findViewById(R.id.mEditText).performClick();
        assertEquals(SelectResidenceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The picker's choice is delivered as a `ResidenceEvent` with the city and area codes left
        // empty.
        EventBus.getDefault().post(new ResidenceEvent("GB", "United Kingdom", "", "London", "", "London"));
        ((EditText) a.findViewById(R.id.passwordEditText)).setText("Secret123");
        ((CheckBox) a.findViewById(R.id.cb_usa)).setChecked(true);
        tap(a, R.id.registerSecondNext);
        await(() -> destination(a) == R.id.registerResultFragment);
        assertEquals(R.id.registerResultFragment, destination(a));

        // The local store holds the new phone as the user's number, so registration has also
        // signed the user in.
        assertEquals(phone, DbManager.getInstance().getUserInfo().getUserTel());
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", phone);
        map.put("userPassword", "Secret123");
        // A fresh login with the phone as `count` and the new password must return a token.
        assertNotNull(ApiService2.getApi().loginNew(map).blockingFirst().getData().getObj().getToken());
    }
}
