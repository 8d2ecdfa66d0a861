package cn.com.valbenia.page.deposit;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.deposit.addCredit.AddCreditActivity;
import cn.com.valbenia.page.deposit.data.DepositBundleData;
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo;
import host.AppTestRunner;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 18, deposit: the screen loads the user's accounts and methods, checks the method's minimum and goes on to the card step with the amount. */
@RunWith(AppTestRunner.class)
public class DepositActivityTest {

    /** Opens a live account for the signed-in user, makes it the current one and returns the codes of all live accounts. */
    public static List<String> openLiveAccount() {
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", u.getLoginToken());
        RetrofitHelper.getHttpService().openSameNameAcount(map).blockingFirst();
        HashMap<String, String> q = new HashMap<>();
        q.put("loginUserId", u.getUserId());
        List<String> live = new ArrayList<>();
        for (TransferAcountInfo a : RetrofitHelper.getHttpService().getTransferAcountList(q).blockingFirst().getData().getObj().getFromMT4AccountList()) {
            if ("1".equals(a.getMt4AccountType())) {
                live.add(a.getCode());
            }
        }
        u.setAccountCd(live.get(live.size() - 1));
        u.setCurrencyType("USD");
        DbManager.getInstance().getDao().update(u);
        return live;
    }

    @Test
    public void amountBelowTheMethodsMinimumIsRefusedThenTheCardStepGetsTheAmount() throws InterruptedException {
        signIn("447700900501");
        String live = openLiveAccount().get(0);
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class).setup().get();
        await(() -> a.mPresenter.getSelectPayMethod() != null);
        assertEquals("1", a.mPresenter.getPayType()); // the first method offered: card

        EditText amount = a.findViewById(R.id.etDepositCount);
        amount.setText("10");
        Thread.sleep(1100); // a tap within a second of another is ignored
        a.findViewById(R.id.tvNext).performClick();
        assertEquals(a.getString(R.string.the_amount_of_higher_than) + " 50", ShadowToast.getTextOfLatestToast());

        amount.setText("100");
        Thread.sleep(1100);
        a.findViewById(R.id.tvNext).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddCreditActivity.class.getName(), next.getComponent().getClassName()); // no card saved yet
        DepositBundleData d = (DepositBundleData) next.getSerializableExtra("depositBundleData");
        assertEquals("100.00", d.getOrderAmount());
        assertEquals(live, d.getMt4AccountId());
    }
}
