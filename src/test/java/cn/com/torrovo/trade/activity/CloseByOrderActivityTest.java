package cn.com.torrovo.trade.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.R;
import cn.com.torrovo.common.application.AppInitializer;
import cn.com.torrovo.data.enums.EnumInitStep;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.ShareDataManager;
import unnamed.WsManager;

/**
 * With a buy and a smaller sell open on the same symbol, CloseByOrderActivity (opened with the buy's number,
 * as the open-positions list opens it) lists the sell, and Next closes the buy by it (trade/orders/hedgeClose/v2):
 * the sell is gone and the buy keeps the difference.
 */
@RunWith(AppTestRunner.class)
public class CloseByOrderActivityTest {

    private static void open(String token, int cmd, String lots100) {
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":" + cmd
                + ",\\\"symbol\\\":\\\"EURUSD\\\",\\\"volume\\\":\\\"" + lots100 + "\\\"}\"}";
        RetrofitHelper.getTradeHttpService().newOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
    }

    /** The symbol step started the newer trade socket and filled the newer stores: later classes run without them. */
    @After
    public void stopTheNewerFeed() {
        WsManager.Companion.getInstance().breakSocket();
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getOrders().clear();
    }

    @Test
    public void nextClosesTheMainPositionByTheOppositeOne() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700902901");
        open(token, 0, "10");
        open(token, 1, "4");
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getOrders().clear();
        AppInitializer.INSTANCE.runStep(EnumInitStep.PRODUCT, false); // as the app loads symbols, then positions
        await(() -> !ShareDataManager.INSTANCE.getProducts().isEmpty());
        AppInitializer.INSTANCE.runStep(EnumInitStep.ORDER, false);
        await(() -> ShareDataManager.INSTANCE.getOrders().size() == 2);
        String buy = String.valueOf(((List<?>) OrderScreensTest.positions(token)).stream()
                .map(o -> (ShareOrderBean) o).filter(o -> o.cmd == 0).findFirst().get().order);

        CloseByOrderActivity a = Robolectric.buildActivity(CloseByOrderActivity.class,
                new Intent().putExtra("param_order_number", buy)).setup().get();
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        Thread.sleep(1100);
        a.findViewById(R.id.tvNext).performClick();

        await(() -> OrderScreensTest.positions(token).size() == 1);
        ShareOrderBean left = (ShareOrderBean) OrderScreensTest.positions(token).get(0);
        assertEquals(buy, String.valueOf(left.order));
        assertEquals("0.06", left.volume);
    }
}
