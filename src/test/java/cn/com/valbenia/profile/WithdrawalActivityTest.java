/*
 * Drives the withdrawal screens under Robolectric: each test signs in its own number and either
 * builds a screen directly or walks from MainActivity through the wallet to WithdrawalActivity,
 * WithdrawalProcessActivity and InputPWDActivity, building each from the intent the one before
 * started. Server state (deposit, funds password, address proof) is prepared with post calls
 * before any screen opens, and the balance and free margin are set on TradeDataUtils' shared
 * account bean, against which the amount is later cut back. The presenter's loaded values are
 * awaited before fields are read or filled.
 */
package cn.com.valbenia.profile;

import static cn.com.valbenia.profile.IBClientsActivityTest.await;
import static cn.com.valbenia.profile.IBClientsActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static cn.com.valbenia.page.deposit.DepositActivityTest.openLiveAccount;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo;
import cn.com.valbenia.profile.activity.inputPWD.InputPWDActivity;
import cn.com.valbenia.profile.activity.withdrawalProcess.WithdrawalProcessActivity;
import cn.com.valbenia.profile.activity.WithdrawalDisclaimerActivity;
import cn.com.valbenia.profile.activity.withdrawal.WithdrawalActivity;
import host.AppTestRunner;
import host.LoginJobsTest;
import org.robolectric.annotation.GraphicsMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.HashMap;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdraw: the screen loads the methods and deposit state (fund/withDrawMethods, fund/chkUserChannelDeposit); Next refuses without a method; the disclaimer page
 * (declared, no opener in the app: WithdrawalActivity shows the disclaimer in a dialog) shows its title and closes on back; from the wallet
 * (address proof, H5 check) through the method, the amount (more than the free margin is refused) and the funds password the server
 * books the withdrawal and the screen shows its number. */
@RunWith(AppTestRunner.class)
public class WithdrawalActivityTest {

    @Test
    public void nextNeedsAMethod() throws InterruptedException {
        signIn("447700900403");
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        // hasDeposited stays at -1 until the deposit state is loaded; the test waits for any other
        // value before reading it.
        await(() -> a.mPresenter.getHasDeposited() != -1);
        assertEquals(1, a.mPresenter.getSupervision());
        // A fresh account reads supervision 1 and hasDeposited 0.
        assertEquals(0, a.mPresenter.getHasDeposited());

        ((CheckBox) a.findViewById(R.id.checkOut)).setChecked(true);
        Thread.sleep(1100); // a tap within a second of another is ignored
        a.findViewById(R.id.tv_Next).performClick();
        assertEquals(a.getString(R.string.please_select_the_withdraw_method), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disclaimerPageClosesOnBack() {
        // Built without signIn or an intent; the page needs neither to show its title.
        WithdrawalDisclaimerActivity a = Robolectric.buildActivity(WithdrawalDisclaimerActivity.class).setup().get();
        assertEquals(a.getString(R.string.disclaimer), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        a.findViewById(R.id.iv_left).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withdrawalFromTheWalletLowersTheBalanceAndShowsItsNumber() throws Exception {
        signIn("447700900413");
        String acc = openLiveAccount().get(0);
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        // mt4State is written back through the DAO so later reads of the stored user see the value
        // 2.
        u.setMt4State("2");
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);
        // Deposits 300 into the live account; the final balance check counts on this amount.
        post("fund/fundDeposit?accountId=" + acc + "&amount=300");
        // The funds password set here is the one typed on the password screen further on.
        post("userset/upfundpwd?fundPwd=135790");
        post("addressUpload");
        TradeDataUtils.getInstance().shareAccountBean().setBalance(300); // as the trade socket reports the account
        TradeDataUtils.getInstance().shareAccountBean().setFreeMargin(300);

        // The main_tab extra 4 opens MainActivity on the tab holding tvFundManagement, which is
        // tapped next.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 4)).setup().get();
        tap(main.findViewById(R.id.tvFundManagement));
        // The Withdraw entry only appears after the fund-management view opens, so it is awaited
        // before tapping.
        await(() -> main.findViewById(R.id.tv_Withdraw) != null);
        tap(main.findViewById(R.id.tv_Withdraw));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> w.mPresenter.getHasDeposited() != -1);
        // After the deposit the same flag reads 1.
        assertEquals(1, w.mPresenter.getHasDeposited());

        tap(w.findViewById(R.id.ll_WithdrawalMethod)); // the wheel: Please select, card, bank, Skrill... ; drag three rows up to Skrill
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View wheel = popup.getContentView().findViewById(R.id.mPickerView);
        // One wheel row is 18 scaled by density times 2.2; at density 1.0 that is 39.6 px, so
        // pressing at 3 rows (118.8 px) and moving to 0 drags the wheel up three rows.
        float row = 18 * w.getResources().getDisplayMetrics().density * 2.2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 3 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 0, 0));
        // Confirming the popup writes the chosen row into tv_WithdrawalMethod.
        popup.getContentView().findViewById(R.id.tv_SelectOK).performClick();
        TextView method = w.findViewById(R.id.tv_WithdrawalMethod); // the chosen method, in the theme's text colour
        assertEquals(w.getString(R.string.skrill), method.getText().toString());
        assertEquals(w.getColor(R.color.attr_textColorMain), method.getCurrentTextColor());
        LoginJobsTest.noFaults(w.getWindow().getDecorView(), "withdrawal-method");
        ((CheckBox) w.findViewById(R.id.checkOut)).setChecked(true);
        tap(w.findViewById(R.id.tv_Next));
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(5, next.getIntExtra("sourceType", 0)); // Skrill

        WithdrawalProcessActivity p = Robolectric.buildActivity(WithdrawalProcessActivity.class, next).setup().get();
        // The form is filled only after creditData has loaded.
        await(() -> p.mPresenter.creditData != null);
        ((EditText) p.findViewById(R.id.et_SkrillNetellerEmail_X5)).setText("payee@example.com");
        EditText amount = p.findViewById(R.id.et_Amount_X5);
        amount.setText("500");
        tap(p.findViewById(R.id.tv_Next));
        assertEquals(p.getString(R.string.withdrawal_amount_exceeds_balance), ShadowToast.getTextOfLatestToast());
        // An amount of 500 exceeds the free margin of 300, so the toast appears and the field is
        // rewritten to 300.00.
        assertEquals("300.00", amount.getText().toString()); // cut back to what may leave the account
        amount.setText("120");
        tap(p.findViewById(R.id.tv_Next));
        // The password screen is started after a request, so its intent is awaited rather than
        // read at once.
        await(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent pwd = shadowOf(p).getNextStartedActivity();
        assertEquals(InputPWDActivity.class.getName(), pwd.getComponent().getClassName()); // a funds password is set

        InputPWDActivity i = Robolectric.buildActivity(InputPWDActivity.class, pwd).setup().get();
        tap(i.findViewById(R.id.tv_Next)); // nothing typed: the field shows its error
        assertEquals(View.VISIBLE, i.findViewById(R.id.tv_ForgotPWDError).getVisibility());
        LoginJobsTest.noFaults(i.getWindow().getDecorView(), "funds-password");
        ((EditText) i.findViewById(R.id.et_InputPWD)).setText("135790");
        tap(i.findViewById(R.id.tv_Next));
        String number = i.getString(R.string.number) + ":"; // the result dialog, not a loading one shown before or after it
        // awaitDialog waits for a dialog whose view holds the number label, skipping other dialogs
        // shown around the request.
        Dialog done = awaitDialog(d -> findText(d.getWindow().getDecorView(), number) != null);
        assertNotNull(findText(done.getWindow().getDecorView(), number));

        HashMap<String, String> q = new HashMap<>();
        q.put("loginUserId", u.getUserId());
        String left = null;
        // The loop keeps the available balance of the account matching acc; if none matches, left
        // stays null and the assertion below fails.
        for (TransferAcountInfo a : RetrofitHelper.getHttpService().getTransferAcountList(q).blockingFirst().getData().getObj().getFromMT4AccountList()) {
            left = a.getCode().equals(acc) ? a.getAvailableBalance() : left;
        }
        assertEquals("180.0", left); // 300 deposited, 120 withdrawn
    }
}
