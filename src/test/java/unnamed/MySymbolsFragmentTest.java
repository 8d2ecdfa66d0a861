/*
 * Tests the favourites editor of the manage-symbols screen against the test server.
 * signInWithFavourites signs in a new user and adds EURUSD and GBPUSD to the server's favourites.
 * It also mirrors them in TradeDataUtils' optional list and publishes them as a product group in
 * ShareDataManager. forgetFavourites undoes those local changes in a finally block. Each test
 * opens the screen, lays out the list and taps a control on the second row. It then polls the
 * server's favourites, read back by favourites, until they have the expected content and order.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.R;
import cn.com.torrovo.data.init.ShareProductData;
import cn.com.torrovo.data.init.ShareProductGroupsData;
import cn.com.torrovo.trade.activity.ManageSymbolsActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ShareSymbolData;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.trade.bean.OptionalObj;
import host.AppTestRunner;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Newer version: the favourites editing page of the manage-symbols screen lists the favourites; a selected one
 * deleted is taken off the server's favourites, a pinned one goes first in them.
 */
@RunWith(AppTestRunner.class)
public class MySymbolsFragmentTest {

    @Test
    public void deletingASelectedSymbolTakesItOffTheServersFavourites() {
        String token = signInWithFavourites("13900023171");
        try {
            MySymbolsFragment page = openPage();
            RecyclerView list = page.requireView().findViewById(R.id.rvSymbols);
            // A MeasureSpec of 0 is UNSPECIFIED with size 0. The layout that follows gives the
            // list 1000 by 4000 pixels, room to bind both rows.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            assertNotNull(findText(list, "EURUSD"));
            assertNotNull(findText(list, "GBPUSD"));

            // Position 1 is GBPUSD, the second favourite. The checkbox only selects it; the delete
            // control then removes the selection.
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_select).performClick();
            page.requireView().findViewById(R.id.ll_edit_delete).performClick();
            // The page's request reaches the server asynchronously, so the favourites are polled
            // until they match.
            await(() -> favourites(token).equals(List.of("EURUSD")));
            assertEquals(List.of("EURUSD"), favourites(token));
        } finally {
            forgetFavourites();
        }
    }

    @Test
    public void pinningASymbolPutsItFirstInTheServersFavourites() {
        String token = signInWithFavourites("13900023172");
        try {
            RecyclerView list = openPage().requireView().findViewById(R.id.rvSymbols);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            // Pinning GBPUSD at position 1 should move it ahead of EURUSD on the server.
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivToTop).performClick();
            await(() -> favourites(token).equals(List.of("GBPUSD", "EURUSD")));
            assertEquals(List.of("GBPUSD", "EURUSD"), favourites(token));
        } finally {
            forgetFavourites();
        }
    }

    /** Signs a new user in with the favourites EURUSD, GBPUSD, as the server and the watchlists hold them; the token. */
    private static String signInWithFavourites(String phone) {
        signIn(phone);
        // The token is read after signIn, which stores the user info that addOptionalProd needs.
        String token = DbManager.getInstance().getUserInfo().getLoginToken();
        HashMap<String, Object> add = new HashMap<>();
        add.put("token", token);
        // prodCode takes a comma-joined list, so one call adds both favourites in this order.
        add.put("prodCode", "EURUSD,GBPUSD");
        RetrofitHelper.getHttpService().addOptionalProd(add).blockingFirst();
        // Cleared first, so the list holds only these two in server order, whatever an earlier
        // test left in it.
        TradeDataUtils.getInstance().getOptionalList().clear();
        for (String symbol : List.of("EURUSD", "GBPUSD")) {
            ShareSymbolData older = new ShareSymbolData();
            older.setSymbol(symbol);
            TradeDataUtils.getInstance().getOptionalList().add(older);
        }
        // GROUP is static and reused: each call replaces its symbol list, and forgetFavourites
        // takes it out of the shared groups.
        GROUP.setSymbolList(new ArrayList<>(List.of(product("EURUSD"), product("GBPUSD"))));
        ShareDataManager.INSTANCE.getProductGroupsValue().add(GROUP);
        return token;
    }

    private static final ShareProductGroupsData GROUP = new ShareProductGroupsData(); // the newer products

    private static void forgetFavourites() {
        ShareDataManager.INSTANCE.getProductGroupsValue().remove(GROUP);
        ShareDataManager.INSTANCE.getExtraList().clear();
        TradeDataUtils.getInstance().getOptionalList().clear();
    }

    /** The manage-symbols screen's first page, as it opens. */
    private static MySymbolsFragment openPage() {
        ManageSymbolsActivity a = Robolectric.buildActivity(ManageSymbolsActivity.class).setup().get();
        // The first fragment is taken to be this page. The await makes sure its view exists before
        // callers use requireView.
        await(() -> a.getFragments().get(0).getView() != null);
        return (MySymbolsFragment) a.getFragments().get(0);
    }

    static ShareProductData product(String symbol) {
        ShareProductData p = new ShareProductData();
        p.setSymbol(symbol);
        // Setting the description to the symbol means a row showing either field shows the text
        // findText looks for.
        p.setDescription(symbol);
        return p;
    }

    static List<String> favourites(String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        List<String> l = new ArrayList<>();
        // Keeps the server's order and reduces each element, cast to OptionalObj, to its prodCode.
        // The equals checks therefore compare order as well as content.
        for (Object o : RetrofitHelper.getHttpService().optionalProdList(map).blockingFirst().getData().getObj()) {
            l.add(((OptionalObj) o).getProdCode());
        }
        return l;
    }
}
