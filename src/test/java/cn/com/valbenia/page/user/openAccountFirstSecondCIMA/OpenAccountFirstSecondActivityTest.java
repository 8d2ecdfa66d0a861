/*
 * Drives the older account-opening flow end to end against the test server, starting from a push
 * link that opens the address step for a signed-in user. Each test moves between screens the same
 * way: it reads the intent the current screen started, checks its target class, and builds that
 * screen from it. `next`, `loaded` and `tapNext` carry this out, and every screen visited is
 * passed to `noFaults` under its own label. One test checks that Back goes to the personal-details
 * step. The other fills in the address, passes the employment, trading, platform and agreement
 * steps, then asks the server which trading account was created and compares it with what the
 * platform step showed.
 */
package cn.com.valbenia.page.user.openAccountFirstSecondCIMA;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static host.LoginJobsTest.noFaults;
import static host.LoginJobsTest.pickerShowsRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.OpenStartUtils;
import cn.com.valbenia.home.bean.push.PushBean;
import cn.com.valbenia.page.common.selectResidence.activity.SelectResidenceActivity;
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent;
import cn.com.valbenia.page.user.accountManager.bean.AcountTradeBean;
import cn.com.valbenia.page.user.openAccountSecondOrther.OpenAccountSecondSecondActivity;
import cn.com.valbenia.page.user.openAcountFifth.OpenAccountFifthActivity;
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountFirstActivity;
import cn.com.valbenia.page.user.openAcountForth.OpenAccountForthActivity;
import cn.com.valbenia.page.user.openAcountSecond.OpenAccountSecondActivity;
import cn.com.valbenia.page.user.openAcountThird.OpenAccountThirdActivity;
import host.AppTestRunner;
import host.Screens;
import java.util.HashMap;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Older flow: a promotion's link opens the address step (its country from the residence picker, Back to the
 * personal details); employment, trading experience, platform and the agreement follow, and the server opens the live
 * account. Each step is drawn at
 * phone size with nothing wrong on it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenAccountFirstSecondActivityTest {

    /**
     * Polls until `from` has started an activity, asserts that the activity is of class `type`,
     * then creates, starts and resumes it with `setup` and waits for its loading dialog to close.
     */
    private static Activity next(Activity from, Class<? extends Activity> type) {
        // A one-slot array lets the `await` lambda keep the intent it fetched.
        // `getNextStartedActivity` removes the intent from the queue, so the value tested in the
        // condition must be kept rather than read a second time.
        Intent[] i = new Intent[1];
        await(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), i[0].getComponent().getClassName());
        return loaded(Robolectric.buildActivity(type, i[0]).setup().get());
    }

    /** The screen once its loading dialog is gone (its data is in). */
    private static Activity loaded(Activity a) {
        // Watches only the most recent dialog, so it assumes the screen's loading dialog is the
        // last one shown.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /**
     * Every step screen in this flow uses the id `tvNext` for its Next button. The click is made
     * directly with `performClick` after a pause of 1.1 s.
     */
    private static void tapNext(Activity a) throws InterruptedException {
        Thread.sleep(1100);
        a.findViewById(R.id.tvNext).performClick();
    }

    /** The address step, opened by a promotion's link for a signed-in user. */
    private static Activity addressStepFromTheLink(String phone) throws InterruptedException {
        // Signs in first, since the link is handled for a signed-in user.
        signIn(phone);
        PushBean link = new PushBean();
        link.setOpenType("appview");
        // The open and view types are what `OpenStartUtils` reads to choose the screen.
        link.setViewType("22");
        Thread.sleep(1100);
        // The link is opened with the application as context, so the started intent is queued on
        // the application's shadow rather than on any activity.
        OpenStartUtils.INSTANCE.openActivity(RuntimeEnvironment.getApplication(), link);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The queued intent is used as it is to build the address step; its target class is not
        // checked here.
        return loaded(Robolectric.buildActivity(OpenAccountFirstSecondActivity.class, open).setup().get());
    }

    /** Back from the address step leads to the personal-details step, the flow's first. */
    @Test
    public void backFromTheAddressStepOpensThePersonalDetailsStep() throws Exception {
        Activity a = addressStepFromTheLink("447700900669");
        Thread.sleep(1100);
        // Taps the back button through the window's decor view rather than calling its click
        // handler.
        Screens.tap(a.getWindow().getDecorView(), a.findViewById(R.id.topBackButton));
        // Runs the work the click posted, so the next started intent already exists when it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity first = next(a, OpenAccountFirstActivity.class);
        // The address step finishes itself when it hands over to the first step.
        assertTrue(a.isFinishing());
        noFaults(first.getWindow().getDecorView(), "open-personal");
    }

    @Test
    public void addressEmploymentTradingPlatformAndAgreementOpenTheLiveAccount() throws Exception {
        Activity a = addressStepFromTheLink("447700900668");

        tapNext(a);
        // The first Next is pressed with every field empty, which must show the country error. The
        // snapshot after it is taken with that error on screen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.countryOfResidenceError).getVisibility());
        noFaults(a.getWindow().getDecorView(), "open-address");
        Thread.sleep(1100);
        Screens.tap(a.getWindow().getDecorView(), a.findViewById(R.id.countryOfResidenceTextView));
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the country field must start the residence picker, whose list rows are then
        // checked.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectResidenceActivity.class.getName(), pick.getComponent().getClassName());
        pickerShowsRows(pick, R.id.elvResidenceList, "open-SelectResidence");
        // Instead of choosing in the picker, the test posts the `ResidenceEvent` the address step
        // receives on the default EventBus. The event carries codes and names for the country, the
        // city and the area.
        EventBus.getDefault().post(new ResidenceEvent("GB", "United Kingdom", "LND", "London", "WSM", "Westminster"));
        ((TextView) a.findViewById(R.id.fullAddressEditText)).setText("1 Whitehall");
        ((TextView) a.findViewById(R.id.postalCodeEditText)).setText("SW1A 2AA");
        // With country, address and postcode filled in, this Next moves on to the employment step.
        tapNext(a);

        Activity employment = next(a, OpenAccountSecondActivity.class);
        noFaults(employment.getWindow().getDecorView(), "open-employment");
        // The employment and trading steps pass with their defaults untouched.
        tapNext(employment);
        Activity trading = next(employment, OpenAccountSecondSecondActivity.class);
        noFaults(trading.getWindow().getDecorView(), "open-trading");
        tapNext(trading);
        Activity platform = next(trading, OpenAccountThirdActivity.class);
        noFaults(platform.getWindow().getDecorView(), "open-platform");
        assertEquals("MT5", ((TextView) platform.findViewById(R.id.tvAccountPlatformButton)).getText().toString());
        // The default currency is read here rather than fixed, so it can be compared with the
        // account the server creates.
        String currency = ((TextView) platform.findViewById(R.id.tvAccountCurrencyButton)).getText().toString();
        tapNext(platform);

        Activity agreement = next(platform, OpenAccountForthActivity.class);
        noFaults(agreement.getWindow().getDecorView(), "open-declaration");
        tapNext(agreement);
        // Next without the agreement ticked must only show this toast; no screen is started, so
        // the next intent is still the one after the tick.
        assertEquals(agreement.getString(R.string.please_read_and_agreement), ShadowToast.getTextOfLatestToast());
        ((CheckBox) agreement.findViewById(R.id.cbWereRefer)).setChecked(true);
        tapNext(agreement);
        noFaults(next(agreement, OpenAccountFifthActivity.class).getWindow().getDecorView(), "open-identity");
        // The agreement step finishes once the identity step opens.
        assertTrue(agreement.isFinishing());

        HashMap<String, Object> q = new HashMap<>();
        q.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        // Fetches the account list with the login token and takes the first trading account whose
        // deal type is "1". The `get` call throws if there is none, which fails the test.
        AcountTradeBean live = RetrofitHelper.getHttpService().getAccountFirst(q).blockingFirst().getData().getObj()
                .getListTradingAccount().stream().filter(x -> "1".equals(x.getAccountDealType())).findFirst().get();
        assertEquals("MT5", live.getPlatform());
        // The created account's currency must match the one the platform step showed.
        assertEquals(currency, live.getDetailData().getCurrencyType());
    }
}
