package cn.com.valbenia.profile.activity.manageFunds;

import static cn.com.valbenia.page.deposit.DepositActivityTest.openLiveAccount;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import host.AppTestRunner;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 21, wallet (V): the profile's fund management shows the wallet tab with this month's fund movements of the account (fund/index). */
@RunWith(AppTestRunner.class)
public class WalletFragmentTest {

    @Test
    public void fundManagementShowsTheDepositOfThisMonth() throws IOException {
        signIn("447700900701");
        openLiveAccount();
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setMt4State("2");
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);
        post("fund/fundDeposit?accountId=" + u.getAccountCd() + "&amount=250");

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 4)).setup().get();
        tap(main.findViewById(R.id.tvFundManagement));
        await(() -> findText(main.getWindow().getDecorView(), "+250.00") != null);
        assertNotNull(findText(main.getWindow().getDecorView(), "+250.00"));
    }
}
