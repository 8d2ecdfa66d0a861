package cn.com.valbenia.trade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ProductsData;
import cn.com.valbenia.common.socket.data.ShareGoodData;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.trade.activity.CloseOrderActivity;
import cn.com.valbenia.trade.activity.NewOrderActivity;
import cn.com.valbenia.trade.activity.SetStoplossTakeprofitActivity;
import host.AppTestRunner;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.ApiService2;

/**
 * Jobs 26 and 28: NewOrderActivity's buy button opens a position on the server through NewOrderPresenter;
 * CloseOrderActivity closes part of a position through CloseOrderPresenter; job 30: SetStoplossTakeprofitActivity sets
 * the take profit of a position through SetTakeprofitStoplossPresenter.
 */
@RunWith(AppTestRunner.class)
public class OrderScreensTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Signs in, stores the token as the app does, and loads the symbols as MainPresenter does; returns the token. */
    static String signInWithSymbols(String phone) {
        AppTestRunner.server().addUser(phone, "Secret123");
        HashMap<String, Object> login = new HashMap<>();
        login.put("count", phone);
        login.put("userPassword", "Secret123");
        String token = ApiService2.getApi().loginNew(login).blockingFirst().getData().getObj().getToken();
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        user.setLoginToken(token);
        user.setMt4Token(token);
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(user);
        ProductsData products = RetrofitHelper.getHttpService().tradeProductList(
                RequestBody.create(MediaType.parse("application/json"), "{}")).blockingFirst();
        List<ShareGoodData> groups = products.getObj() != null ? products.getObj() : products.getData();
        TradeDataUtils.getInstance().getSymbolList().clear();
        for (ShareGoodData g : groups) {
            TradeDataUtils.getInstance().getSymbolList().addAll(g.getSymbolList());
        }
        return token;
    }

    static List<?> positions(String token) {
        String body = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\"}\"}";
        return RetrofitHelper.getHttpService().tradeOrderPositionList(
                RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst().getObj();
    }

    @Test
    public void buyOpensAPositionOfTheEnteredVolume() throws Exception {
        String token = signInWithSymbols("447700900261");
        Intent in = new Intent().putExtra("product_name", "EURUSD").putExtra("trade_type", 0);
        NewOrderActivity a = Robolectric.buildActivity(NewOrderActivity.class, in).setup().get();
        ((EditText) a.findViewById(R.id.tvOrderVolumeValue)).setText("0.05");
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        a.findViewById(R.id.btnNext).performClick();

        await(() -> !positions(token).isEmpty());
        assertEquals(1, positions(token).size());
        assertEquals("0.05", ((ShareOrderBean) positions(token).get(0)).volume);
    }

    static ShareOrderBean openSell(String token, String lots100) {
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":1,\\\"symbol\\\":\\\"EURUSD\\\",\\\"volume\\\":\\\"" + lots100 + "\\\"}\"}";
        RetrofitHelper.getHttpService2().newOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
        return (ShareOrderBean) positions(token).get(0);
    }

    @Test
    public void closeOrderClosesTheEnteredPartOfThePosition() throws Exception {
        String token = signInWithSymbols("447700900262");
        Intent in = new Intent().putExtra("orderData", openSell(token, "30"));
        CloseOrderActivity a = Robolectric.buildActivity(CloseOrderActivity.class, in).setup().get();
        ((EditText) a.findViewById(R.id.tvOrderVolumeValue)).setText("0.10");
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        a.findViewById(R.id.btnNext).performClick();

        await(() -> "0.2".equals(((ShareOrderBean) positions(token).get(0)).volume));
        assertEquals("0.2", ((ShareOrderBean) positions(token).get(0)).volume);
    }

    @Test
    public void nextSetsTheTakeProfitOfThePosition() throws Exception {
        String token = signInWithSymbols("447700900263");
        ShareOrderBean pos = openSell(token, "10");
        cn.com.valbenia.common.utils.SDKIntervalUtils.Companion.getInstance().startCountDown(); // as the main screen does
        String tp = String.format(java.util.Locale.US, "%.5f", Double.parseDouble(pos.openPrice) - 0.01);
        Intent in = new Intent().putExtra("orderData", pos);
        SetStoplossTakeprofitActivity a = Robolectric.buildActivity(SetStoplossTakeprofitActivity.class, in).setup().get();
        await(() -> ((android.widget.TextView) a.findViewById(R.id.tvTakeProfitRange)).getText().length() > 2);
        ((EditText) a.findViewById(R.id.etTakeProfitValue)).setText(tp);
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        a.findViewById(R.id.tvNext).performClick();

        await(() -> Double.parseDouble(((ShareOrderBean) positions(token).get(0)).takeProfit) > 0);
        assertEquals(Double.parseDouble(tp), Double.parseDouble(((ShareOrderBean) positions(token).get(0)).takeProfit), 1e-9);
    }
}
