/*
 * Moves money between a user's own live accounts and checks the result on the server. Service
 * calls open two live accounts, deposit 500 into the first and set a funds password.
 * `TransferActivity` and `InputPWDActivity` then transfer 120 to the second account, and balances
 * are read back through `balance`. The accounts dialog is opened only for a snapshot and
 * dismissed; the target account is set on the presenter directly. The test ends by waiting for the
 * success dialog and checking its text.
 */
package cn.com.valbenia.page.user.transfer;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.view.dialog.TransferSuccessDialog;
import cn.com.valbenia.page.deposit.DepositActivityTest;
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo;
import cn.com.valbenia.profile.activity.inputPWD.InputPWDActivity;
import host.AppTestRunner;
import host.LoginJobsTest;
import android.os.Looper;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Transfer between own accounts: pick the target, type the amount, confirm with the funds password; the server moves the money. */
@RunWith(AppTestRunner.class)
public class TransferActivityTest {

    /**
     * Fetches the transfer-account list for the stored user id and returns the available balance
     * of the account with this code as a string, or null if that code is not in the source list.
     */
    private static String balance(String code) {
        HashMap<String, String> q = new HashMap<>();
        q.put("loginUserId", DbManager.getInstance().getUserInfo().getUserId());
        for (TransferAcountInfo a : RetrofitHelper.getHttpService().getTransferAcountList(q).blockingFirst().getData().getObj().getFromMT4AccountList()) {
            if (a.getCode().equals(code)) {
                return a.getAvailableBalance();
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void amountMovesToTheChosenAccountAfterTheFundsPassword() throws InterruptedException {
        signIn("447700900511");
        DepositActivityTest.openLiveAccount();
        // The first call's result is discarded; the test relies on the list returned by the second
        // call holding both accounts, the source first and the target second.
        List<String> live = DepositActivityTest.openLiveAccount();
        String from = live.get(0), to = live.get(1);
        String token = DbManager.getInstance().getUserInfo().getLoginToken();
        HashMap<String, Object> dep = new HashMap<>();
        dep.put("userToken", token);
        dep.put("accountId", from);
        dep.put("amount", "500");
        // Funds the source with 500 so the transfer of 120 leaves 380.
        RetrofitHelper.getHttpService().fundDeposit(dep).blockingFirst();
        HashMap<String, Object> pwd = new HashMap<>();
        pwd.put("userToken", token);
        pwd.put("fundPwd", "246810");
        // Sets the funds password that is typed later on the password screen.
        RetrofitHelper.getHttpService().insertOrUpdateFundPWD(pwd).blockingFirst();

        // The `accountCd` extra selects the source account when the screen opens.
        TransferActivity a = Robolectric.buildActivity(TransferActivity.class, new Intent().putExtra("accountCd", from)).setup().get();
        // The target list arrives asynchronously, and the search below reads it.
        await(() -> a.mPresenter.getToMT4AccountList() != null);
        a.findViewById(R.id.tvTransferFrom).performClick(); // the accounts to pick from
        shadowOf(Looper.getMainLooper()).idle();
        LoginJobsTest.noFaults(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "transfer-from-accounts");
        ShadowDialog.getLatestDialog().dismiss();

        // the target offered for the chosen source account (same currency, not the source itself)
        TransferAcountInfo target = null;
        // Scans the whole list; if a code appeared twice, the last match would be kept.
        for (TransferAcountInfo t : a.mPresenter.getToMT4AccountList()) {
            if (t.getCode().equals(to)) {
                target = t;
            }
        }
        assertNotNull(target);
        a.mPresenter.setSelectToAcount(target);
        assertEquals(to, a.mPresenter.getSelectToAcount().getCode());

        ((EditText) a.findViewById(R.id.etAmount)).setText("120");
        Thread.sleep(1100); // a tap within a second of another is ignored
        a.findViewById(R.id.tvGoTransfer).performClick();
        // The transfer button does not move money itself; it opens the funds-password screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InputPWDActivity.class.getName(), next.getComponent().getClassName());

        InputPWDActivity p = Robolectric.buildActivity(InputPWDActivity.class, next).setup().get();
        ((EditText) p.findViewById(R.id.et_InputPWD)).setText("246810");
        p.findViewById(R.id.tv_Next).performClick();
        // Waits until the target shows the 120 transferred; the source must then show 500 − 120 =
        // 380.0.
        await(() -> "120.0".equals(balance(to)));
        assertEquals("380.0", balance(from));
        assertEquals("120.0", balance(to));
        // The success dialog is found among all shown dialogs by its type.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof TransferSuccessDialog));
        android.app.Dialog done = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TransferSuccessDialog).findFirst().get();
        LoginJobsTest.noFaults(done.getWindow().getDecorView(), "transfer-done");
        // The amount is shown with two decimals and the currency, so 120 becomes "120.00 USD".
        assertEquals(p.getString(R.string.complete_transfer, "120.00 USD"), ((android.widget.TextView) done.findViewById(R.id.tvDialogDesc)).getText().toString());
    }
}
