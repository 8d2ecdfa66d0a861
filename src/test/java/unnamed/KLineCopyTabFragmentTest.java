/*
 * Sets up two signal providers on the test server, each with one position opened in a different
 * symbol. It then signs in a third user, sets the K-line ViewModel's symbol to XAUUSD and attaches
 * the copy tab. The rows helper lays out the tab's RecyclerView at a fixed size so its rows are
 * bound, then reads each row's tvName. The test waits for the XAUUSD trader's name before checking
 * that the EURUSD trader's name is absent. The plainAccount rule from StCopyFollowActivityTest
 * wraps each test.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.stSignIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.com.torrovo.R;
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity;
import cn.com.torrovo.trade.model.KLineViewModel;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;

/**
 * The K-line page's copy-trading tab: for the symbol the page shows it lists the strategies that trade it
 * (signal/list/monthly-signals-by-product); a strategy trading only another symbol is absent.
 */
@RunWith(AppTestRunner.class)
public class KLineCopyTabFragmentTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void theStrategiesTradingTheSymbolAreListed() throws Exception {
        trader("13900016101", "Kappa Gold", "XAUUSD");
        trader("13900016102", "Lambda Euro", "EURUSD");
        signIn("13900016103");
        FragmentActivity a = Robolectric.buildActivity(StStrategyDetailsActivity.class).setup().get();
        new ViewModelProvider(a).get(KLineViewModel.class).setSymbol("XAUUSD"); // the K-line page's symbol
        KLineCopyTabFragment tab = KLineCopyTabFragment.Companion.newInstance();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Waiting for the expected name first makes the absence check below run after the list has
        // loaded, not on an empty list.
        await(() -> rows(tab).contains("Kappa Gold"));
        assertTrue(rows(tab).contains("Kappa Gold"));
        assertFalse(rows(tab).contains("Lambda Euro"));
    }

    /** A signal provider named name whose copy account has traded symbol. */
    public static void trader(String phone, String name, String symbol) throws IOException {
        // The copy-trading sign-in comes first, so getStAccountInfo below reads this trader's
        // account id.
        stSignIn(phone, 1000);
        String acc = DbManager.getInstance().getStAccountInfo().getAccountId();
        // Opens a position in symbol on that account through the server's trade endpoint, before
        // the account is registered as a provider.
        post("trade/position/open?accountId=" + acc + "&symbol=" + symbol + "&cmd=0&volume=0.01");
        provider(phone, name);
    }

    /** The names the tab's list shows. */
    private static List<String> rows(KLineCopyTabFragment tab) {
        List<String> names = new ArrayList<>();
        RecyclerView list = tab.getBinding().recyclerView;
        // Measuring and laying out at a fixed size makes the RecyclerView bind its visible rows.
        // Rows beyond the 1920-pixel height are not children and are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            // Children without a tvName view are skipped.
            if (name != null) {
                names.add(String.valueOf(name.getText()));
            }
        }
        return names;
    }
}
