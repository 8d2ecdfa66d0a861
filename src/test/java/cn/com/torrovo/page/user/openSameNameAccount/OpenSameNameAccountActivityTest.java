/*
 * Opens the same-name account screen, whose defaults open() checks before ticking the agreement
 * box. The first test changes the currency, leaves the promotion through its dialog, and expects
 * one live account with that currency. The second opens a live account directly through the API.
 * Next on the screen then raises a check dialog naming that account, and a second account appears
 * only after that dialog is confirmed. The helpers search dialogs by title or text, click rows of
 * a dialog's list, and count live accounts on the server through the login token.
 */
package cn.com.torrovo.page.user.openSameNameAccount;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.user.accountManager.bean.AcountTradeBean;
import host.AppTestRunner;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ApiService2;

/**
 * An additional account. The user picks the currency and accepts the terms; Next leaves the
 * no-deposit-bonus promotion when asked, checks for the same account, and the server opens it.
 */
@RunWith(AppTestRunner.class)
public class OpenSameNameAccountActivityTest {

    @Test
    public void chosenAccountIsCheckedAndOpened() throws Exception {
        // Each test signs in with its own number, so the live-account counts start from that
        // user's accounts alone.
        signIn("447700900664");
        OpenSameNameAccountActivity a = open();
        TextView currency = a.findViewById(R.id.tvCurrencyType);
        currency.performClick();
        // Row 1 of the currency list; the next line shows that this is EUR.
        pick(1);
        assertEquals("EUR", currency.getText().toString());

        // Waits more than a second after the currency choice before tapping Next.
        Thread.sleep(1100);
        a.findViewById(R.id.tvNext).performClick();
        String promo = a.getString(R.string.ndb_promo);
        // Only an AlertDialog whose title is the promotion text matches, so other dialogs are
        // passed over.
        Dialog promoDialog = awaitDialog(d -> d instanceof AlertDialog && promo.equals(title(d)));
        ((CheckBox) find(promoDialog.getWindow().getDecorView(), CheckBox.class)).setChecked(true);
        ((AlertDialog) promoDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button must close the promotion dialog.
        assertFalse(promoDialog.isShowing());

        // The congratulations dialog marks the end; the live count is read only after it.
        awaitText(a.getString(R.string.congratulations));
        List<AcountTradeBean> live = live();
        assertEquals(1, live.size());
        assertEquals("MT5", live.get(0).getPlatform());
        assertEquals("EUR", live.get(0).getDetailData().getCurrencyType());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sameAccountIsOpenedOnlyOnConfirm() throws Exception {
        signIn("447700900915");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        // Called before the first account is opened through the API.
        ApiService2.getApi().manualExitActivity(map).blockingFirst();
        map.put("tradingPlatform", "MT5");
        map.put("mtAccountType", "1");
        map.put("currency", "USD");
        // Opens an MT5 USD live account through the API, matching the platform and currency that
        // open() asserts as defaults.
        ApiService2.getApi().applyTradeAccount(map).blockingFirst();
        // This account's number is filled into the expected text of the check dialog.
        String id = live().get(0).getAcountCd();

        OpenSameNameAccountActivity a = open();
        host.LoginJobsTest.noFaults(a.getWindow().getDecorView(), "open-15-same-name-account");
        assertEquals(a.getString(R.string.open_live_account), ((cn.com.torrovo.util.widget.HeaderBar) a.findViewById(R.id.mHeaderBar)).getTitleView().getText().toString());
        Thread.sleep(1100);
        a.findViewById(R.id.tvNext).performClick();
        // The check dialog's text is the string resource formatted with the existing account's
        // number.
        Dialog check = awaitText(a.getString(R.string.you_already_have_with_x_live_demo, id));
        host.LoginJobsTest.noFaults(check.getWindow().getDecorView(), "open-15-same-account-check");
        // While the check dialog is showing, the server still holds only the first account.
        assertEquals(1, live().size());
        ((AlertDialog) check).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitText(a.getString(R.string.congratulations));
        // Confirming the check adds the second live account.
        assertEquals(2, live().size());
    }

    /**
     * Waits until the currency has loaded, asserts the default choices, and ticks the agreement;
     * both tests rely on it being ticked before Next.
     */
    private static OpenSameNameAccountActivity open() {
        OpenSameNameAccountActivity a = Robolectric.buildActivity(OpenSameNameAccountActivity.class).setup().get();
        TextView currency = a.findViewById(R.id.tvCurrencyType);
        await(() -> currency.getText().length() > 0);
        assertEquals("MT5", ((TextView) a.findViewById(R.id.tvMetaTraderType)).getText().toString());
        assertEquals("Standard STP", ((TextView) a.findViewById(R.id.tvAccountType)).getText().toString());
        assertEquals("USD", currency.getText().toString());
        ((CheckBox) a.findViewById(R.id.cbAgreement)).setChecked(true);
        return a;
    }

    /**
     * Keeps only the accounts whose deal type is "1", the live ones, as the server lists them for
     * the current token.
     */
    private static List<AcountTradeBean> live() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        return RetrofitHelper.getHttpService().getAccountFirst(map).blockingFirst().getData().getObj().getListTradingAccount()
                .stream().filter(t -> "1".equals(t.getAccountDealType())).collect(Collectors.toList());
    }

    /**
     * Finds the list in the latest dialog, waits until the row's view holder is bound, and clicks
     * that row's item view.
     */
    private static void pick(int row) {
        RecyclerView list = (RecyclerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        await(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /**
     * Reads the appcompat alert title; a dialog without that view gives null, which the caller's
     * equals check rejects.
     */
    private static String title(Dialog d) {
        TextView t = d.findViewById(androidx.appcompat.R.id.alertTitle);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Returns the first dialog whose window shows the text, and fails the test if none does.
     */
    private static Dialog awaitText(String text) {
        Dialog d = awaitDialog(s -> findText(s.getWindow().getDecorView(), text) != null);
        assertNotNull(d);
        return d;
    }

    /**
     * Searches depth first with the view itself checked before its children, so the first match in
     * that order wins; returns null when nothing matches.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
