package cn.com.torrovo.trade.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.R;
import cn.com.torrovo.common.application.AppInitializer;
import cn.com.torrovo.data.enums.EnumInitStep;
import cn.com.valbenia.trade.OrderScreensTest;
import com.google.android.material.tabs.TabLayout;
import host.AppTestRunner;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import unnamed.ShareDataManager;
import unnamed.WsManager;

/**
 * The symbol picker (T) shows one tab per product group of the loaded symbols; a search lists the matching
 * symbols (or the "not found" view) and tapping one hands it back to the caller (result 255, "param_product_name").
 */
@RunWith(AppTestRunner.class)
public class SelectSymbolActivityTest {

    /** The symbol step started the newer trade socket and filled the newer stores: later classes run without them. */
    @After
    public void stopTheNewerFeed() {
        WsManager.Companion.getInstance().breakSocket();
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getProductGroupsValue().clear();
    }

    @Test
    public void aSearchedSymbolIsHandedBackToTheCaller() {
        OrderScreensTest.signInWithSymbols("447700902993");
        ShareDataManager.INSTANCE.getProducts().clear();
        AppInitializer.INSTANCE.runStep(EnumInitStep.PRODUCT, false); // as the app loads its symbols
        await(() -> !ShareDataManager.INSTANCE.getProducts().isEmpty());
        SelectSymbolActivity a = Robolectric.buildActivity(SelectSymbolActivity.class,
                new Intent().putExtra("selectProductName", "EURUSD")).setup().get();
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals(ShareDataManager.INSTANCE.getProductGroupsValue().size(), tabs.getTabCount());
        assertEquals("Forex", tabs.getTabAt(0).getText().toString());

        EditText search = a.findViewById(R.id.etSearch);
        search.setText("zzz");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.noDataView).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.rvSymbol).getVisibility());

        search.setText("gbp");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = a.findViewById(R.id.rvSymbol);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("GBPUSD", ((TextView) rows.getChildAt(0).findViewById(R.id.tvSymbol)).getText().toString());
        rows.getChildAt(0).performClick();

        ShadowActivity shadow = shadowOf(a);
        assertTrue(a.isFinishing());
        assertEquals(255, shadow.getResultCode());
        assertEquals("GBPUSD", shadow.getResultIntent().getStringExtra("param_product_name"));
    }
}
