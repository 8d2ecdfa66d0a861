package cn.com.valbenia.profile.activity.manageFunds;

import static cn.com.valbenia.page.deposit.DepositActivityTest.available;
import static cn.com.valbenia.page.deposit.DepositActivityTest.openLiveAccount;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.MainActivity;
import cn.com.torrovo.page.start.StartTest;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.common.view.dialog.ManageFundDetailsDialog;
import host.AppTestRunner;
import host.LoginJobsTest;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Wallet (V): the profile's fund management shows the wallet tab with this month's fund movements of the account (fund/index); a deposit's row opens its details; its menu button opens the drawer. */
@RunWith(AppTestRunner.class)
public class WalletFragmentTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fundManagementShowsTheDepositOfThisMonth() throws IOException, InterruptedException {
        signIn("447700900701");
        openLiveAccount();
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setMt4State("2");
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);
        post("fund/fundDeposit?accountId=" + u.getAccountCd() + "&amount=250");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 4)).setup();
        MainActivity main = controller.get();
        tap(main.findViewById(R.id.tvFundManagement));
        await(() -> findText(main.getWindow().getDecorView(), "+250.00") != null);
        View row = findText(main.getWindow().getDecorView(), "+250.00");
        assertNull(findText(main.getWindow().getDecorView(), "+10000.00")); // the demo account's money is not this account's
        RecyclerView months = main.findViewById(R.id.rv_month);
        TextView pill = months.getChildAt(0).findViewById(R.id.tv_month);
        long shown = java.util.stream.IntStream.range(0, months.getChildCount()).filter(i -> months.getChildAt(i).getRight() <= months.getWidth()).count();
        assertTrue(shown + " months shown", shown >= 3); // several months at once, each a tap away without a swipe
        LoginJobsTest.noFaults(main.getWindow().getDecorView(), "wallet-months");
        assertEquals(pill.getTotalPaddingTop(), pill.getTotalPaddingBottom(), 1); // the month's word sits in the middle of its pill
        assertEquals(pill.getLayout().getLineLeft(0), pill.getLayout().getWidth() - pill.getLayout().getLineRight(0), 1);

        // the calendar's first pick is the range's start, any day up to yesterday
        tap(main.findViewById(R.id.ivCalender));
        DatePickerDialog start = (DatePickerDialog) awaitDialog(d -> d instanceof DatePickerDialog);
        assertTrue(start.getDatePicker().getMaxDate() > System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L);
        start.cancel();

        // a deposit's row opens its details
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        assertEquals(u.getAccountCd(), ((TextView) awaitDialog(d -> d instanceof ManageFundDetailsDialog).findViewById(R.id.tv_Account)).getText().toString());

        // the wallet's menu button opens the main screen's drawer
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        int[] state = {DrawerLayout.STATE_IDLE};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        double money = available(u.getAccountCd()); // the drawer shows, as it opens, what three answers fill: the balance, the free margin after the orders, the name
        await(() -> TradeDataUtils.getInstance().shareAccountBean().getBalance() == money && TradeDataUtils.getInstance().shareAccountBean().getFreeMargin() == money
                && main.getBinding().drawerHeader.tvNickName.length() > 0);
        LoginJobsTest.tap(main.getWindow().getDecorView(), StartTest.shownTab(main).requireView().findViewById(R.id.ivMainMenu));
        assertEquals(DrawerLayout.STATE_SETTLING, state[0]); // it slides in (drawn frames move it, which the host does not draw)
        assertNotEquals("", main.getBinding().drawerHeader.tvNickName.getText().toString()); // the user's name
        // the live account's figures and type
        assertEquals(main.getString(R.string.live_account), main.getBinding().tvliveTitle.getText().toString());
        String balance = String.format(Locale.ROOT, "%,.2f", available(u.getAccountCd()));
        assertEquals(balance, main.getBinding().tvLiveBalanceVal.getText().toString());
        assertEquals(balance, main.getBinding().tvLiveFreeMarginVal.getText().toString());
        assertEquals("---", main.getBinding().tvMarginLevelVal.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // it slides in
        LoginJobsTest.noFaults(main.getWindow().getDecorView(), "drawer-live");
        controller.pause().stop().destroy();
    }
}
