package cn.com.valbenia.page.coupon.couponManager;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.coupon.couponExchange.CouponExchangeActivity;
import cn.com.valbenia.page.coupon.couponExchange.CouponExchangeDialog;
import cn.com.valbenia.page.deposit.data.DepositCouponDetail;
import java.util.HashMap;
import org.robolectric.shadows.ShadowDialog;
import cn.com.valbenia.page.deposit.DepositActivityTest;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 49, coupons: a redemption code typed on the coupon screen becomes a coupon in its list (usercoupon/exchange, usercoupon/list). */
@RunWith(AppTestRunner.class)
public class CouponManagerActivityTest {

    @Test
    public void emptyCodeIsRefusedAndARedeemedCodeIsListed() {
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
        await(() -> findText(root, "50 USD credit") != null);
        assertNotNull(findText(root, "50 USD credit"));
        assertEquals("", code.getText().toString()); // the box is emptied once the lists reload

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

        HashMap<String, Object> q = new HashMap<>();
        q.put("userToken", DbManager.getInstance().getUserInfo().getLoginToken());
        DepositCouponDetail c = RetrofitHelper.getHttpService().getCouponList(q).blockingFirst().getData().getObj().get(0);
        assertEquals("20", c.getAmount());
    }
}
