/*
 * Opens the first-level guide with "index" 1, waits until the server's options are listed, chooses
 * an account type and a currency, and goes through the declarations page with two presses of Next.
 * It then checks on the server that the live account exists with the chosen platform and currency.
 * The user must be signed in first, because the final query uses the stored login token. Before
 * each tap the test sleeps for more than a second, so no two taps follow each other directly.
 */
package cn.com.torrovo.page.user.openAccoGuide.lv1;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import cn.com.torrovo.R;
import cn.com.torrovo.page.user.openAccoGuide.result.OpenAccountLvResultActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.user.accountManager.bean.AcountTradeBean;
import host.AppTestRunner;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Level 1 of the newer account-opening guide, started from the manifest at its account
 * configuration step: platform, account type and currency chosen, the declarations (naming the app; the
 * copy-trading terms only on the MTS platform) handed in; the server opens
 * the live account and the guide ends on its result page.
 */
@RunWith(AppTestRunner.class)
public class OpenAccoGuideLv1ActivityTest {

    @Test
    public void chosenTypeAndCurrencyAreHandedInAndOpenTheLiveAccount() throws Exception {
        signIn("447700900731");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenAccoGuideLv1Activity.class).putExtra("index", 1);
        OpenAccoGuideLv1Activity a = Robolectric.buildActivity(OpenAccoGuideLv1Activity.class, intent).setup().get();
        View root = a.findViewById(android.R.id.content);
        // Both option labels must be on screen before any tap, otherwise findText below returns
        // null.
        await(() -> findText(root, "Raw ECN") != null && findText(root, "EUR") != null);

        Thread.sleep(1100);
        ((View) findText(root, "Raw ECN").getParent()).performClick();
        Thread.sleep(1100);
        ((View) findText(root, "EUR").getParent()).performClick();
        Thread.sleep(1100);
        // The first Next moves from the choices to the declarations page, which the await below
        // detects by its text.
        a.findViewById(R.id.tvNext).performClick();
        await(() -> findText(root, "I understand that trading derivatives with Trading App") != null);
        // The copy-trading terms stay hidden for this platform.
        assertEquals(View.GONE, a.findViewById(R.id.tvCopyTradingTerms).getVisibility());

        Thread.sleep(1100);
        // The second Next submits the step; the activity finishes only after the server has
        // answered.
        a.findViewById(R.id.tvNext).performClick();
        await(a::isFinishing);

        assertTrue(a.isFinishing());
        assertEquals(OpenAccountLvResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        HashMap<String, Object> q = new HashMap<>();
        q.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        // Account deal type "1" picks the live account out of the list; findFirst().get() throws
        // if the server created none.
        AcountTradeBean live = RetrofitHelper.getHttpService().getAccountFirst(q).blockingFirst().getData().getObj()
                .getListTradingAccount().stream().filter(x -> "1".equals(x.getAccountDealType())).findFirst().get();
        assertEquals("MT5", live.getPlatform());
        assertEquals("EUR", live.getDetailData().getCurrencyType());
    }
}
