/*
 * Signs in a fresh user with symbols, puts one product group holding that user's first symbol into
 * the shared product groups, opens the manage-symbols screen on its add page, taps the star on the
 * first row and polls the server until the user's favourites hold exactly that symbol. The group
 * and the favourites sit in the ShareDataManager and TradeDataUtils singletons, so the finally
 * block takes them out whatever the outcome, leaving later tests in the same process unaffected.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import cn.com.torrovo.R;
import cn.com.torrovo.data.init.ShareProductGroupsData;
import cn.com.torrovo.trade.activity.ManageSymbolsActivity;
import cn.com.valbenia.common.socket.data.ShareGoodData;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Newer version: on the manage-symbols screen's add-symbols page a tap on a symbol's star adds it to a plain
 * account's favourites on the server.
 */
@RunWith(AppTestRunner.class)
public class AddSymbolsFragmentTest {

    @Test
    public void tappingTheStarAddsTheSymbolToTheServersFavourites() {
        String token = OrderScreensTest.signInWithSymbols("447700902371");
        TradeDataUtils.getInstance().getOptionalList().clear(); // the new user has no favourites; an earlier test's would be sent with the tap
        // The first symbol of the first goods entry is the one the star should add; the same entry
        // is read again below for the comparison.
        ShareGoodData goods = TradeDataUtils.getInstance().getShareGoodList().get(0);
        ShareProductGroupsData group = new ShareProductGroupsData(); // the newer product groups, one tab each
        group.setGroupname(goods.getGroupname());
        group.setSymbolList(new ArrayList<>(List.of(MySymbolsFragmentTest.product(goods.getSymbolList().get(0).getSymbol()))));
        // The group goes into the shared list before the activity is built, so it is already there
        // when the screen sets up.
        ShareDataManager.INSTANCE.getProductGroupsValue().add(group);
        try {
            ManageSymbolsActivity a = Robolectric.buildActivity(ManageSymbolsActivity.class).setup().get();
            ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(1, false);
            AddSymbolsFragment page = (AddSymbolsFragment) a.getFragments().get(1);
            // The group tabs are child fragments that exist only after the page attaches, so this
            // waits for at least one before reading index 0.
            await(() -> page.isAdded() && !page.getChildFragmentManager().getFragments().isEmpty());
            Fragment groupPage = page.getChildFragmentManager().getFragments().get(0);
            RecyclerView list = (RecyclerView) groupPage.requireView();
            // A fixed measure and a 1000 by 4000 layout make the list bind its rows, so the holder
            // at position 0 is not null when the star is clicked.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAdd).performClick();

            String symbol = goods.getSymbolList().get(0).getSymbol();
            // The request goes to the server asynchronously, so this polls for it; the equality
            // check then ensures the tapped symbol is the only favourite.
            await(() -> MySymbolsFragmentTest.favourites(token).contains(symbol));
            assertEquals(List.of(symbol), MySymbolsFragmentTest.favourites(token));
        } finally {
            ShareDataManager.INSTANCE.getProductGroupsValue().remove(group);
            ShareDataManager.INSTANCE.getExtraList().clear();
            TradeDataUtils.getInstance().getOptionalList().clear();
        }
    }
}
