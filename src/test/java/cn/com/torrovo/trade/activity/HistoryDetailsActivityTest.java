/*
 * Opens a 0.10-lot EURUSD buy and closes it in two parts. It then sums the profits the server's
 * history call reports and checks HistoryDetailsActivity against those figures. The expected
 * profit is read from the server rather than fixed, so the check does not depend on the closing
 * prices. Finally the screen is drawn and checked for views laid over one another.
 */
package cn.com.torrovo.trade.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import cn.com.torrovo.R;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.trade.OrderScreensTest;
import cn.com.valbenia.trade.bean.OrderHistoryObj;
import host.AppTestRunner;
import host.Screens;
import java.math.BigDecimal;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * Newer version: a 0.10 lot buy closed in two parts (0.04, then the other 0.06). HistoryDetailsActivity, opened
 * with the position's number as a history row opens it, loads trade/orders/orderDetails and shows the closed over the
 * total volume, "Partially closed" and the closing profit summed over the server's two closes, each figure beside its
 * title at phone size.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryDetailsActivityTest {

    @Test
    public void showsTheFiguresOfAPositionClosedInTwoParts() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700903301");
        RetrofitHelper.getTradeHttpService().newOrder(
                CloseHistoryActivityTest.body("{\"token\":\"" + token + "\",\"cmd\":0,\"symbol\":\"EURUSD\",\"volume\":\"10\"}")).blockingFirst();
        String order = String.valueOf(((ShareOrderBean) OrderScreensTest.positions(token).get(0)).order);
        // Volumes are in hundredths of a lot, the way "10" opened 0.10: 4 closes 0.04, then 6
        // closes the remaining 0.06, so nothing is left open.
        for (String volume : new String[]{"4", "6"}) {
            RetrofitHelper.getHttpService().tradeOrdersClose(
                    CloseHistoryActivityTest.body("{\"token\":\"" + token + "\",\"order\":\"" + order + "\",\"volume\":\"" + volume + "\"}")).blockingFirst();
        }
        BigDecimal pnl = BigDecimal.ZERO;
        // Sums every history entry's profit in BigDecimal so the additions themselves add no
        // floating-point rounding; the screen's figure is compared against this total.
        for (OrderHistoryObj o : RetrofitHelper.getHttpService().getHistory(CloseHistoryActivityTest.body("{\"token\":\"" + token + "\"}")).blockingFirst().getObj()) {
            pnl = pnl.add(new BigDecimal(o.getProfit()));
        }

        HistoryDetailsActivity a = Robolectric.buildActivity(HistoryDetailsActivity.class,
                new Intent().putExtra("param_order_number", order)).setup().get();
        TextView volume = a.findViewById(R.id.tvClosedVolume);
        // The screen fills its views after an asynchronous load, so non-empty text marks that the
        // details have arrived.
        await(() -> volume.getText().length() > 0);
        // Closed over total volume: both are 0.1 because the two parts together closed the whole
        // position.
        assertEquals("0.1/0.1", volume.getText().toString());
        assertEquals("Partially closed", ((TextView) a.findViewById(R.id.tvOrderStatus)).getText().toString());
        // Strips thousands separators so the text parses, e.g. "1,234.56" becomes 1234.56.
        String shown = ((TextView) a.findViewById(R.id.tvClosingPnl)).getText().toString().replace(",", "");
        // The 0.005 tolerance allows for the screen rounding the profit to two decimals.
        assertEquals(pnl.doubleValue(), Double.parseDouble(shown), 0.005);
        Screens.draw(a.getWindow().getDecorView(), "history-details-newer");
        assertEquals(List.of(), Screens.faults(a.getWindow().getDecorView()));
    }
}
