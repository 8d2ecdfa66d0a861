package cn.com.torrovo.trade.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.R;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import host.Screens;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * After 0.04 of a 0.10 lot buy is closed, CloseHistoryActivity (opened with the position's number) loads its
 * closes (trade/orders/list/closeHistory) and shows 0.04 lots closed, 0.06 left and the one partial close, laid out at
 * phone size with nothing over another.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloseHistoryActivityTest {

    /** The JSON request body of the trade calls, as the app sends it. */
    public static RequestBody body(String json) {
        return RequestBody.create(MediaType.parse("application/json"), "{\"data\":\"" + json.replace("\"", "\\\"") + "\"}");
    }

    @Test
    public void showsThePartialCloseOfAPosition() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700903201");
        RetrofitHelper.getTradeHttpService().newOrder(
                body("{\"token\":\"" + token + "\",\"cmd\":0,\"symbol\":\"EURUSD\",\"volume\":\"10\"}")).blockingFirst();
        String order = String.valueOf(((ShareOrderBean) OrderScreensTest.positions(token).get(0)).order);
        RetrofitHelper.getHttpService().tradeOrdersClose(
                body("{\"token\":\"" + token + "\",\"order\":\"" + order + "\",\"volume\":\"4\"}")).blockingFirst();

        CloseHistoryActivity a = Robolectric.buildActivity(CloseHistoryActivity.class,
                new Intent().putExtra("param_order_number", order)).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2); // the summary header and the one close
        assertEquals("0.04 Lots", ((TextView) a.getHeaderBinding().tvClosedVolume).getText().toString());
        assertEquals("0.06 Lots", a.getHeaderBinding().tvRemainedVolume.getText().toString());
        Screens.draw(a.getWindow().getDecorView(), "close-history");
        assertEquals(List.of(), Screens.faults(a.getWindow().getDecorView()));
    }
}
