/*
 * Drives the portrait K-line fragment against the test server. It loads products the way the app's
 * init step does, copies the EURUSD quote, hands the symbol and quote to the activity-scoped
 * KLineViewModel, and attaches the page. It then fetches the same 15-minute chart directly from
 * the trade service. It checks that a mid-list candle has the same close in the chart adapter and
 * that both bid texts equal the quote. Finally it clicks the indicator list so a MACD pane is
 * added. The After method empties the shared product list so later tests start without products.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import cn.com.torrovo.common.application.AppInitializer;
import cn.com.torrovo.common.storage.SpManager;
import cn.com.torrovo.data.enums.EnumInitStep;
import cn.com.torrovo.data.init.ShareProductData;
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity;
import cn.com.torrovo.trade.model.KLineViewModel;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.trade.OrderScreensTest;
import cn.com.valbenia.trade.bean.KChartBean;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;
import com.google.gson.Gson;
import host.AppTestRunner;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The newer portrait K-line page (nothing built hosts it: put on a plain built screen): for the symbol of the K-line
 * screen it loads the 15-minute candles the server answers into its chart, and shows the symbol's prices.
 */
@RunWith(AppTestRunner.class)
public class KLineChartNewFragmentTest {

    @After
    public void clear() {
        ShareDataManager.INSTANCE.getProducts().clear();
    }

    @Test
    public void theSymbolsCandlesAndPricesShow() {
        OrderScreensTest.signInWithSymbols("447700903011");
        // Cleared first so the await below waits for this step's own answer, not for products left
        // over from sign-in.
        ShareDataManager.INSTANCE.getProducts().clear();
        AppInitializer.INSTANCE.runStep(EnumInitStep.PRODUCT, false);
        await(() -> !ShareDataManager.INSTANCE.getProducts().isEmpty());
        ShareProductData eur = null;
        for (ShareProductData p : ShareDataManager.INSTANCE.getProducts()) {
            // The Gson round trip makes a separate object, so the expected bid does not follow
            // later changes to the shared product. If no EURUSD is loaded, eur stays null.
            if ("EURUSD".equals(p.getSymbol())) eur = new Gson().fromJson(new Gson().toJson(p), ShareProductData.class); // the quote as loaded
        }

        SpManager.INSTANCE.putChartInterval("15m"); // the interval the page starts with
        FragmentActivity host = Robolectric.buildActivity(StStrategyDetailsActivity.class).setup().get();
        // The ViewModel is scoped to the host activity; the page attached below is expected to
        // read the symbol and data from this same instance.
        KLineViewModel screen = new ViewModelProvider(host).get(KLineViewModel.class);
        screen.setSymbol("EURUSD");
        screen.setData(eur);
        KLineChartNewFragment page = new KLineChartNewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        KLineAdapter chart = (KLineAdapter) page.getBinding().kChartView.getAdapter();
        // Waits until the page's own chart request has filled the adapter before any comparison.
        await(() -> chart.getCount() > 0);

        // The data field is itself a JSON string, hence the double escaping. It asks for the same
        // symbol with period 15, to match the page's 15m interval.
        String body = "{\"data\":\"{\\\"symbol\\\":\\\"EURUSD\\\",\\\"period\\\":\\\"15\\\",\\\"type\\\":\\\"1\\\"}\"}";
        List<KChartBean.DataBean.ChartsBean> bars = RetrofitHelper.getTradeHttpService()
                .symbolsChart(RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst().getObj().getData().getList();
        // The middle bar is matched by timestamp, which the entity holds as a string. If no entity
        // matches, shown stays null and the assertion below throws.
        KChartBean.DataBean.ChartsBean bar = bars.get(bars.size() / 2);
        KLineEntity shown = null;
        for (KLineEntity e : chart.getDatas()) {
            if (e.timestamp.equals(String.valueOf(bar.getTimestamp()))) shown = e;
        }
        // A delta of 0 means the chart's float close must equal the server's close cast to float
        // exactly.
        assertEquals((float) bar.getClose(), shown.close, 0f);
        assertFalse(eur.getBidUI().isEmpty());
        assertEquals(eur.getBidUI(), page.getBinding().textBid.getText().toString());
        assertEquals(eur.getBidUI(), page.getBinding().textBoardSellPrice.getText().toString());

        // The default indicators draw, and a tapped tab adds its pane.
        assertEquals(1, ChartRecorder.draw(page.getBinding().kChartView).textsStartingWith("MA30:").size());
        assertEquals(1, ChartRecorder.draw(page.getBinding().kChartView).textsStartingWith("VOL").size());
        // The position offsets past every main indicator, which assumes the list shows main
        // indicators first and then sub indicators. For example, with 3 main indicators and MACD
        // at ordinal 1, the click goes to position 4.
        page.getIndicatorAdapter().getOnItemClickListener().onItemClick(page.getIndicatorAdapter(), page.getBinding().chartTypeRecyclerView,
                KlineMainIndicator.values().length + KlineSubIndicator.MACD.ordinal());
        // Each ChartRecorder.draw records a fresh frame, so the pane added by the click appears in
        // this draw.
        assertEquals(1, ChartRecorder.draw(page.getBinding().kChartView).textsStartingWith("MACD(").size());
    }
}
