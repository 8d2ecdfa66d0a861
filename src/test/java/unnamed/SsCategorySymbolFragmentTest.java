package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.data.init.ShareProductData;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.trade.bean.OptionalObj;
import host.AppTestRunner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Newer version: on a category page of the symbol search a long press on a row adds the symbol to the
 * user's favourites on the server; a second long press takes it out again.
 */
@RunWith(AppTestRunner.class)
public class SsCategorySymbolFragmentTest {

    @Test
    public void longPressAddsTheSymbolToTheFavouritesAndTakesItOut() {
        signIn("13900023101");
        String token = DbManager.getInstance().getUserInfo().getLoginToken();
        ShareDataManager.INSTANCE.getExtraList().clear(); // the favourites are static, shared by all tests

        // the page sits in the search dialog's category tabs (nothing built hosts it): here on a plain screen
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SsCategorySymbolFragment page = SsCategorySymbolFragment.Companion.newInstance("Forex");
        page.setDisplayList(Arrays.asList(product("EURUSD"), product("GBPUSD")));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getBinding().recyclerView;
        await(() -> list.getAdapter().getItemCount() == 2);

        longPress(list, 1);
        await(() -> favourites(token).equals(List.of("GBPUSD")));
        assertEquals(List.of("GBPUSD"), favourites(token));

        longPress(list, 1);
        await(() -> favourites(token).isEmpty());
        assertEquals(List.of(), favourites(token));
    }

    private static void longPress(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
    }

    private static ShareProductData product(String symbol) {
        ShareProductData p = new ShareProductData();
        p.setSymbol(symbol);
        p.setDescription(symbol);
        return p;
    }

    private static List<String> favourites(String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        List<String> l = new ArrayList<>();
        for (Object o : RetrofitHelper.getHttpService().optionalProdList(map).blockingFirst().getData().getObj()) {
            l.add(((OptionalObj) o).getProdCode());
        }
        return l;
    }
}
