/*
 * Checks the leverage screen of a trading account against the test server. The test signs a user
 * in through the API, copies the id and token into the stored user record, and opens the screen
 * for the account returned at sign-in, with accountServer "5" passed as an extra. It checks the
 * current leverage, then a confirm with the terms box unchecked and a confirm with it checked.
 * Finally it reopens the screen to read the saved value.
 */
package cn.com.valbenia.page.user.leverage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.page.user.loginPwd.bean.LoginObjBean;
import host.AppTestRunner;
import host.LoginJobsTest;
import org.robolectric.annotation.GraphicsMode;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import unnamed.ApiService2;

/** Change the leverage of a trading account. */
@RunWith(AppTestRunner.class)
public class LeverageActivityTest {

    /**
     * Bounded wait: at most 100 rounds of a 50 ms sleep plus a main-looper idle, about five
     * seconds, ending quietly on timeout.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A new screen is built on each call, so the current leverage is loaded again; non-empty text
     * in the old-value field marks the load as done.
     */
    private static Activity open(String accountCd) throws InterruptedException {
        Intent i = new Intent().putExtra("accountCd", accountCd).putExtra("accountServer", "5");
        Activity a = Robolectric.buildActivity(LeverageActivity.class, i).setup().get();
        TextView old = a.findViewById(R.id.textOldLeverageValue);
        idleUntil(() -> old.getText().length() > 0);
        return a;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void confirmedLeverageIsSavedAndUncheckedTermsAreRefused() throws Exception {
        AppTestRunner.server().addUser("7700900557", "Secret123");
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", "7700900557");
        map.put("userPassword", "Secret123");
        LoginObjBean obj = ApiService2.getApi().loginNew(map).blockingFirst().getData().getObj();
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        user.setUserId(obj.getUserId());
        user.setLoginToken(obj.getToken());
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(user);
        // The account code comes from the sign-in response, so the screen is opened on an account
        // the server holds for this user.
        String account = obj.getAccountMN().getAcountCd();

        Activity a = open(account);
        assertEquals("100:1", ((TextView) a.findViewById(R.id.textOldLeverageValue)).getText().toString());
        LoginJobsTest.noFaults(a.getWindow().getDecorView(), "leverage-Leverage");

        ((TextView) a.findViewById(R.id.tvDesiredLeverage)).setText("200:1");
        a.findViewById(R.id.tvConfirm).performClick();
        // Read right after the click with no idling, so the refusal toast has to be shown at once.
        assertEquals(a.getString(R.string.please_read_the_conditions), ShadowToast.getTextOfLatestToast());

        ((CheckBox) a.findViewById(R.id.cbAgreement)).setChecked(true);
        // Clears the refusal toast so that the wait below only ends on a toast raised by the
        // confirmed request.
        ShadowToast.reset();
        a.findViewById(R.id.tvConfirm).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        // Reopening loads the leverage from the server again, so 200:1 here shows it was saved,
        // not only shown.
        assertEquals("200:1", ((TextView) open(account).findViewById(R.id.textOldLeverageValue)).getText().toString());
    }
}
