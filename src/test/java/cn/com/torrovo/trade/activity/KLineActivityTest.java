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
import cn.com.valbenia.trade.activity.ProductDetailsActivity;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Job 25, symbol detail (T): the newer screens open KLineActivity with the symbol under "param_product_name"; it opens
 * the symbol-detail screen (ProductDetailsActivity) on that symbol.
 */
@RunWith(AppTestRunner.class)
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
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
        TextView name = details.findViewById(R.id.tv_name_en);
        await(() -> "GBPUSD".equals(name.getText().toString()));
        assertEquals("GBPUSD", name.getText().toString());
    }
}
