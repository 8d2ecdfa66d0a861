package cn.com.torrovo.trade.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import cn.com.torrovo.R;
import cn.com.torrovo.common.application.AppInitializer;
import cn.com.torrovo.data.enums.EnumInitStep;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.ShareDataManager;
import unnamed.WsManager;

/**
 * Job 28: with one buy open, PositionDetailsActivity (opened with its number) shows its symbol, lots and open price,
 * and Close (close setting "1": no prompt) closes it on the server (trade/orders/close).
 */
@RunWith(AppTestRunner.class)
public class PositionDetailsActivityTest {

    @After
    public void stopTheNewerFeed() {
        WsManager.Companion.getInstance().breakSocket2();
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getOrders().clear();
    }

    @Test
    public void showsThePositionAndClosesIt() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700902951");
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":0,\\\"symbol\\\":\\\"EURUSD\\\",\\\"volume\\\":\\\"10\\\"}\"}";
        RetrofitHelper.getHttpService2().newOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        user.setIsFastClose("1");
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(user);
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getOrders().clear();
        AppInitializer.INSTANCE.runStep(EnumInitStep.PRODUCT, false);
        await(() -> !ShareDataManager.INSTANCE.getProducts().isEmpty());
        AppInitializer.INSTANCE.runStep(EnumInitStep.ORDER, false);
        await(() -> ShareDataManager.INSTANCE.getOrders().size() == 1);
        ShareOrderBean open = (ShareOrderBean) OrderScreensTest.positions(token).get(0);

        PositionDetailsActivity a = Robolectric.buildActivity(PositionDetailsActivity.class,
                new Intent().putExtra("param_order_number", String.valueOf(open.order))).setup().get();
        assertEquals("EURUSD", ((TextView) a.findViewById(R.id.tvSymbol)).getText().toString());
        assertEquals("0.10 Lots", ((TextView) a.findViewById(R.id.tvVolume)).getText().toString());
        assertEquals(open.openPrice, ((TextView) a.findViewById(R.id.tvOpenPrice)).getText().toString());
        Thread.sleep(1100);
        a.findViewById(R.id.tvClose).performClick();

        await(() -> OrderScreensTest.positions(token).isEmpty());
    }
}
