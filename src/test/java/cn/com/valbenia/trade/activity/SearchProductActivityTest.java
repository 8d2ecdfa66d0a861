/*
 * Exercises the two symbol search screens under Robolectric, each test first signing in with its
 * own number so the app holds a symbol list. The first test types into SearchProductActivity's
 * input. A query with no match shows the no-result panel, and a matching query lists only the
 * matching symbols. Tapping a row starts ProductDetailsActivity with the symbol in product_name_en
 * and adds the symbol to the history list. The second test waits for SearchActivity's hot list to
 * show EURUSD, waits out the tap throttle, taps the row and checks for the same started intent.
 */
package cn.com.valbenia.trade.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.valbenia.R;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Search symbols (V): typing filters the symbols the app holds; a tap keeps it in the history and opens its details.
 * The older search screen (SearchActivity, started from the manifest) offers the server's hot symbols (product/hot).
 */
@RunWith(AppTestRunner.class)
public class SearchProductActivityTest {

    @Test
    public void typedTextFiltersTheSymbolsAndATapOpensTheDetails() {
        OrderScreensTest.signInWithSymbols("447700902701");
        SearchProductActivity a = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_Input)).setText("zzq");
        assertTrue(findText(a.findViewById(R.id.linear_noresult), a.getString(R.string.search_no_matching_symbols)).isShown());
        ((EditText) a.findViewById(R.id.et_Input)).setText("usd");
        RecyclerView result = a.findViewById(R.id.recycler_result);
        // A RecyclerView creates and binds its rows only during layout, so without this measure
        // and layout it has no children and findText would never see a symbol.
        result.measure(0, 0);
        result.layout(0, 0, 1000, 4000);
        await(() -> findText(result, "EURUSD") != null);
        assertNotNull(findText(result, "GBPUSD"));
        // The lowercase query still matched the uppercase symbols, so the filter ignores case;
        // US30 holds "US" but not "USD", so it must be left out.
        assertNull(findText(result, "US30"));

        // Only the list's direct children are rows, so the loop clicks the child that holds the
        // EURUSD text rather than the text view itself.
        for (int i = 0; i < result.getChildCount(); i++) {
            if (findText(result.getChildAt(i), "EURUSD") != null) {
                result.getChildAt(i).performClick(); // the row
                break;
            }
        }
        // The shadow hands back the intent the tap tried to start; it is null if nothing started,
        // and the next line would then throw.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EURUSD", next.getExtras().getString("product_name_en"));
        RecyclerView history = a.findViewById(R.id.mRecyclerView_History);
        // The history list is laid out the same way, because its rows are created only once it has
        // a size.
        history.measure(0, 0);
        history.layout(0, 0, 1000, 4000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_info).getVisibility());
        assertNotNull(findText(history, "EURUSD"));
    }

    @Test
    public void theOlderSearchOffersTheHotSymbolsAndATapOpensTheDetails() throws Exception {
        OrderScreensTest.signInWithSymbols("447700902702");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = a.findViewById(R.id.mRecyclerView_Hot);
        // Hot rows come from the server after setup, so layout is repeated inside the condition;
        // laying out once beforehand would leave the list empty.
        await(() -> {
            hot.measure(0, 0);
            hot.layout(0, 0, 1000, 4000);
            return findText(hot, "EURUSD") != null;
        });
        View row = findText(hot, "EURUSD");
        // Climbs from the matched text view to the ancestor whose parent is the list, since that
        // ancestor is the row that takes the tap.
        while (row.getParent() != hot) {
            row = (View) row.getParent();
        }
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EURUSD", next.getExtras().getString("product_name_en"));
    }
}
