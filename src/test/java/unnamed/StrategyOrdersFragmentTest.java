/*
 * Tests that StrategyOrdersFragment lists a copy account's pending open order and cancels it when
 * deleted. Setup runs through server calls: a provider publishes a signal, a second user signs in
 * with a copy account, follows the signal with 300 invested and places an order at 1.05 under that
 * copy's portfolio. The signal-source init step must load the strategy into ShareDataManager
 * before the page opens. The fragment sits on a StStrategyOrdersActivity whose intent carries the
 * follow data, and the result is checked both in that activity's view model and in the order
 * status the server reports.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.stSignIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import cn.com.torrovo.R;
import cn.com.torrovo.common.application.AppInitializer;
import cn.com.torrovo.data.enums.EnumInitStep;
import cn.com.torrovo.data.enums.EnumStrategyFollowState;
import cn.com.torrovo.data.init.ShareOrderData;
import cn.com.torrovo.trade.st.StrategyOrderBaseData;
import cn.com.torrovo.trade.st.activity.StStrategyOrdersActivity;
import cn.com.torrovo.trade.st.model.StStrategyOrdersViewModel;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;

/**
 * Copy-trading orders (T): a copy's pending opens are listed on their page and one is deleted from it.
 */
@RunWith(AppTestRunner.class)
public class StrategyOrdersFragmentTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void aPendingOpenIsListedAndDeleted() throws IOException {
        String signalId = provider("447700900395", "Iota FX");
        stSignIn("447700900396", 1000);
        // The account id comes from the local database that stSignIn fills, so the sign-in must
        // come first.
        String acc = DbManager.getInstance().getStAccountInfo().getAccountId();
        // The follow returns the portfolio id that ties both the order below and the page's data
        // to this copy.
        String pid = post("account/add/follower/v2?accountId=" + acc + "&signalId=" + signalId + "&initialInvestment=300")
                .get("portfolioId").getAsString();
        String order = post("trade/position/open?accountId=" + acc + "&symbol=EURUSD&cmd=2&volume=0.1&price=1.05&portfolioId=" + pid)
                .get("data").getAsString(); // the new order's number
        AppInitializer.INSTANCE.runStep(EnumInitStep.SIGNAL_SOURCE, false);
        // The page is built only once the signal id is among ShareDataManager's strategies, which
        // the signal-source step fills.
        await(() -> ShareDataManager.INSTANCE.getStrategies().stream().anyMatch(s -> signalId.equals(s.getStrategyId())));

        // The follow state, signal id and portfolio id go to the screen through the data_strategy
        // extra.
        StrategyOrderBaseData data = new StrategyOrderBaseData();
        data.setType(EnumStrategyFollowState.OPEN);
        data.setSignalStrategyId(signalId);
        data.setPortfolioId(pid);
        // the page on the strategy-orders screen, whose view model it shares: the screen has no tab for it
        FragmentActivity screen = Robolectric.buildActivity(StStrategyOrdersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StStrategyOrdersActivity.class).putExtra("data_strategy", data)).setup().get();
        // Built directly rather than through the screen; it uses the view model of the activity it
        // is added to.
        StrategyOrdersFragment page = new StrategyOrdersFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.requireView();
        // The order shows up asynchronously, so the test waits for the text "#" plus the order
        // number before looking up its row.
        await(() -> findText(root, "#" + order) != null);
        View row = findText(root, "#" + order);
        // Climbs from the matched text to the view directly inside the RecyclerView, so the delete
        // button found next belongs to this order's row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.tvDelete));
        ((AlertDialog) shownDialog(d -> d instanceof AlertDialog)).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // the screen's own loads may open another

        // With the screen as owner the provider returns the view model the screen already holds;
        // the list is read once and the wait below watches that same list object.
        List<ShareOrderData> pending = new ViewModelProvider(screen).get(StStrategyOrdersViewModel.class).getShareStrategyData().getPendingOpen();
        await(() -> pending.stream().noneMatch(o -> order.equals(o.getOrder())));
        assertTrue(pending.stream().noneMatch(o -> order.equals(o.getOrder())));
        // Besides the local list dropping the order, the server itself must report it as
        // cancelled.
        assertEquals("cancelled", post("trade/orders/orderDetails?accountId=" + acc + "&order=" + order).get("status").getAsString());
    }
}
