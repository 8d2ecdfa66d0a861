/*
 * Adds two favourites on the server for a freshly signed-in user and points the stored
 * copy-trading account at the user's account code. It also publishes a three-symbol product group
 * that includes one symbol that is not a favourite. The watchlist fragment is attached to a bare
 * FragmentActivity and must show exactly the two favourites. The finally block removes the group,
 * clears the extra list, and saves the stored account id back as null.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.data.init.ShareProductData;
import cn.com.torrovo.data.init.ShareProductGroupsData;
import cn.com.valbenia.common.greendao.dbUtils.StAccountInfoDetail;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Newer version: the watchlist tab of the trade home lists the favourites the server keeps for the account.
 */
@RunWith(AppTestRunner.class)
public class OptionalSymbolsFragmentTest {

    @Test
    public void theTabListsTheFavouritesOnTheServer() {
        String token = OrderScreensTest.signInWithSymbols("447700902361");
        HashMap<String, Object> add = new HashMap<>();
        add.put("token", token);
        add.put("prodCode", "EURUSD,GBPUSD");
        RetrofitHelper.getHttpService().addOptionalProd(add).blockingFirst();
        StAccountInfoDetail st = DbManager.getInstance().getStAccountInfo(); // the account whose favourites are asked for
        // The account code is copied into the stored account and written back through its DAO, so
        // the change is in the database and not only on this object.
        st.setAccountId(DbManager.getInstance().getUserInfo().getAccountCd());
        DbManager.getInstance().getDao().getStAccountInfoDetailDao().update(st);
        ShareProductGroupsData group = new ShareProductGroupsData(); // the newer product list, as the trade socket holds it
        // USDJPY is a product but not a favourite, so a count of 2 shows the tab lists only
        // favourites.
        group.setSymbolList(new ArrayList<>(List.of(product("EURUSD"), product("GBPUSD"), product("USDJPY"))));
        ShareDataManager.INSTANCE.getProductGroupsValue().add(group);
        // Emptied before the page opens, so nothing left over adds rows.
        ShareDataManager.INSTANCE.getExtraList().clear();
        try {
            // nothing built hosts the tab (its trade home stays out): here on a plain screen
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            OptionalSymbolsFragment page = new OptionalSymbolsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            RecyclerView list = page.getBinding().recyclerView;
            // Waits for the adapter's count first, then lays out the list so that findText can see
            // the bound rows.
            await(() -> page.getAdapter().getItemCount() == 2);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            assertEquals(2, page.getAdapter().getItemCount());
            assertNotNull(findText(list, "EURUSD"));
            assertNotNull(findText(list, "GBPUSD"));
        } finally {
            ShareDataManager.INSTANCE.getProductGroupsValue().remove(group);
            ShareDataManager.INSTANCE.getExtraList().clear();
            // The id is reset to null and saved, undoing the change made before the try.
            st.setAccountId(null);
            DbManager.getInstance().getDao().getStAccountInfoDetailDao().update(st);
        }
    }

    /**
     * Unlike MySymbolsFragmentTest.product, this one also sets digits to 5.
     */
    private static ShareProductData product(String symbol) {
        ShareProductData p = new ShareProductData();
        p.setSymbol(symbol);
        p.setDescription(symbol);
        p.setDigits(5);
        return p;
    }
}
