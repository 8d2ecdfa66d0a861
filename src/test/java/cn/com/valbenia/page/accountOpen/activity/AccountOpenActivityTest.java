/*
 * Drives the live-account opening flow end to end under Robolectric for one signed-in user. The
 * activity's ViewPager2 moves from the personal-details page (0) to the platform page (1) to the
 * completion page (2) as each step's confirm is accepted. Each step is first confirmed with input
 * missing, to check that an error shows, and then filled in and confirmed. After the screens, the
 * server is queried through RetrofitHelper with the stored login token to check what was saved.
 * Pages are found through the activity's support fragment manager, and sign-in, waiting and dialog
 * lookup come from CustomerServiceActivityTest.
 */
package cn.com.valbenia.page.accountOpen.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.accountOpen.fragment.CompleteVerificationFragment;
import cn.com.valbenia.page.accountOpen.fragment.PersonalInformationFragment;
import cn.com.valbenia.page.accountOpen.fragment.PlatformFourFiveFragment;
import cn.com.valbenia.page.accountOpen.presenter.PersonalInformationPresenter;
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText;
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent;
import cn.com.valbenia.page.user.accountManager.bean.AcountTradeBean;
import host.AppTestRunner;
import host.LoginJobsTest;
import org.robolectric.annotation.GraphicsMode;
import java.util.HashMap;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opening a live account: personal details, then platform, account type and currency (picked from their lists) and the agreement; the server opens the live account in the currency picked. */
@RunWith(AppTestRunner.class)
public class AccountOpenActivityTest {

    /**
     * Sets text through the OpenAccountEditText the id resolves to; the cast throws
     * ClassCastException if the id names any other kind of view.
     */
    private static void type(Activity a, int id, String text) {
        ((OpenAccountEditText) a.findViewById(id)).setText(text);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void personalDetailsThenPlatformAndAgreementOpenTheLiveAccount() throws Exception {
        signIn("447700900666");
        Activity a = Robolectric.buildActivity(AccountOpenActivity.class).setup().get();
        // Takes the presenter straight off the details fragment, which must already be added once
        // setup() returns, or fragment() throws.
        PersonalInformationPresenter details = ((PersonalInformationFragment) fragment(a, PersonalInformationFragment.class)).mPresenter;
        // Blocks until the presenter holds the cached details, so nothing is typed before they
        // have loaded.
        await(() -> details.getCacheData() != null);
        assertNotNull(details.getCacheData()); // the saved details are in before anything is typed
        ViewPager2 pager = a.findViewById(R.id.vp_viewPager);
        assertEquals(0, pager.getCurrentItem());

        // Pauses just over a second so this tap lands more than a second after any earlier one;
        // the same pause comes before every confirm below.
        Thread.sleep(1100);
        a.findViewById(R.id.tv_confirm).performClick();
        // Confirming the empty form must at least show the gender error.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_male_error).getVisibility());
        LoginJobsTest.noFaults(a.getWindow().getDecorView(), "account-open-errors"); // the empty fields, marked

        type(a, R.id.et_first_name, "Ada");
        type(a, R.id.et_last_name, "Lovelace");
        type(a, R.id.et_date_of_birth, "1990-03-05");
        type(a, R.id.et_email_address, "ada.open@example.com");
        type(a, R.id.et_nationality, "United Kingdom");
        // Posting a ResidenceEvent on the default EventBus fills in the residence without opening
        // the picker; it only takes effect if the details page is subscribed at this point.
        EventBus.getDefault().post(new ResidenceEvent("3", "United Kingdom", "", "London", "", "London")); // 3: the picker's id of the country
        a.findViewById(R.id.tv_male).performClick();
        Thread.sleep(1100);
        a.findViewById(R.id.tv_confirm).performClick();
        // Runs the main looper's queued work so the confirm's outcome, including any dialog,
        // exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100);
        // The first shown BaseDialog is the confirmation sheet; its own tv_confirm is what moves
        // the flow on.
        Dialog sheet = shownDialog(d -> d instanceof cn.com.valbenia.common.view.dialog.BaseDialog);
        LoginJobsTest.noFaults(sheet.getWindow().getDecorView(), "account-open-email-sheet");
        sheet.findViewById(R.id.tv_confirm).performClick();
        // The pager reaches page 1 only after the sheet is confirmed.
        await(() -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());
        HashMap<String, Object> saved = new HashMap<>();
        // The server reads the saved details back by the login token; getRealInfo returns them
        // under data.obj.
        saved.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        assertEquals("3", RetrofitHelper.getHttpService().getRealInfo(saved).blockingFirst().getData().getObj().getCountryId()); // the residence picked went with the details

        // Step 2: the server's platform, account type and currency come in first; then the agreement must be ticked.
        View step2 = fragment(a, PlatformFourFiveFragment.class).requireView();
        // Step 2 counts as ready once the server's currency has filled the field; until then its
        // text is empty.
        await(() -> !((OpenAccountEditText) step2.findViewById(R.id.et_choose_account_currency)).text().isEmpty());
        assertEquals("MT5", ((OpenAccountEditText) step2.findViewById(R.id.et_choose_trading_platform)).text());
        // the currency is picked from its list (not typed): the list's last one, GBP
        assertEquals(a.getString(R.string.confirm), ((TextView) step2.findViewById(R.id.tv_confirm)).getText().toString());
        // The click goes to the field's inner mEditText, which opens the currency wheel dialog.
        step2.findViewById(R.id.et_choose_account_currency).findViewById(R.id.mEditText).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        View picker = list.findViewById(R.id.mPickerView);
        // An upward drag of 5500 pixels, from y 500 to y -5000, runs the wheel to its end, where
        // the assertion below expects GBP.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, -5000, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, -5000, 0));
        // Finish writes the row the wheel rests on into the field.
        list.findViewById(R.id.tvFinish).performClick();
        String currency = ((OpenAccountEditText) step2.findViewById(R.id.et_choose_account_currency)).text();
        assertEquals("GBP", currency);
        LoginJobsTest.noFaults(a.getWindow().getDecorView(), "account-open-step2");
        // Two confirms with the box unticked, each after the pause; the agreement error must then
        // show.
        for (int i = 0; i < 2; i++) {
            Thread.sleep(1100);
            step2.findViewById(R.id.tv_confirm).performClick();
        }
        assertEquals(View.VISIBLE, step2.findViewById(R.id.tv_agree_empty).getVisibility());
        assertEquals(a.getString(R.string.agree_before_continuing), ((TextView) step2.findViewById(R.id.tv_agree_empty)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // laid out again with the agreement shown
        LoginJobsTest.noFaults(a.getWindow().getDecorView(), "account-open-agreement");
        // Each pair is a text view id and the number of ClickableSpans it must carry: 1 in
        // tv_text1, 4 in tv_text2.
        for (int[] links : new int[][] {{R.id.tv_text1, 1}, {R.id.tv_text2, 4}}) { // each document its sentence names is a link
            CharSequence text = ((TextView) step2.findViewById(links[0])).getText();
            assertEquals(links[1], ((android.text.Spanned) text).getSpans(0, text.length(), android.text.style.ClickableSpan.class).length);
        }
        android.text.Spanned docs = (android.text.Spanned) ((TextView) step2.findViewById(R.id.tv_text2)).getText();
        // For a link reading, say, "Client Agreement", the started page's url must end with
        // "/clientagreement/": the span's text with spaces removed, lower-cased, between slashes.
        for (android.text.style.ClickableSpan link : docs.getSpans(0, docs.length(), android.text.style.ClickableSpan.class)) { // each name is the page it opens
            link.onClick(step2.findViewById(R.id.tv_text2));
            // getNextStartedActivity removes the intent it returns, so each pass reads the one its
            // own click started.
            String page = shadowOf(a).getNextStartedActivity().getStringExtra("url");
            assertTrue(page, page.endsWith("/" + docs.subSequence(docs.getSpanStart(link), docs.getSpanEnd(link)).toString().replace(" ", "").toLowerCase() + "/"));
        }
        ((CheckBox) step2.findViewById(R.id.cb_check_box)).setChecked(true);
        Thread.sleep(1100);
        // With the box ticked, the same confirm now moves the pager to page 2.
        step2.findViewById(R.id.tv_confirm).performClick();
        await(() -> pager.getCurrentItem() == 2);
        View done = fragment(a, CompleteVerificationFragment.class).requireView();
        // The success text is filled in after the page appears, so it is awaited before it is
        // asserted.
        await(() -> findText(done, "Read-only account registered successfully") != null);
        assertNotNull(findText(done, "Read-only account registered successfully"));
        LoginJobsTest.noFaults(a.getWindow().getDecorView(), "account-open-step3"); // the step names on their panel

        // The server now holds the user's live account, read-only, on the platform and in the currency shown.
        HashMap<String, Object> q = new HashMap<>();
        q.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        // Takes the first trading account whose deal type is "1"; get() throws if none matches,
        // which fails the test.
        AcountTradeBean live = RetrofitHelper.getHttpService().getAccountFirst(q).blockingFirst().getData().getObj()
                .getListTradingAccount().stream().filter(x -> "1".equals(x.getAccountDealType())).findFirst().get();
        assertEquals("MT5", live.getPlatform());
        // The server's currency must match the field's text read right after the pick.
        assertEquals(currency, live.getDetailData().getCurrencyType());
        assertEquals(true, live.getDetailData().getReadyOnlyAccount());
    }

    private static Fragment fragment(Activity a, Class<? extends Fragment> type) {
        // Returns the first added fragment of the given class; it throws NoSuchElementException if
        // there is none, and the activity must be a FragmentActivity.
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }
}
