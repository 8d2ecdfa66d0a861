/*
 * Drives the money jobs of the Account tab end to end, checking each screen's visible result and
 * what the server holds afterwards. Each test signs in a fresh number and, where needed, writes
 * the account state into the stored user with mt4State before accountTab builds the screen. Every
 * next screen is built from the intent the previous one started, taken with started or
 * startedForResult, which consume the recorded starts in order. Taps go through touch, or through
 * the tap helper from another test, and each screen passes through look, which draws it and prints
 * its faults.
 */
package host;

import static cn.com.valbenia.page.deposit.DepositActivityTest.available;
import static cn.com.valbenia.page.deposit.DepositActivityTest.openLiveAccount;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.common.view.dialog.CommonListMenuDialog;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.view.dialog.CommonListDialog;
import cn.com.valbenia.common.view.dialog.ManageFundDetailsDialog;
import cn.com.valbenia.page.accountOpen.activity.AccountOpenActivity;
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText;
import cn.com.valbenia.page.common.selectNation.SelectNationActivity;
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent;
import cn.com.valbenia.page.deposit.DepositActivity;
import cn.com.valbenia.page.deposit.bankWireTransferAUD.BankWireTransferAUDActivity;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.page.setting.SettingActivity;
import cn.com.valbenia.page.user.transfer.TransferActivity;
import cn.com.valbenia.profile.activity.authentication.AuthenticationActivity;
import cn.com.valbenia.profile.activity.inputPWD.InputPWDActivity;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The funds part's jobs as a user reaches them from the main screen's Account tab: opening a live account with its
 * pickers (13), the verification centre (17), deposits paid on the payment page (18) seen in the wallet with their
 * method and status (21), and a transfer to an account picked from its list (20). Each screen is drawn to
 * target/screens and its faults printed.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FundsJobsTest {

    /**
     * Each call builds a new MainActivity through create, start and resume, with the main_tab
     * extra set to 4 so it opens on the Account tab.
     */
    static MainActivity accountTab() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 4)).setup().get();
    }

    /** A finger's tap at VIEW's drawn place in ROOT's window, a second after the last (the app ignores quicker ones). */
    static void touch(View root, View view) throws InterruptedException {
        Thread.sleep(1100);
        Screens.tap(root, view);
        // Runs the work the tap posted to the main looper, so the next assertion sees the click's
        // result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Draws ROOT to a PNG under the given name. It does not print the screen's texts, and it puts
     * the name in front of each fault so lines from different screens can be told apart.
     */
    static void look(View root, String name) {
        Screens.draw(root, name);
        for (String fault : Screens.faults(root)) {
            System.out.println("   !! " + name + ": " + fault);
        }
    }

    static Intent started(Activity a) {
        // Only peeks while waiting, then takes the intent off the queue, so a second call returns
        // the start after this one.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The screen A started for a result, of class TYPE (the screens started before it are passed over). */
    static ShadowActivity.IntentForResult startedForResult(Activity a, Class<?> type) {
        // Takes up to 100 for-result starts in order until one targets TYPE. For example, if the
        // screen started X and then SelectNationActivity, the first pass takes X and the second
        // stops on the list.
        ShadowActivity.IntentForResult next = null;
        for (int i = 0; i < 100 && (next == null || !type.getName().equals(next.intent.getComponent().getClassName())); i++) {
            await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
            next = shadowOf(a).getNextStartedActivityForResult();
        }
        // If no matching start turns up within the 100 passes, this fails and shows the class of
        // the last start taken.
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    /**
     * Reads the stored user, changes its state and writes the row back through the DAO. Screens
     * built after this call read the new value from the database.
     */
    static void mt4State(String state) {
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setMt4State(state);
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);
    }

    /** Nationality and date of birth come from their pickers, and the step sends them; two users, each their own. */
    @Test
    public void openLiveAccountPicksNationalityAndBirthDate() throws Exception {
        // Each row holds the phone number, the nation name to tap in the list, the nationalityId
        // the server must save for it, and the birth year.
        String[][] users = {{"447700946101", "Malaysia", "4", "1990"}, {"447700946102", "Thailand", "5", "1985"}};
        for (String[] user : users) {
            // Empties the application's queue of started intents left by the previous user, so
            // started() cannot hand back one of that user's screens.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // the screens the last user opened
            }
            signIn(user[0]);
            mt4State("3"); // the demo account in use
            MainActivity main = accountTab();
            TextView button = main.findViewById(R.id.tvBtn);
            // The button's text changes to open-live-account only once the tab has loaded, so the
            // test waits for that text before tapping.
            await(() -> main.getString(R.string.open_live_account).contentEquals(button.getText()));
            tap(button);
            Intent open = started(main);
            assertEquals(AccountOpenActivity.class.getName(), open.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(AccountOpenActivity.class, open).setup().get();
            View root = a.getWindow().getDecorView();
            await(() -> findText(root, a.getString(R.string.first_name)) != null);
            assertNotNull(findText(root, a.getString(R.string.nationality) + "*")); // the fields' labels

            // nationality: the field opens the list, the row tapped comes back
            touch(root, a.findViewById(R.id.et_nationality).findViewById(R.id.mEditText));
            // Finds the nation list among the for-result starts; pick.intent is kept so the result
            // can be delivered against the same request.
            ShadowActivity.IntentForResult pick = startedForResult(a, SelectNationActivity.class);
            Activity nations = Robolectric.buildActivity(SelectNationActivity.class, pick.intent).setup().get();
            View list = nations.getWindow().getDecorView();
            await(() -> findText(list, user[1]) != null);
            look(list, "funds-13-nationality");
            touch(list, findText(list, user[1]));
            assertTrue(nations.isFinishing());
            // Passes the list's result code and data back to the account form, as Android would
            // when the list finishes.
            shadowOf(a).receiveResult(pick.intent, shadowOf(nations).getResultCode(), shadowOf(nations).getResultIntent());
            assertEquals(user[1], ((OpenAccountEditText) a.findViewById(R.id.et_nationality)).text());

            // date of birth: the field opens the date picker
            touch(root, a.findViewById(R.id.et_date_of_birth).findViewById(R.id.mEditText));
            assertTrue(shownDialog(DatePickerDialog.class::isInstance) instanceof DatePickerDialog);
            DatePickerDialog date = (DatePickerDialog) shownDialog(DatePickerDialog.class::isInstance);
            Screens.draw(date.getWindow().getDecorView(), "funds-13-date-of-birth"); // the picker's own header sets the year over the date
            assertEquals(List.of(), Screens.faults(date.getWindow().getDecorView(), (View) date.getButton(DialogInterface.BUTTON_POSITIVE).getParent()));
            // The month argument counts from zero, so 2 is March. With 1990, 2, 5 the field must
            // read 1990-03-05.
            date.updateDate(Integer.parseInt(user[3]), 2, 5);
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(user[3] + "-03-05", ((OpenAccountEditText) a.findViewById(R.id.et_date_of_birth)).text());

            ((OpenAccountEditText) a.findViewById(R.id.et_first_name)).setText("Ada");
            ((OpenAccountEditText) a.findViewById(R.id.et_last_name)).setText("Lovelace");
            ((OpenAccountEditText) a.findViewById(R.id.et_email_address)).setText("ada" + user[0] + "@example.com");
            // The residence is posted on the default EventBus directly rather than picked on a
            // screen. The form fills its country, state and city fields from the event.
            EventBus.getDefault().post(new ResidenceEvent("3", "United Kingdom", "", "London", "", "London")); // 3: the picker's id of the country
            touch(root, a.findViewById(R.id.tv_male));
            look(root, "funds-13-personal-information");
            tap(a.findViewById(R.id.tv_confirm));
            // Confirms the dialog that the first confirm opened, taken as the most recent dialog
            // shown.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)); // the e-mail is right
            ViewPager2 pager = a.findViewById(R.id.vp_viewPager);
            // Page 1 of the ViewPager2 is step 2. The move to it happens only after the step's
            // answer returns, so the test polls for it.
            await(() -> pager.getCurrentItem() == 1);
            assertEquals(1, pager.getCurrentItem());

            JsonObject saved = post("getData");
            saved = saved.has("obj") ? saved.getAsJsonObject("obj") : saved;
            assertEquals(user[2], saved.get("nationalityId").getAsString());
            assertEquals(user[3] + "-03-05", saved.get("dob").getAsString());
            // Compares references, so only the first user's pass checks step 2's agreement texts.
            if (user == users[0]) {
                // step 2's agreement: lines 3 to 7 have their words
                await(() -> a.findViewById(R.id.tv_text3).isShown());
                assertEquals(a.getString(R.string.open_account_agreement_aus_3), ((TextView) a.findViewById(R.id.tv_text3)).getText().toString());
                assertEquals(a.getString(R.string.open_account_agreement_aus_7), ((TextView) a.findViewById(R.id.tv_text7)).getText().toString());
                look(root, "funds-13-platform");
            }
        }
    }

    /** The Account tab's settings open the verification centre, whose levels show their titles and rows. */
    @Test
    public void verificationCentreShowsItsLevels() throws Exception {
        signIn("447700946201");
        // Opens a live account through the server and sets the stored state to "2" before the tab
        // is built, so the tab is created with both in place.
        openLiveAccount();
        mt4State("2");
        MainActivity main = accountTab();
        View tab = main.getWindow().getDecorView();
        await(() -> findText(tab, main.getString(R.string.settings)) != null);
        View row = findText(tab, main.getString(R.string.settings));
        // Climbs from the label to the view that is a direct child of the RecyclerView, so the tap
        // lands on the list row itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        Activity settings = Robolectric.buildActivity(SettingActivity.class, started(main)).setup().get();
        tap(settings.findViewById(R.id.tvAuthentication));
        Intent centre = started(settings);
        assertEquals(AuthenticationActivity.class.getName(), centre.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(AuthenticationActivity.class, centre).setup().get();
        // Both the next-step text and the bulleted info row are filled in after the screen's
        // answers arrive, so the test waits for both before checking the titles.
        await(() -> ((TextView) a.findViewById(R.id.tvLv1Next)).length() > 0 && ((TextView) a.findViewById(R.id.tvLv1Info1)).getText().toString().startsWith(" · "));
        assertEquals(a.getString(R.string.verify_lv1_title), ((TextView) a.findViewById(R.id.tvLv1Title)).getText().toString());
        assertEquals(" · " + a.getString(R.string.verify_lv1_info1), ((TextView) a.findViewById(R.id.tvLv1Info1)).getText().toString());
        assertEquals(a.getString(R.string.verify_lv3_title), ((TextView) a.findViewById(R.id.tvLv3Title)).getText().toString());
        look(a.getWindow().getDecorView(), "funds-17-verification-centre");
    }

    /** Opens the payment page as the app's web page would: the stand-in's page makes the order. */
    static void loadPage(String url) throws Exception {
        // A plain HTTP GET of the page's URL, outside any WebView. Loading it is what makes the
        // deposit order on the server, and it must answer 200 with a body that contains the marker
        // string checked below.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("00000000"));
        }
    }

    /** Picks the deposit method in row ROW of the method list, types the amount and goes on to the method's page. */
    static void deposit(MainActivity main, int row, String amount) throws Exception {
        TextView button = main.findViewById(R.id.tvBtn);
        await(() -> main.getString(R.string.deposit).contentEquals(button.getText()));
        tap(button);
        Intent open = started(main);
        assertEquals(DepositActivity.class.getName(), open.getComponent().getClassName());
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class, open).setup().get();
        // A selected pay method shows that the method list has loaded, so the amount and the
        // method list can be used.
        await(() -> a.mPresenter.getSelectPayMethod() != null);
        ((EditText) a.findViewById(R.id.etDepositCount)).setText(amount);
        tap(a.findViewById(R.id.tvChangePayMethod));
        RecyclerView methods = a.findViewById(R.id.rcyDeposit);
        // The view holder for ROW is null until the row is laid out, so the test waits for it
        // before drawing and tapping.
        await(() -> methods.findViewHolderForAdapterPosition(row) != null);
        look(a.getWindow().getDecorView(), "funds-18-deposit-methods");
        assertEquals(a.getString(R.string.verified), ((TextView) methods.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvUnPass)).getText().toString()); // passed
        tap(methods.findViewHolderForAdapterPosition(row).itemView); // below the title: card, wire, crypto, local bank
        tap(a.findViewById(R.id.tvNext));
        Intent page = started(a);
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        // The method's page is only fetched here, using the url extra of the started HtmlActivity
        // intent; that fetch is what credits the deposit.
        loadPage(page.getStringExtra("url"));
    }

    /**
     * A crypto and a local-bank deposit paid on their page show in the wallet with their method and status; two users, each their own.
     * The first user's discount coupon is taken off the first deposit's payment, so it adds no credit.
     */
    @Test
    public void paymentPageDepositsShowInTheWallet() throws Exception {
        // Each row holds the phone, the amount for method row 3 (crypto), the amount for row 4
        // (local bank), and a coupon suffix, where "0" means no coupon. For the first user the
        // balance must rise by 120 + 80 = 200 even with the coupon of 30.
        String[][] users = {{"447700946301", "120", "80", "30"}, {"447700946302", "130", "70", "0"}};
        for (String[] user : users) {
            signIn(user[0]);
            String live = openLiveAccount().get(0);
            if (!"0".equals(user[3])) {
                // The exchange code is GIFT followed by the suffix, for example GIFT30.
                post("usercoupon/exchange?exchangeCode=GIFT" + user[3]);
            }
            mt4State("2");
            double before = available(live);
            MainActivity main = accountTab();
            deposit(main, 3, user[1]);
            deposit(main, 4, user[2]);
            // The balance is compared as a double within 0.001 after both deposits.
            assertEquals(before + Double.parseDouble(user[1]) + Double.parseDouble(user[2]), available(live), 0.001);

            tap(main.findViewById(R.id.tvFundManagement));
            View root = main.getWindow().getDecorView();
            // Wallet rows show amounts as a plus sign and two decimals, for example +80.00, so the
            // test waits for the second deposit's row.
            await(() -> findText(root, "+" + user[2] + ".00") != null);
            assertNotNull(findText(root, "+" + user[1] + ".00"));
            if (user == users[1]) {
                // The second user looks for the first user's 120, which differs from the second
                // user's own 130 and 70.
                assertNull(findText(root, "+" + users[0][1] + ".00")); // the other user's deposits are not this user's
            }
            assertNotNull(findText(root, main.getString(R.string.successful)));
            look(root, "funds-21-wallet");

            // Takes the row of the first amount, which was paid by crypto, so the details must say
            // Crypto.
            View row = findText(root, "+" + user[1] + ".00");
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            tap(row);
            Dialog details = awaitDialog(ManageFundDetailsDialog.class::isInstance);
            assertEquals("Crypto", ((TextView) details.findViewById(R.id.tv_PaymentMethod)).getText().toString());
            assertEquals("Success", ((TextView) details.findViewById(R.id.tv_Status)).getText().toString());
            assertNotNull(findText(details.getWindow().getDecorView(), details.getContext().getString(R.string.payment_method)));
            look(details.getWindow().getDecorView(), "funds-21-details");
            // Closes the details so the dialog is not still shown during the next user's pass.
            details.dismiss();
        }
    }

    /** The wallet's transfer takes the target from the account list, whose rows show the accounts only. */
    @Test
    public void transferToAnAccountPickedFromTheList() throws Exception {
        signIn("447700946401");
        openLiveAccount();
        // The second call lists the accounts after the second opening. The test sends from index 1
        // and transfers to index 0.
        List<String> live = openLiveAccount();
        String from = live.get(1), to = live.get(0);
        // Funds the source with 500 and sets the funds password to 135790 on the server before any
        // screen is built.
        post("fund/fundDeposit?accountId=" + from + "&amount=500");
        post("userset/upfundpwd?fundPwd=135790");
        mt4State("2");
        MainActivity main = accountTab();
        tap(main.findViewById(R.id.tvFundManagement));
        await(() -> main.findViewById(R.id.tv_transfer) != null && main.findViewById(R.id.tv_transfer).isShown());
        tap(main.findViewById(R.id.tv_transfer));
        TransferActivity a = Robolectric.buildActivity(TransferActivity.class, started(main)).setup().get();
        // The list of target accounts arrives from the server, so the test waits for it before
        // using the pickers.
        await(() -> a.mPresenter.getToMT4AccountList() != null);
        look(a.getWindow().getDecorView(), "funds-20-transfer");
        touch(a.getWindow().getDecorView(), a.findViewById(R.id.tvTransferFrom)); // the source picked again: its open positions are asked for
        Dialog fromList = shownDialog(CommonListDialog.class::isInstance);
        await(() -> findText(fromList.findViewById(R.id.rcyList), from) != null);
        touch(fromList.getWindow().getDecorView(), findText(fromList.findViewById(R.id.rcyList), from));
        // Finish closes the list and applies the selected account.
        touch(fromList.getWindow().getDecorView(), fromList.findViewById(R.id.tvFinish));

        touch(a.getWindow().getDecorView(), a.findViewById(R.id.tvTransferTo));
        assertTrue(shownDialog(CommonListDialog.class::isInstance) instanceof CommonListDialog);
        Dialog list = shownDialog(CommonListDialog.class::isInstance);
        View dialog = list.getWindow().getDecorView();
        RecyclerView rows = list.findViewById(R.id.rcyList);
        await(() -> rows.getChildCount() > 0);
        assertTrue(rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each child row of the list is searched for the done text, which must be absent.
            assertNull(findText(rows.getChildAt(i), a.getString(R.string.done))); // a row holds its account alone
        }
        look(dialog, "funds-20-account-list");
        touch(dialog, findText(rows, to));
        touch(dialog, list.findViewById(R.id.tvFinish));
        // The selection is checked on the presenter, not on the screen.
        assertEquals(to, a.mPresenter.getSelectToAcount().getCode());

        ((EditText) a.findViewById(R.id.etAmount)).setText("120");
        tap(a.findViewById(R.id.tvGoTransfer));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InputPWDActivity.class.getName(), next.getComponent().getClassName());
        Activity p = Robolectric.buildActivity(InputPWDActivity.class, next).setup().get();
        ((EditText) p.findViewById(R.id.et_InputPWD)).setText("135791");
        touch(p.getWindow().getDecorView(), p.findViewById(R.id.tv_Next));
        await(() -> "The funds password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The funds password is incorrect", ShadowToast.getTextOfLatestToast()); // a wrong password says so
        ((EditText) p.findViewById(R.id.et_InputPWD)).setText("135790");
        p.findViewById(R.id.tv_Next).performClick();
        // The target had nothing before, so it must hold exactly 120, and the source 500 − 120 =
        // 380.
        await(() -> available(to) == 120);
        assertEquals(120, available(to), 0.001);
        assertEquals(380, available(from), 0.001);
        assertFalse(ShadowToast.showedToast(a.getString(R.string.network_interrupted_please_check))); // no pick of an account toasts a network fault
    }

    /** A deposit in Australian dollars: the wire opens the AUD page, whose bank details (BSB too) and screenshot slots show without piling. */
    @Test
    public void audWireShowsTheBsbAndTheScreenshotSlots() throws Exception {
        signIn("447700946501");
        openLiveAccount();
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        // Asks the server directly for a same-name account in AUD and blocks until the answer, so
        // the account exists before the list is read again.
        RetrofitHelper.getHttpService().openSameNameAcount(new HashMap<>(Map.of("token", u.getLoginToken(), "currency", "AUD"))).blockingFirst();
        List<String> live = openLiveAccount(); // the AUD account is the one before the last
        u = DbManager.getInstance().getUserInfo();
        // Makes the AUD account the current one, with its currency and state set, in a single DAO
        // update, before the tab is built.
        u.setAccountCd(live.get(live.size() - 2));
        u.setCurrencyType("AUD");
        u.setMt4State("2");
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);
        MainActivity main = accountTab();
        TextView button = main.findViewById(R.id.tvBtn);
        await(() -> main.getString(R.string.deposit).contentEquals(button.getText()));
        tap(button);
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class, started(main)).setup().get();
        await(() -> a.mPresenter.getSelectPayMethod() != null);
        ((EditText) a.findViewById(R.id.etDepositCount)).setText("300");
        tap(a.findViewById(R.id.tvChangePayMethod));
        RecyclerView methods = a.findViewById(R.id.rcyDeposit);
        // Row 2 of the method list is the wire transfer, which for AUD opens the AUD wire page.
        await(() -> methods.findViewHolderForAdapterPosition(2) != null);
        tap(methods.findViewHolderForAdapterPosition(2).itemView); // below the title and the card: the wire
        tap(a.findViewById(R.id.tvNext));
        Intent next = started(a);
        assertEquals(BankWireTransferAUDActivity.class.getName(), next.getComponent().getClassName());
        Activity wire = Robolectric.buildActivity(BankWireTransferAUDActivity.class, next).setup().get();
        View root = wire.getWindow().getDecorView();
        // The BSB value fills in after the bank details arrive, so the test waits for it before
        // checking the labels.
        await(() -> ((TextView) wire.findViewById(R.id.tvBSBNumberValue)).length() > 0);
        assertNotNull(findText(root, wire.getString(R.string.wd_bsb)));
        RecyclerView slots = wire.findViewById(R.id.rcyUploadScreenshots);
        // Before any upload the list holds one child, the empty slot.
        await(() -> slots.getChildCount() == 1); // the empty slot to add a screenshot
        look(root, "funds-18-wire-aud");
        assertEquals(List.of(), Screens.faults(root));
        // Tapping the slot's icon must offer its choices in a CommonListMenuDialog.
        touch(root, slots.getChildAt(0).findViewById(R.id.iv_identity_ensure));
        assertTrue(shownDialog(CommonListMenuDialog.class::isInstance) instanceof CommonListMenuDialog); // take a photo or pick one
    }
}
