package cn.com.valbenia.page.user.openAccountFirstSecondCIMA;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.OpenStartUtils;
import cn.com.valbenia.home.bean.push.PushBean;
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent;
import cn.com.valbenia.page.user.accountManager.bean.AcountTradeBean;
import cn.com.valbenia.page.user.openAccountSecondOrther.OpenAccountSecondSecondActivity;
import cn.com.valbenia.page.user.openAcountFifth.OpenAccountFifthActivity;
import cn.com.valbenia.page.user.openAcountForth.OpenAccountForthActivity;
import cn.com.valbenia.page.user.openAcountSecond.OpenAccountSecondActivity;
import cn.com.valbenia.page.user.openAcountThird.OpenAccountThirdActivity;
import host.AppTestRunner;
import java.util.HashMap;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 13, older flow: a promotion's link opens the address step; employment, trading experience, platform and the agreement follow, and the server opens the live account. */
@RunWith(AppTestRunner.class)
public class OpenAccountFirstSecondActivityTest {

    private static Activity next(Activity from, Class<? extends Activity> type) {
        Intent[] i = new Intent[1];
        await(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), i[0].getComponent().getClassName());
        return loaded(Robolectric.buildActivity(type, i[0]).setup().get());
    }

    /** The screen once its loading dialog is gone (its data is in). */
    private static Activity loaded(Activity a) {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    private static void tapNext(Activity a) throws InterruptedException {
        Thread.sleep(1100);
        a.findViewById(R.id.tvNext).performClick();
    }

    @Test
    public void addressEmploymentTradingPlatformAndAgreementOpenTheLiveAccount() throws Exception {
        signIn("447700900668");
        PushBean link = new PushBean();
        link.setOpenType("appview");
        link.setViewType("22");
        Thread.sleep(1100);
        OpenStartUtils.INSTANCE.openActivity(RuntimeEnvironment.getApplication(), link);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = loaded(Robolectric.buildActivity(OpenAccountFirstSecondActivity.class, open).setup().get());

        tapNext(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.countryOfResidenceError).getVisibility());
        EventBus.getDefault().post(new ResidenceEvent("GB", "United Kingdom", "LND", "London", "WSM", "Westminster"));
        ((TextView) a.findViewById(R.id.fullAddressEditText)).setText("1 Whitehall");
        ((TextView) a.findViewById(R.id.postalCodeEditText)).setText("SW1A 2AA");
        tapNext(a);

        Activity employment = next(a, OpenAccountSecondActivity.class);
        tapNext(employment);
        Activity trading = next(employment, OpenAccountSecondSecondActivity.class);
        tapNext(trading);
        Activity platform = next(trading, OpenAccountThirdActivity.class);
        assertEquals("MT5", ((TextView) platform.findViewById(R.id.tvAccountPlatformButton)).getText().toString());
        String currency = ((TextView) platform.findViewById(R.id.tvAccountCurrencyButton)).getText().toString();
        tapNext(platform);

        Activity agreement = next(platform, OpenAccountForthActivity.class);
        tapNext(agreement);
        assertEquals(agreement.getString(R.string.please_read_and_agreement), ShadowToast.getTextOfLatestToast());
        ((CheckBox) agreement.findViewById(R.id.cbWereRefer)).setChecked(true);
        tapNext(agreement);
        next(agreement, OpenAccountFifthActivity.class);
        assertTrue(agreement.isFinishing());

        HashMap<String, Object> q = new HashMap<>();
        q.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        AcountTradeBean live = RetrofitHelper.getHttpService().getAccountFirst(q).blockingFirst().getData().getObj()
                .getListTradingAccount().stream().filter(x -> "1".equals(x.getAccountDealType())).findFirst().get();
        assertEquals("MT5", live.getPlatform());
        assertEquals(currency, live.getDetailData().getCurrencyType());
    }
}
