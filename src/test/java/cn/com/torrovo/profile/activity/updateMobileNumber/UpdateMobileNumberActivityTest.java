/*
 * Walks the phone change for a signed-in user. The user types a new number and the password, the
 * screen starts the verification screen for a "change_mobile_number" step carrying that number,
 * and the code the server sent to the new number is typed there. The change is proven by signing
 * in with the new number and the old password and getting a token. A local await moves the main
 * looper's clock forward, since the screen posts work with a delay.
 */
package cn.com.torrovo.profile.activity.updateMobileNumber;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import cn.com.torrovo.R;
import cn.com.torrovo.page.user.login.VerificationActivity;
import host.AppTestRunner;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.ApiService2;
import unnamed.VerificationBean;

/** Newer version: a signed-in user enters a new phone and the password, gets a code there, and the code binds the new phone. */
@RunWith(AppTestRunner.class)
public class UpdateMobileNumberActivityTest {

    @Test
    public void newPhoneGetsCodeAndIsBound() throws Exception {
        signIn("7700900611");
        UpdateMobileNumberActivity a = Robolectric.buildActivity(UpdateMobileNumberActivity.class).setup().get();
        a.getBinding().phoneInput.getEditText().setText("7700900622");
        a.getBinding().passwordInput.getEditText().setText("Secret123");
        Thread.sleep(1100);
        a.getBinding().tvNext.performClick();
        // This uses the local await below. Peeking leaves the started intent in place for the next
        // line to take.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("change_mobile_number", next.getStringExtra("type"));
        // The verification data travels as a serializable extra, and the number in it must be the
        // new one.
        VerificationBean data = (VerificationBean) next.getSerializableExtra("data");
        assertEquals("7700900622", data.getMobile());

        VerificationActivity v = Robolectric.buildActivity(VerificationActivity.class, next).setup().get();
        ((EditText) v.findViewById(R.id.passwordView)).setText(AppTestRunner.server().lastCode("7700900622"));
        await(v::isFinishing);
        // The sign-in key "count" takes the new phone. A non-null token shows the server now
        // accepts that number with the unchanged password.
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", "7700900622");
        map.put("userPassword", "Secret123");
        assertNotNull(ApiService2.getApi().loginNew(map).blockingFirst().getData().getObj().getToken());
    }

    /** The screen posts its second request after a delay: let the main looper's clock run. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 300 rounds, each moving looper time 100 ms and sleeping 25 ms:
        // about 30 s of looper time and 7.5 s of real time. It returns quietly when the time runs
        // out, which leaves the failure to the assertions after it.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }
}
