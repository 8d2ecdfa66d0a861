package cn.com.valbenia.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ProductsData;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.trade.activity.ProductListActivity;
import cn.com.valbenia.trade.bean.OptionalBean;
import cn.com.valbenia.trade.bean.OptionalObj;
import host.AppTestRunner;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import unnamed.ApiService2;

/**
 * Job 23 (watchlist): on the symbol list a tap on a row's heart adds the symbol to the user's favourites on the server,
 * through ManageSymbolsPresenter and the V Retrofit layer.
 */
@RunWith(AppTestRunner.class)
public class ProductListActivityTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static HashMap<String, Object> tokenMap(String token) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("token", token);
        return m;
    }

    @Test
    public void heartAddsTheSymbolToTheFavourites() throws Exception {
        AppTestRunner.server().addUser("447700900777", "Secret123");
        HashMap<String, Object> login = new HashMap<>();
        login.put("count", "447700900777");
        login.put("userPassword", "Secret123");
        String token = ApiService2.getApi().loginNew(login).blockingFirst().getData().getObj().getToken();
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        user.setLoginToken(token);
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(user);
        ProductsData products = RetrofitHelper.getHttpService().tradeProductList(
                RequestBody.create(MediaType.parse("application/json"), "{}")).blockingFirst();
        TradeDataUtils.getInstance().getShareGoodList().addAll(products.getObj() != null ? products.getObj() : products.getData());

        ActivityController<ProductListActivity> c = Robolectric.buildActivity(ProductListActivity.class, new Intent()).setup();
        RecyclerView list = c.get().findViewById(R.id.unRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        String symbol = TradeDataUtils.getInstance().getShareGoodList().get(0).getSymbolList().get(0).getSymbol();
        View row = list.getChildAt(0);
        row.findViewById(R.id.ivHeart).performClick();

        await(() -> !RetrofitHelper.getHttpService().optionalProdList(tokenMap(token)).blockingFirst().getData().getObj().isEmpty());
        OptionalBean fav = RetrofitHelper.getHttpService().optionalProdList(tokenMap(token)).blockingFirst();
        assertEquals(1, fav.getData().getObj().size());
        assertEquals(symbol, ((OptionalObj) fav.getData().getObj().get(0)).getProdCode());
        assertTrue(TradeDataUtils.getInstance().getOptionalList().stream().anyMatch(s -> symbol.equals(s.getSymbol())));
    }
}
