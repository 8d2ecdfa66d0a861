/*
 * Drives three watchlist flows against the test server: tapping a row's heart on the symbol list,
 * watching the Markets tab's EURUSD bid change, and reordering and then deleting favourites on the
 * manage screen. Each test signs a user in and seeds the static product lists in TradeDataUtils or
 * ShareDataManager. It then builds the activity with Robolectric and polls through await, shownBid
 * or favourites until the app or the server reaches the expected state. Because those lists are
 * shared by every test, each test clears or removes what it adds. layOut and shownBid force a 1000
 * by 4000 layout so that RecyclerView rows exist to be clicked or read.
 */
package cn.com.valbenia.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.socket.data.WsManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ProductsData;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.torrovo.trade.activity.ManageSymbolsActivity;
import cn.com.valbenia.trade.activity.ProductListActivity;
import cn.com.valbenia.trade.bean.OptionalBean;
import cn.com.valbenia.trade.bean.OptionalObj;
import host.AppTestRunner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import android.widget.TextView;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.data.init.ShareProductData;
import cn.com.torrovo.data.init.ShareProductGroupsData;
import cn.com.valbenia.trade.fragment.deal.DealItemFragment;
import cn.com.valbenia.trade.fragment.deal.DealItemOptionalFragment;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ApiService2;
import unnamed.ShareDataManager;

/**
 * Watchlist: on the symbol list a tap on a row's heart adds the symbol to the user's favourites on the server,
 * through ManageSymbolsPresenter and the V Retrofit layer. On the Markets tab the prices move with the quotes the server
 * pushes over the trade socket (WsManager, started by MainPresenter once the symbols are in). The Favourites tab's
 * "add symbol" opens the newer ManageSymbolsActivity, where dragging a row and deleting a selected one post the new list.
 */
@RunWith(AppTestRunner.class)
public class ProductListActivityTest {

    /**
     * Polls done at most 100 times, draining the main looper and sleeping 50 ms between checks,
     * for roughly 5 seconds in all. It returns quietly when time runs out, so the assertions that
     * follow report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Builds the request map that the favourites endpoints take, with the login token under
     * "token"; callers can add keys such as "symbols" to the returned map.
     */
    private static HashMap<String, Object> tokenMap(String token) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("token", token);
        return m;
    }

    @Test
    public void heartAddsTheSymbolToTheFavourites() throws Exception {
        // Registers the user on the test server and then logs in through the API to obtain a real
        // token.
        AppTestRunner.server().addUser("447700900777", "Secret123");
        HashMap<String, Object> login = new HashMap<>();
        login.put("count", "447700900777");
        login.put("userPassword", "Secret123");
        String token = ApiService2.getApi().loginNew(login).blockingFirst().getData().getObj().getToken();
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        // The token goes into the stored user record so that the screen's own requests use the
        // same login as the test's direct calls.
        user.setLoginToken(token);
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(user);
        ProductsData products = RetrofitHelper.getHttpService().tradeProductList(
                RequestBody.create(MediaType.parse("application/json"), "{}")).blockingFirst();
        // The product response may carry its groups in obj or in data; the non-null one is used,
        // and it fills the list the screen draws its rows from.
        TradeDataUtils.getInstance().getShareGoodList().addAll(products.getObj() != null ? products.getObj() : products.getData());
        TradeDataUtils.getInstance().getOptionalList().clear(); // no favourites yet (the list is static, shared by all tests)

        ActivityController<ProductListActivity> c = Robolectric.buildActivity(ProductListActivity.class, new Intent()).setup();
        RecyclerView list = c.get().findViewById(R.id.unRecyclerView);
        // An unmeasured RecyclerView has no children, so getChildAt(0) would be null; the fixed
        // 1000 by 4000 box leaves room for the first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // The expected symbol is the first symbol of the first group, which the test takes to be
        // the row at index 0.
        String symbol = TradeDataUtils.getInstance().getShareGoodList().get(0).getSymbolList().get(0).getSymbol();
        View row = list.getChildAt(0);
        row.findViewById(R.id.ivHeart).performClick();

        // Both sides must agree: the server's favourites must be non-empty and the app's local
        // optional list must contain the symbol.
        await(() -> !RetrofitHelper.getHttpService().optionalProdList(tokenMap(token)).blockingFirst().getData().getObj().isEmpty()
                && TradeDataUtils.getInstance().getOptionalList().stream().anyMatch(s -> symbol.equals(s.getSymbol()))); // the app's answer comes after the server's change
        OptionalBean fav = RetrofitHelper.getHttpService().optionalProdList(tokenMap(token)).blockingFirst();
        // Exactly one favourite is expected because the local list was cleared and this user is
        // new.
        assertEquals(1, fav.getData().getObj().size());
        assertEquals(symbol, ((OptionalObj) fav.getData().getObj().get(0)).getProdCode());
        assertTrue(TradeDataUtils.getInstance().getOptionalList().stream().anyMatch(s -> symbol.equals(s.getSymbol())));
    }

    @Test
    public void theMarketsTabShowsThePricesTheSocketPushes() {
        OrderScreensTest.signInWithSymbols("447700902301");
        WsManager.getInstance().breakSocket(); // a socket an earlier class left open is replaced by the one the main screen opens
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup(); // opens on Markets
        String first = null;
        // Runs up to 200 rounds, and each shownBid call idles 400 ms of looper time and sleeps 100
        // ms. A round selects the second tab whenever more than one tab exists and it is not
        // already selected, because the tabs can appear after the first rounds.
        for (int i = 0; i < 200 && first == null; i++) {
            TabLayout tabs = c.get().findViewById(R.id.mTabLayout);
            if (tabs != null && tabs.getTabCount() > 1 && tabs.getSelectedTabPosition() != 1) {
                tabs.getTabAt(1).select(); // the first category (Forex)
            }
            first = shownBid(c.get(), "EURUSD");
        }
        String now = first;
        // Once a first bid is read, polls up to 100 more rounds until the shown text differs from
        // it.
        for (int i = 0; i < 100 && now.equals(first); i++) {
            now = shownBid(c.get(), "EURUSD");
        }
        // The message shows both readings, and the new bid must also parse to a number above 1.
        assertTrue(first + " -> " + now, !now.equals(first) && Double.parseDouble(now) > 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void managingFavouritesMovesAndRemovesThemOnTheServer() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700902302");
        List<String> three = new ArrayList<>();
        // Takes the first three symbols of the first group, in list order, as this user's
        // favourites.
        TradeDataUtils.getInstance().getShareGoodList().get(0).getSymbolList().stream().limit(3).forEach(x -> three.add(x.getSymbol()));
        HashMap<String, Object> upd = tokenMap(token);
        upd.put("symbols", String.join(",", three));
        // Sends them to the server as one comma-joined string, so the server's favourites list is
        // these three in this order.
        RetrofitHelper.getHttpService().updOptionalProd(upd).blockingFirst();
        TradeDataUtils.getInstance().getOptionalList().clear();
        ShareProductGroupsData group = new ShareProductGroupsData(); // the newer product list the screen's rows are drawn from
        group.setSymbolList(new ArrayList<>());
        for (String symbol : three) {
            ShareProductData p = new ShareProductData();
            p.setSymbol(symbol);
            group.getSymbolList().add(p);
        }
        // The group is removed again in the finally block, so later tests do not see these rows.
        ShareDataManager.INSTANCE.getProductGroupsValue().add(group);
        ShareDataManager.INSTANCE.getExtraList().clear(); // shared by all tests: the wait below is for this test's own
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup(); // opens on Markets, Favourites
            // Waits until the shared extra list holds three entries, the number of favourites just
            // posted.
            await(() -> ShareDataManager.INSTANCE.getExtraList().size() == 3);
            // Finds the Favourites page: the main activity's first fragment, then the first
            // DealItemOptionalFragment among its children; get() throws if there is none.
            View page = main.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof DealItemOptionalFragment).findFirst().get().getView();
            Thread.sleep(1100);
            page.findViewById(R.id.llAddSymbol).performClick();
            // Under Robolectric the click only records the intent, so the test builds
            // ManageSymbolsActivity from that intent itself.
            Intent opened = shadowOf(main.get()).getNextStartedActivity();
            ManageSymbolsActivity a = Robolectric.buildActivity(ManageSymbolsActivity.class, opened).setup().get();
            // requireView would throw before the first fragment has its view, hence the wait.
            await(() -> a.getFragments().get(0).getView() != null);
            View mySymbols = a.getFragments().get(0).requireView();
            shadowOf(Looper.getMainLooper()).idle();
            host.LoginJobsTest.noFaults(a.getWindow().getDecorView(), "manage-symbols");
            assertEquals(a.getString(R.string.manage_symbols), ((cn.com.torrovo.util.widget.HeaderBar) a.findViewById(R.id.titleBar)).getTitleView().getText().toString());
            RecyclerView list = mySymbols.findViewById(R.id.rvSymbols);
            layOut(list);
            // The third row's height h is used as the row pitch, so the touch coordinates assume
            // equal rows stacked from y 0.
            int h = list.getChildAt(2).getHeight();
            // drag the third favourite above the second, let go
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 2 * h + 1, 0));
            list.getChildAt(2).performLongClick();
            // Moves upward from 2h to h/2 in steps of h/4, laying out after each move so the rows
            // follow. With h = 100 the moves are at y 201, 176, 151, 126, 101, 76 and 51.
            for (int y = 2 * h; y >= h / 2; y -= h / 4) {
                list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5, y + 1, 0));
                layOut(list);
            }
            // Lets go at h/2+1, in the first row's lower half. The expected order is first, third,
            // second.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 5, h / 2 + 1, 0));
            List<String> moved = Arrays.asList(three.get(0), three.get(2), three.get(1));
            // Polls the server until its list equals the new order, which proves the drag was
            // posted.
            await(() -> moved.equals(favourites(token)));
            layOut(list);
            // After relayout the rows are in the new order, so this selects three.get(0). Deleting
            // it should leave the third and then the second symbol.
            list.getChildAt(0).findViewById(R.id.cb_select).performClick(); // select the first, delete
            mySymbols.findViewById(R.id.ll_edit_delete).performClick();
            await(() -> favourites(token).size() == 2);
            assertEquals(moved.subList(1, 3), favourites(token));
        } finally {
            // Runs even when the test fails, because both lists are static and shared.
            ShareDataManager.INSTANCE.getProductGroupsValue().remove(group);
            ShareDataManager.INSTANCE.getExtraList().clear();
        }
    }

    /**
     * Idling first applies pending adapter updates before the forced measure and layout.
     */
    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    /**
     * Returns the server's favourites as product codes, in the order the server lists them; each
     * entry is cast to OptionalObj.
     */
    private static List<String> favourites(String token) {
        List<String> l = new ArrayList<>();
        for (Object o : RetrofitHelper.getHttpService().optionalProdList(tokenMap(token)).blockingFirst().getData().getObj()) {
            l.add(((OptionalObj) o).getProdCode());
        }
        return l;
    }

    /** Lets the app run a while, then reads the bid the resumed quotes page shows for the symbol (null if not shown). */
    private static String shownBid(MainActivity a, String symbol) {
        // Advances the looper clock by 400 ms, then sleeps 100 ms of real time so that work on
        // other threads can post its results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Only a resumed DealItemFragment counts, so the pages of unselected tabs are skipped; the
        // result is null until one is resumed.
        RecyclerView list = a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DealItemFragment && f.isResumed())
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.mRecyclerView)).findFirst().orElse(null);
        if (list == null) {
            return null;
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Scans the laid-out rows for one whose name text equals the symbol and returns that row's
        // bid text.
        for (int r = 0; r < list.getChildCount(); r++) {
            TextView name = list.getChildAt(r).findViewById(R.id.tvName);
            if (name != null && symbol.equals(name.getText().toString())) {
                return ((TextView) list.getChildAt(r).findViewById(R.id.tvBid)).getText().toString();
            }
        }
        return null;
    }
}
