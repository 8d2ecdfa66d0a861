/*
 * Tests the two payment-page deposit screens by building each one straight from an order intent,
 * without going through the deposit screen. order builds the DepositBundleData extra that both
 * screens read. payPage waits for the screen to start the next activity, checks that it is
 * HtmlActivity and returns its URL for the regex checks. Each test first signs in a fresh user and
 * opens a live account, because the order names that account and the crypto test compares its
 * server balance before and after.
 */
package cn.com.valbenia.page.deposit;

import static cn.com.valbenia.page.deposit.DepositActivityTest.available;
import static cn.com.valbenia.page.deposit.DepositActivityTest.openLiveAccount;
import static cn.com.valbenia.page.deposit.DepositActivityTest.started;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.deposit.data.DepositBundleData;
import cn.com.valbenia.page.deposit.numberCoinDeposit.NumberCoinDepositActivity;
import cn.com.valbenia.page.deposit.payToDay.PayToDayActivity;
import cn.com.valbenia.page.html.HtmlActivity;
import host.AppTestRunner;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The deposits paid on a payment page (crypto, local bank): each makes the order for the amount, then opens the order's payment page in the coin or bank chosen. */
@RunWith(AppTestRunner.class)
public class PaymentPageDepositTest {

    /**
     * Order amount and real amount get the same string, so any change in the shown total comes
     * only from the rate. Crypto passes a null rate; the local bank passes one.
     */
    static Intent order(String account, String amount, String rate) {
        DepositBundleData d = new DepositBundleData();
        d.setMt4AccountId(account);
        d.setCurrency("USD");
        d.setOrderAmount(amount);
        d.setRealAmount(amount);
        d.setDepositRate(rate);
        return new Intent().putExtra("depositBundleData", d);
    }

    static String payPage(Activity a) {
        // started polls through await, idling the main looper for up to 600 rounds of 25 ms, so a
        // start that is posted late is still caught.
        Intent next = started(a);
        assertEquals(HtmlActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void cryptoOpensThePaymentPageOfTheOrderInTheChosenCoin() throws Exception {
        signIn("447700900851");
        String live = openLiveAccount().get(0);
        // a 20 USD discount coupon on the order: the payment takes it off, so the stand-in books the 200 and no extra credit
        HashMap<String, Object> q = new HashMap<>(Map.of("userToken", DbManager.getInstance().getUserInfo().getLoginToken(), "exchangeCode", "SAVE20"));
        Intent o = order(live, "200", null);
        ((DepositBundleData) o.getSerializableExtra("depositBundleData")).setCouponId(RetrofitHelper.getHttpService().couponExchange(q).blockingFirst().getData().getObj().getCouponId());
        double before = available(live);
        Activity a = Robolectric.buildActivity(NumberCoinDepositActivity.class, o).setup().get();
        // The order carries "200", and the screen shows it formatted to two decimals.
        assertEquals("200.00", ((TextView) a.findViewById(R.id.tvAmount)).getText().toString());
        a.findViewById(R.id.ivCoin2).performClick(); // USDT
        Thread.sleep(1100);
        a.findViewById(R.id.tvProceed).performClick();
        String url = payPage(a);
        // The regex is anchored at the end, so bankCode must be the last parameter and must name
        // the chosen coin.
        assertTrue(url, url.matches(".*/h5/pay\\?orderNum=\\w+&amount=200\\.00&currency=USD&bankCode=USDT"));
        assertEquals(before + 200, available(live), 0.001);
        // The screen finishes itself once it has handed the order to the payment page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void localBankShowsTheTotalInBahtAndOpensThePaymentPageOfTheChosenBank() throws Exception {
        signIn("447700900512");
        String live = openLiveAccount().get(0);
        // With rate 35.5 the total shown is 100 × 35.5 = 3550.00, while the page URL below still
        // carries 100.00 USD.
        Activity a = Robolectric.buildActivity(PayToDayActivity.class, order(live, "100", "35.5")).setup().get();
        assertEquals("3550.00", ((TextView) a.findViewById(R.id.tvRealAmount)).getText().toString());
        RecyclerView banks = a.findViewById(R.id.rcyPayBank);
        // The bank list fills in asynchronously, so the test waits for all four rows before laying
        // the list out.
        await(() -> banks.getAdapter().getItemCount() == 4);
        // A RecyclerView makes no view holders until it is measured and laid out; a height of 3000
        // leaves room for every row.
        banks.measure(0, 0);
        banks.layout(0, 0, 1000, 3000);
        banks.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rlBank).performClick();
        Thread.sleep(1100);
        a.findViewById(R.id.tvNext).performClick();
        String url = payPage(a);
        assertTrue(url, url.matches(".*/h5/pay\\?orderNum=\\w+&amount=100\\.00&currency=USD&bankCode=BBL"));
    }
}
