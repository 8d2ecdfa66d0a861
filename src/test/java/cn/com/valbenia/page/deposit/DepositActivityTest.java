package cn.com.valbenia.page.deposit;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.ImagePicker;
import cn.com.valbenia.common.view.dialog.DepositeResultDialog;
import cn.com.valbenia.page.deposit.addCredit.AddCreditActivity;
import cn.com.valbenia.page.deposit.bankWireTranfer.BankWireTransferActivity;
import cn.com.valbenia.page.deposit.data.DepositBundleData;
import cn.com.valbenia.page.deposit.uploadCreditImage.UploadCreditImageActivity;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.page.user.uploadAddressPhoto.UploadAddressPhotoActivityTest;
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo;
import com.luck.picture.lib.utils.DoubleUtils;
import host.AppTestRunner;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Deposit: the screen loads the user's accounts and methods, checks the method's minimum and goes on to the method's own step: a card (a new one is verified by its picture, then pays) a bank wire, or a payment page (crypto) for the amount typed. */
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

    /** What the server holds as the account's available balance. */
    public static double available(String code) {
        HashMap<String, String> q = new HashMap<>();
        q.put("loginUserId", DbManager.getInstance().getUserInfo().getUserId());
        for (TransferAcountInfo a : RetrofitHelper.getHttpService().getTransferAcountList(q).blockingFirst().getData().getObj().getFromMT4AccountList()) {
            if (code.equals(a.getCode())) {
                return Double.parseDouble(a.getAvailableBalance());
            }
        }
        throw new AssertionError(code);
    }

    /** Chooses the album in the take-photo/album menu just shown and hands the picker a picture. */
    static void pickPicture() throws Exception {
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rcyCommonList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // the picker ignores a call within 600 ms of its last one, a time it keeps in a static field across tests (whose clocks restart)
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvCommonListMenu).performClick();
        UploadAddressPhotoActivityTest.handPickerAPicture();
    }

    static Intent started(Activity a) {
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The result dialog's text, once the screen shows it. The dialog then closes itself after its countdown and has every
     * deposit screen reload its methods, which picks the first again; waited for here, or it lands in the next test.
     */
    static String result() {
        java.util.function.Supplier<android.app.Dialog> find = () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof DepositeResultDialog).findFirst().orElse(null); // not the latest: a loading dialog may open after it
        await(() -> find.get() != null);
        android.app.Dialog shown = find.get();
        String text = ((TextView) shown.findViewById(R.id.tvDialogDesc)).getText().toString();
        await(() -> !shown.isShowing());
        return text;
    }

    @Test
    public void amountBelowTheMethodsMinimumIsRefusedThenANewCardIsVerifiedByItsPictureAndPays() throws Exception {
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
        Intent next = started(a);
        assertEquals(AddCreditActivity.class.getName(), next.getComponent().getClassName()); // no card saved yet
        DepositBundleData d = (DepositBundleData) next.getSerializableExtra("depositBundleData");
        assertEquals(100, Double.parseDouble(d.getOrderAmount()), 0); // "100.00", or as typed once a coupon refresh has run
        assertEquals(live, d.getMt4AccountId());

        // a card not used before: name, number, expiry, CVV, bank; the server asks for its picture first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ImagePicker.permission);
        double before = available(live);
        Activity add = Robolectric.buildActivity(AddCreditActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.etCardName)).setText("Ann Lee");
        ((EditText) add.findViewById(R.id.etCardNumber)).setText("4111 1111 1111 1111");
        ((EditText) add.findViewById(R.id.etCVVValue)).setText("123");
        ((EditText) add.findViewById(R.id.etBankAddress)).setText("Stand-in Bank");
        add.findViewById(R.id.layout_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFinish).performClick();
        host.LoginJobsTest.tap(add.getWindow().getDecorView(), add.findViewById(R.id.tvProceed));
        Intent up = started(add);
        assertEquals(UploadCreditImageActivity.class.getName(), up.getComponent().getClassName());
        String network = add.getString(R.string.network_interrupted_please_check);
        for (int i = 0; i < 40 && !network.equals(ShadowToast.getTextOfLatestToast()); i++) { // the chain's end comes back through the io thread
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        org.junit.Assert.assertNotEquals(network, ShadowToast.getTextOfLatestToast()); // a deliberate stop, no fault
        assertEquals(before, available(live), 0); // nothing is paid before the card is verified

        Activity upload = Robolectric.buildActivity(UploadCreditImageActivity.class, up).setup().get();
        Thread.sleep(1100);
        upload.findViewById(R.id.ivCredit).performClick();
        pickPicture();
        Thread.sleep(1100);
        upload.findViewById(R.id.tvProceed).performClick();
        assertEquals(upload.getString(R.string.your_funds_will_hours) + "\n100.00 USD has been paid into account " + live + ".", result());
        assertEquals(before + 100, available(live), 0.001);
        assertEquals("1111", RetrofitHelper.getHttpService().getCreditList(new HashMap<>(java.util.Map.of("userToken",
                DbManager.getInstance().getUserInfo().getLoginToken()))).blockingFirst().getData().getObj().get(0).getLastFourNum()); // kept for the next deposit
    }

    @Test
    public void bankWireShowsTheBrokersAccountAndTakesTheReceiptAsAPendingDeposit() throws Exception {
        signIn("447700900502");
        String live = openLiveAccount().get(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ImagePicker.permission);
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class).setup().get();
        await(() -> a.mPresenter.getSelectPayMethod() != null);
        Thread.sleep(1100);
        a.findViewById(R.id.tvChangePayMethod).performClick();
        RecyclerView methods = a.findViewById(R.id.rcyDeposit);
        methods.measure(0, 0);
        methods.layout(0, 0, 1000, 3000);
        methods.findViewHolderForAdapterPosition(2).itemView.performClick(); // below the title and the card: the wire
        assertEquals("2", a.mPresenter.getPayType());
        ((EditText) a.findViewById(R.id.etDepositCount)).setText("300");
        Thread.sleep(1100);
        a.findViewById(R.id.tvNext).performClick();
        Intent next = started(a);
        assertEquals(BankWireTransferActivity.class.getName(), next.getComponent().getClassName());

        double before = available(live);
        BankWireTransferActivity wire = Robolectric.buildActivity(BankWireTransferActivity.class, next).setup().get();
        await(() -> ((TextView) wire.findViewById(R.id.tvAcountNumberValue)).length() > 0);
        assertEquals("000" + DbManager.getInstance().getUserInfo().getUserId(), ((TextView) wire.findViewById(R.id.tvAcountNumberValue)).getText().toString());
        Thread.sleep(1100);
        wire.findViewById(R.id.tvSubmit).performClick();
        assertEquals(wire.getString(R.string.please_upload_your_receipt), ShadowToast.getTextOfLatestToast());
        wire.findViewById(R.id.ivUploadScreenshot).performClick();
        pickPicture();
        await(() -> wire.mPresenter.getBillImage() != null); // the receipt uploaded
        assertFalse(wire.mPresenter.getBillImage().isEmpty());
        Thread.sleep(1100);
        wire.findViewById(R.id.tvSubmit).performClick();
        assertEquals(wire.getString(R.string.your_funds_will_hours) + "\nYour deposit of 300.00 USD to account " + live + " is waiting for payment.", result());
        assertEquals(before, available(live), 0); // a wire is credited once the broker sees the money
    }

    @Test
    public void cryptoOpensItsPaymentPageForTheAmountTyped() throws Exception {
        signIn("447700900503");
        String live = openLiveAccount().get(0);
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class).setup().get();
        await(() -> a.mPresenter.getSelectPayMethod() != null);
        ((EditText) a.findViewById(R.id.etDepositCount)).setText("120");
        Thread.sleep(1100);
        a.findViewById(R.id.tvChangePayMethod).performClick();
        RecyclerView methods = a.findViewById(R.id.rcyDeposit);
        methods.measure(0, 0);
        methods.layout(0, 0, 1000, 3000);
        methods.findViewHolderForAdapterPosition(3).itemView.performClick(); // below the title, the card and the wire: crypto
        assertEquals("3", a.mPresenter.getPayType());
        Thread.sleep(1100);
        a.findViewById(R.id.tvNext).performClick();
        Intent next = started(a);
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertTrue(url, url.matches(".*/h5/deposit\\?userToken=[^&]+&accountId=" + live + "&amount=120(\\.00)?&payType=3&currency=USD.*"));
    }
}
