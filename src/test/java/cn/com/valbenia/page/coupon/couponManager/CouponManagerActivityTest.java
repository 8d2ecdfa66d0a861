package cn.com.valbenia.page.coupon.couponManager;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.webkit.WebView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.coupon.SelectCouponActivity;
import cn.com.valbenia.common.view.MyRecyclerView;
import cn.com.valbenia.page.coupon.couponList.CouponFragment;
import cn.com.valbenia.page.coupon.couponExchange.CouponExchangeActivity;
import cn.com.valbenia.page.coupon.couponExchange.CouponExchangeDialog;
import cn.com.valbenia.page.coupon.couponUse.CouponUseActivity;
import cn.com.valbenia.page.coupon.outDateCoupon.OutDateCouponActivity;
import java.util.List;
import cn.com.valbenia.page.deposit.data.DepositCouponDetail;
import java.util.HashMap;
import org.robolectric.shadows.ShadowDialog;
import cn.com.valbenia.page.deposit.DepositActivity;
import cn.com.valbenia.page.deposit.DepositActivityTest;
import cn.com.valbenia.page.html.HtmlActivity;
import host.AppTestRunner;
import host.LoginJobsTest;
import host.Screens;
import android.os.Looper;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Coupons: a redemption code typed on the coupon screen becomes a coupon in its list (usercoupon/exchange, usercoupon/list). */
@RunWith(AppTestRunner.class)
public class CouponManagerActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emptyCodeIsRefusedAndARedeemedCodeIsListed() throws InterruptedException {
        signIn("447700900521");
        DepositActivityTest.openLiveAccount();
        CouponManagerActivity a = Robolectric.buildActivity(CouponManagerActivity.class).setup().get();
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the list's first load answered: a late one would replace the redeemed list
        View root = a.getWindow().getDecorView();
        EditText code = a.findViewById(R.id.etCouponExchange);

        a.findViewById(R.id.tvCouponExchange).performClick();
        assertEquals(a.getString(R.string.enter_your_promotion_code), ShadowToast.getTextOfLatestToast());

        code.setText("WELCOME50");
        a.findViewById(R.id.tvCouponExchange).performClick();
        await(() -> findText(root, "50 USD off a deposit") != null);
        assertNotNull(findText(root, "50 USD off a deposit"));
        assertEquals("", code.getText().toString()); // the box is emptied once the lists reload
        shadowOf(Looper.getMainLooper()).idle();
        LoginJobsTest.noFaults(root, "coupons-CouponManager");
        // the coupon's Rules open the stand-in's page for that coupon
        View row = (View) findText(root, "50 USD off a deposit").getParent().getParent().getParent();
        MyRecyclerView list = (MyRecyclerView) row.getParent(); // the unused coupons' tab, the first
        String id = ((CouponFragment) a.getFragmentList().get(0)).mPresenter.getDataList()
                .get(list.getChildAdapterPosition(row) - list.getHeaderViewsCount()).getCouponId();
        LoginJobsTest.tap(root, row.findViewById(R.id.ivCouponDetail));
        HtmlActivity rules = Robolectric.buildActivity(HtmlActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) rules.findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppTestRunner.server().httpUrl() + "h5/coupon-" + id + "?couponId=" + id + "&txnSta="));
        Screens.draw(rules.getWindow().getDecorView(), "coupons-Rules");
        code.setText("EXTRA10"); // a second, smaller coupon, which the deposit leaves unpicked
        a.findViewById(R.id.tvCouponExchange).performClick();
        await(() -> findText(root, "10 USD off a deposit") != null);

        // the coupon claimed opens the deposit, which applies it to the amount typed (fund/paytypes offers it with each method)
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setMt4State("2"); // signed in on the live account
        DbManager.getInstance().getDao().update(u);
        LoginJobsTest.tap(root, ((View) findText(root, "50 USD off a deposit").getParent()).findViewById(R.id.tvClaim));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        await(() -> deposit.mPresenter.getSelectPayMethod() != null);
        ((EditText) deposit.findViewById(R.id.etDepositCount)).setText("100");
        assertEquals("-50", ((TextView) deposit.findViewById(R.id.tvDiscount)).getText().toString());

        // the picker marks the coupon picked (the 50) apart from the other
        LoginJobsTest.tap(deposit.getWindow().getDecorView(), deposit.findViewById(R.id.tvDiscount));
        SelectCouponActivity pick = Robolectric.buildActivity(SelectCouponActivity.class, shadowOf(deposit).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoginJobsTest.noFaults(pick.getWindow().getDecorView(), "coupons-SelectCoupon");
        RecyclerView rows = pick.findViewById(R.id.rcyCouponManager);
        assertNotEquals(tick(rows, 0), tick(rows, 1));
    }

    /** The stand-alone redeem screen (started by the host) sends the code too; the coupon lands in the user's list. */
    @Test
    public void exchangeScreenRedeemsTheCode() {
        signIn("447700900522");
        DepositActivityTest.openLiveAccount();
        CouponExchangeActivity a = Robolectric.buildActivity(CouponExchangeActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etCouponExchange)).setText("BONUS20");
        a.findViewById(R.id.tvCouponExchange).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof CouponExchangeDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CouponExchangeDialog);
        assertEquals(a.getString(R.string.successfully_redeemed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        HashMap<String, Object> q = new HashMap<>();
        q.put("userToken", DbManager.getInstance().getUserInfo().getLoginToken());
        DepositCouponDetail c = RetrofitHelper.getHttpService().getCouponList(q).blockingFirst().getData().getObj().get(0);
        assertEquals("20", c.getAmount());
    }

    /** A coupon taken out to an account: the use screen offers the user's live account and pays the coupon into it; the used coupons then
     * list it once (activity/rate, invite/withdraw, usercoupon/usedOrOut by queryType). */
    @Test
    public void couponTakenOutIsListedOnceAmongTheUsed() throws InterruptedException {
        signIn("447700900523");
        List<String> live = DepositActivityTest.openLiveAccount();
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setMt4State("2"); // signed in on the live account, as the account screen leaves it
        DbManager.getInstance().getDao().update(u);
        HashMap<String, Object> q = new HashMap<>();
        q.put("userToken", DbManager.getInstance().getUserInfo().getLoginToken());
        q.put("exchangeCode", "GIFT30");
        RetrofitHelper.getHttpService().couponExchange(q).blockingFirst();
        DepositCouponDetail c = RetrofitHelper.getHttpService().getCouponList(q).blockingFirst().getData().getObj().get(0);

        CouponUseActivity use = Robolectric.buildActivity(CouponUseActivity.class,
                new Intent().putExtra("currentCoupon", c)).setup().get();
        TextView account = use.findViewById(R.id.tvAccountManager);
        await(() -> account.getText().length() > 0);
        assertEquals(live.get(live.size() - 1), account.getText().toString());
        Thread.sleep(1100); // a tap within a second of another is ignored
        use.findViewById(R.id.tvSubmit).performClick();
        await(use::isFinishing); // the payout's answer closes the screen

        OutDateCouponActivity history = Robolectric.buildActivity(OutDateCouponActivity.class).setup().get();
        View root = history.getWindow().getDecorView();
        await(() -> findText(root, "30 USD off a deposit") != null);
        assertEquals(1, count(root, "30 USD off a deposit"));
        OutDateCouponActivity expiredFirst = Robolectric.buildActivity(OutDateCouponActivity.class, new Intent().putExtra("isFrom", 3)).setup().get();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) expiredFirst.findViewById(R.id.mViewPager)).getCurrentItem()); // opened from the source that shows the expired tab first
    }

    /** The colour of the tick drawn on the picker's row I. */
    static int tick(RecyclerView rows, int i) {
        ImageView tick = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivNotUseCoupon);
        return ((BitmapDrawable) tick.getDrawable()).getBitmap().getPixel(0, 0);
    }

    static int count(View v, String text) {
        int n = v instanceof TextView && ((TextView) v).getText().toString().equals(text) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += count(((ViewGroup) v).getChildAt(i), text);
            }
        }
        return n;
    }
}
