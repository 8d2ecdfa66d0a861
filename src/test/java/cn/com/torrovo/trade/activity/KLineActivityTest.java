package cn.com.torrovo.trade.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import cn.com.valbenia.R;
import cn.com.valbenia.trade.OrderScreensTest;
import cn.com.valbenia.trade.activity.HKLineChartActivity;
import cn.com.valbenia.trade.activity.ProductDetailsActivity;
import cn.com.valbenia.trade.kchart.KLineDataUtils;
import host.AppTestRunner;
import host.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * Symbol detail (T): the newer screens open KLineActivity with the symbol under "param_product_name"; it opens
 * the symbol-detail screen (ProductDetailsActivity) on that symbol, whose chart opens in landscape, where a tapped indicator
 * titles the chart.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KLineActivityTest {

    @Test
    public void opensTheSymbolDetailOfTheBundlesProduct() {
        OrderScreensTest.signInWithSymbols("447700902891");
        Bundle bundle = new Bundle();
        bundle.putString("param_product_name", "GBPUSD");
        KLineActivity k = Robolectric.buildActivity(KLineActivity.class, new Intent().putExtras(bundle)).setup().get();

        Intent next = shadowOf(k).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(k.isFinishing());
        KLineDataUtils.mainList.clear(); // an earlier test's chart may have filled it: wait for this one's
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
        TextView name = details.findViewById(R.id.tv_name_en);
        await(() -> "GBPUSD".equals(name.getText().toString()));
        assertEquals("GBPUSD", name.getText().toString());

        await(() -> KLineDataUtils.mainList.size() > 0); // a tap on the chart opens it in landscape; there an indicator tapped titles the chart
        Screens.tap(details.getWindow().getDecorView(), details.findViewById(R.id.chartview));
        HKLineChartActivity h = Robolectric.buildActivity(HKLineChartActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        Screens.tap(h.getWindow().getDecorView(), h.findViewById(R.id.tv_mike));
        await(() -> "MIKE".equals(((TextView) h.findViewById(R.id.tv_chart_type)).getText().toString()));
        assertEquals("MIKE", ((TextView) h.findViewById(R.id.tv_chart_type)).getText().toString());
        Screens.draw(h.getWindow().getDecorView(), "kline-mike");
    }
}
