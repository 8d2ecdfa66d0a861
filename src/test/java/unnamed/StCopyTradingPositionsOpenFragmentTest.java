/*
 * Checks the copy-trading open page with a real copy made through the test server. The test
 * creates a provider strategy, signs a second user into a copy account, and submits a copy of that
 * strategy, keeping the portfolio id the server returns. It hosts the open page on a
 * strategy-details activity started with the strategy's id and runs the signal-source init step so
 * the copies load. It then finds the copy's row, picks the settings entry from its manage menu,
 * and checks that the settings screen is started for this copy. The rule shared with
 * StCopyFollowActivityTest wraps the test.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.stSignIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import cn.com.torrovo.R;
import cn.com.torrovo.common.application.AppInitializer;
import cn.com.torrovo.data.enums.EnumInitStep;
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity;
import cn.com.torrovo.trade.st.StrategyOrderBaseData;
import cn.com.torrovo.trade.st.activity.StStrategyUpdateSettingsActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;

/**
 * Newer version: the copies' open page lists the user's copy, and the manage menu's settings entry opens the
 * copy's settings screen for that copy.
 */
@RunWith(AppTestRunner.class)
public class StCopyTradingPositionsOpenFragmentTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void theCopyIsListedAndItsSettingsEntryOpensItsSettings() throws IOException {
        String strategyId = provider("447700900391", "Theta FX");
        stSignIn("447700900392", 1000);
        String accountId = DbManager.getInstance().getStAccountInfo().getAccountId();
        // The reply's portfolioId is kept to check that the settings screen receives this very
        // copy.
        String portfolioId = post("strategy-copy/submit?strategyId=" + strategyId + "&accountId=" + accountId
                + "&amount=200&copyMode=FORMULA&copyModeValue=1.5&stopLossPercentage=35").get("portfolioId").getAsString();

        // the page on a plain strategy screen: nothing in the build puts it anywhere
        FragmentActivity host = Robolectric.buildActivity(StStrategyDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StStrategyDetailsActivity.class).putExtra("strategyId", strategyId)).setup().get();
        // Created with its no-argument constructor and added directly.
        StCopyTradingPositionsOpenFragment page = new StCopyTradingPositionsOpenFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppInitializer.INSTANCE.runStep(EnumInitStep.SIGNAL_SOURCE, false); // the step the page's pull-to-refresh starts
        View root = page.requireView();
        // Waits until the copy has been loaded and rendered under the strategy's name.
        await(() -> findText(root, "Theta FX") != null);
        View row = findText(root, "Theta FX");
        // Climbs from the name text to the view directly under the RecyclerView, which is the
        // whole row, so the manage button is taken from this row only.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.tvManage));
        AlertDialog menu = (AlertDialog) shownDialog(d -> d instanceof AlertDialog); // the screen's own loads may open another
        // The settings entry is expected fifth in the menu; asserting it before the click makes a
        // change of order fail here rather than open some other screen.
        assertEquals(page.getString(R.string.settings), menu.getListView().getAdapter().getItem(4));
        menu.getListView().performItemClick(null, 4, 4);

        // The intent the menu click started.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(StStrategyUpdateSettingsActivity.class.getName(), open.getComponent().getClassName());
        // The copy is passed as a serializable extra under "data_strategy"; both its portfolio id
        // and strategy id must match what was submitted.
        StrategyOrderBaseData copy = (StrategyOrderBaseData) open.getSerializableExtra("data_strategy");
        assertEquals(portfolioId, copy.getPortfolioId());
        assertEquals(strategyId, copy.getSignalStrategyId());
    }
}
