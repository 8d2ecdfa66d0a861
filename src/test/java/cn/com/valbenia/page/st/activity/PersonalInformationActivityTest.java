/*
 * Checks the public-trading switch on the personal page. Each tap on the checkbox is confirmed in
 * the dialog that follows. After each tap the test checks the box state, the flag stored in the
 * local database and the signal status the server reports. The page's year-to-date figure is
 * checked while the account is a signal.
 */
package cn.com.valbenia.page.st.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.stSignIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Become a signal provider (V): the copy account's public-trading switch makes it a listed signal and back. */
@RunWith(AppTestRunner.class)
public class PersonalInformationActivityTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void publicTradingSwitchMakesTheCopyAccountASignalAndStopsIt() throws IOException {
        stSignIn("447700900841", 0);
        // The copy account's id is passed as both arguments of the server's signal lookup below.
        String acc = DbManager.getInstance().getStAccountInfo().getAccountId();
        PersonalInformationActivity a = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        CheckBox box = a.findViewById(R.id.cb_followSysSetting);
        await(() -> true);

        tap(box);
        // The switch acts only after the confirmation dialog, so the dialog's confirm is clicked
        // before waiting on the box.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(box::isChecked);
        assertTrue(box.isChecked());
        // The local flag is stored as the string "true", not as a boolean.
        assertEquals("true", DbManager.getInstance().getStAccountInfo().getIsSignal());
        assertEquals(Boolean.TRUE, RetrofitHelper.getStHttpService().getSignalInfoNew(acc, acc).blockingFirst().getData().getSignalStatus());
        android.widget.TextView ytd = a.findViewById(R.id.return_ytd_value); // the overview of the page's own signal
        // Waits until the page has filled in its own signal's year-to-date return.
        await(() -> ytd.length() > 0);
        assertEquals("0.00%", ytd.getText().toString());

        tap(box);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> !box.isChecked());
        assertFalse(box.isChecked());
        assertEquals(Boolean.FALSE, RetrofitHelper.getStHttpService().getSignalInfoNew(acc, acc).blockingFirst().getData().getSignalStatus());
        DbManager.getInstance().getDao().clear(); // what the database holds, as a new start reads it
        // Read after the session is cleared, the stored flag is "false", so switching off is
        // persisted and not only shown.
        assertEquals("false", DbManager.getInstance().getStAccountInfo().getIsSignal());
    }
}
