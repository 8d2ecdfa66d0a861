/*
 * Walks the identity (level 2) and address (level 3) verification flows for one user whose
 * progress has been saved on the server as step 4 with an MT5 account. openLevel builds the
 * verification centre, retries the level's button until it starts an activity, and builds that
 * activity. page waits for the ViewPager2 to reach an index and returns that page's fragment view,
 * and tap clicks a field or button after a pause and then drains the main looper. Each level first
 * confirms its empty form to show an error, then fills the fields through wheel dialogs or the
 * place lists, uploads a picture and ends on the review page, after which the server's audit
 * status is checked.
 */
package cn.com.valbenia.page.accountOpen.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.ImagePicker;
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText;
import cn.com.valbenia.page.common.selectResidence.activity.SelectCityActivity;
import cn.com.valbenia.page.common.selectResidence.activity.SelectProvinceActivity;
import cn.com.valbenia.page.common.selectResidence.activity.SelectResidenceActivity;
import cn.com.valbenia.page.user.uploadAddressPhoto.UploadAddressPhotoActivityTest;
import cn.com.valbenia.profile.activity.authentication.AuthenticationActivity;
import host.AppTestRunner;
import host.LoginJobsTest;
import org.robolectric.annotation.GraphicsMode;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Levels 2 and 3: from the verification centre, the ID type is picked and a picture of the document uploaded;
 * once the identity is in review, the address (the city picked from the lists of places), the document type and a picture of it follow. The server takes both
 * for review.
 */
@RunWith(AppTestRunner.class)
public class ProofOfIdentityActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void identityThenAddressGoToReview() throws Exception {
        signIn("447700900669");
        // The token is read once and reused for the progress call and both audit-status queries.
        String token = DbManager.getInstance().getUserInfo().getLoginToken();
        HashMap<String, Object> step4 = new HashMap<>(); // level 1: the live account is open
        step4.put("token", token);
        step4.put("step", "4");
        step4.put("tradingPlatform", "MT5");
        step4.put("accountType", "1");
        step4.put("currency", "USD");
        // blockingFirst makes the save complete before the verification centre is opened.
        RetrofitHelper.getHttpService().saveProcess(step4).blockingFirst();

        Activity a = openLevel(R.id.tvLv2Next);
        View id = page(a, 0);
        tap(id, R.id.tv_confirm);
        // The error is the tvError inside the ID type field itself, not a separate view.
        assertEquals(View.VISIBLE, id.findViewById(R.id.et_id_type).findViewById(R.id.tvError).getVisibility());
        tap(id, R.id.et_id_type);
        LoginJobsTest.noFaults(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "kyc-id-type-wheel");
        // Finish with the wheel untouched keeps its first row as the ID type.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFinish).performClick();
        ((OpenAccountEditText) id.findViewById(R.id.et_id_serial_number)).setText("P1234567");
        tap(id, R.id.tv_confirm);
        View upload = page(a, 1);
        // Confirming before any picture is chosen must show the picture error.
        tap(upload, R.id.tv_confirm);
        assertEquals(View.VISIBLE, upload.findViewById(R.id.tv_picture_error).getVisibility());
        uploadPicture(upload);
        tap(upload, R.id.tv_confirm);
        View done = page(a, 2);
        await(() -> findText(done, a.getString(R.string.id_authentication_is_under_review)) != null);
        assertNotNull(findText(done, a.getString(R.string.id_authentication_is_under_review)));
        // The identity audit status must read "0" after the upload; the address status is checked
        // for the same value at the end.
        assertEquals("0", RetrofitHelper.getHttpService().getAuditStatus(token).blockingFirst().getData().getObj().getPoiAuditStatus());

        // A fresh centre is built for level 3, and openLevel maps this button to
        // ProofAddressActivity.
        Activity b = openLevel(R.id.tvLv3Next);
        View poa = page(b, 0);
        LoginJobsTest.noFaults(b.getWindow().getDecorView(), "kyc-ProofAddress");
        assertEquals("Information", ((TextView) b.findViewById(R.id.tv_poa_information)).getText().toString()); // the first step's tab name
        tap(poa, R.id.tv_confirm);
        assertEquals(View.VISIBLE, poa.findViewById(R.id.tvAddressError).getVisibility());
        // the city is picked: country, then province, then city, each on its own list
        tap(poa, R.id.et_city_of_residence);
        // Each list screen is built from the intent its predecessor started: the city field's
        // intent opens the countries, and pick returns the intent for the next list.
        Activity countries = Robolectric.buildActivity(SelectResidenceActivity.class, shadowOf(b).getNextStartedActivity()).setup().get();
        Activity provinces = Robolectric.buildActivity(SelectProvinceActivity.class, pick(countries, "United Kingdom")).setup().get();
        Activity cities = Robolectric.buildActivity(SelectCityActivity.class, pick(provinces, "England")).setup().get();
        // The city pick starts no further screen, so its result is not used.
        pick(cities, "London");
        // The field joins the three picks from city up to country, separated by spaces.
        assertEquals("London England United Kingdom", ((OpenAccountEditText) poa.findViewById(R.id.et_city_of_residence)).text());
        tap(poa, R.id.et_poa_certificate);
        // As for the ID type, finish with the wheel untouched takes the first document type.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFinish).performClick();
        ((EditText) poa.findViewById(R.id.et_address)).setText("1 Whitehall");
        tap(poa, R.id.tv_confirm);
        View poaUpload = page(b, 1);
        uploadPicture(poaUpload);
        tap(poaUpload, R.id.tv_confirm);
        View poaDone = page(b, 2);
        await(() -> findText(poaDone, b.getString(R.string.document_is_under_review)) != null);
        assertNotNull(findText(poaDone, b.getString(R.string.document_is_under_review)));
        LoginJobsTest.noFaults(b.getWindow().getDecorView(), "kyc-ProofAddress-step3"); // the step names on their panel
        assertEquals("0", RetrofitHelper.getHttpService().getAuditStatus(token).blockingFirst().getData().getObj().getPoaAuditStatus());
    }

    /** Opens the verification centre, taps the level's button and starts the screen it opens. */
    private static Activity openLevel(int button) throws InterruptedException {
        Activity centre = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        Intent[] open = new Intent[1];
        // At most 20 tries, stopping at the first tap that starts an activity; each try waits for
        // any dialog to close and pauses over a second. If every try fails, open[0] stays null and
        // getComponent below throws NullPointerException.
        for (int i = 0; i < 20 && open[0] == null; i++) {
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
            Thread.sleep(1100);
            centre.findViewById(button).performClick();
            open[0] = shadowOf(centre).getNextStartedActivity();
        }
        // Only the level 3 button maps to ProofAddressActivity; any other button is expected to
        // open ProofOfIdentityActivity.
        Class<? extends Activity> type = button == R.id.tvLv3Next ? ProofAddressActivity.class : ProofOfIdentityActivity.class;
        assertEquals(type.getName(), open[0].getComponent().getClassName());
        // Building from the started intent hands its extras to the new screen.
        Activity a = Robolectric.buildActivity(type, open[0]).setup().get();
        // Returns only once the new screen's dialog has closed, so callers meet the form idle.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /** On a list of places, taps the one named; returns the screen it opens next (null when it opens none). */
    private static Intent pick(Activity list, String name) {
        ExpandableListView places = list.findViewById(R.id.elvResidenceList);
        // Waits until the adapter is set and holds at least one group.
        await(() -> places.getExpandableListAdapter() != null && places.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter groups = places.getExpandableListAdapter();
        // Searches every child of every group for an exact name match; each row is built by the
        // adapter with no view to reuse.
        for (int g = 0; g < groups.getGroupCount(); g++) {
            for (int c = 0; c < groups.getChildrenCount(g); c++) {
                TextView place = groups.getChildView(g, c, false, null, places).findViewById(R.id.tvNationName);
                if (name.contentEquals(place.getText())) {
                    // Drains the intents already recorded on this screen, so the one read after
                    // the click is the click's own.
                    while (shadowOf(list).getNextStartedActivity() != null) {
                        // the screens started before (the picture picker) are not this pick's
                    }
                    place.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    // The wait ends when the click has started a screen or finished this one.
                    await(() -> shadowOf(list).peekNextStartedActivity() != null || list.isFinishing());
                    // null when the click only finished the screen, as on the city list.
                    return shadowOf(list).getNextStartedActivity();
                }
            }
        }
        // No row matched; the failure message is the name that was sought.
        throw new AssertionError(name);
    }

    /** Taps a picker field (the dialog's finish takes its first row), or a confirm button, of the page shown. */
    private static void tap(View page, int id) throws InterruptedException {
        // The pause keeps consecutive taps more than a second apart.
        Thread.sleep(1100);
        // Picker fields hold an inner mEditText that takes the click; plain buttons have none and
        // are clicked themselves.
        View v = page.findViewById(id);
        (v.findViewById(R.id.mEditText) != null ? v.findViewById(R.id.mEditText) : v).performClick();
        // Drains the main looper so any dialog or page change the click caused exists before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the upload page: the main picture slot, "choose from album", and a picture handed to the picker. */
    private static void uploadPicture(View page) throws Exception {
        // Grants ImagePicker's permissions up front so the picker is not held back waiting to ask
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ImagePicker.permission);
        tap(page, R.id.uploadMainImage);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rcyList);
        // The dialog's list is measured and laid out at 1000 by 1000 so its first row gets a view
        // holder that can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // The picker is readied before the album row is clicked, and the picture is handed over
        // only after the click.
        UploadAddressPhotoActivityTest.letPickerTakeACall();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        UploadAddressPhotoActivityTest.handPickerAPicture();
        await(() -> page.findViewById(R.id.ivPlus).getVisibility() == View.GONE); // iv_delete_image shows by default
    }

    private static View page(Activity a, int index) {
        ViewPager2 pager = a.findViewById(R.id.vp_viewPager);
        await(() -> pager.getCurrentItem() == index);
        assertEquals(index, pager.getCurrentItem());
        // Finds the page's fragment by the tag ViewPager2's fragment adapter gives it, "f"
        // followed by the item id; with ids equal to positions, page 1 is "f1".
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(index));
        // requireView throws IllegalStateException if the fragment has no view yet.
        return f.requireView();
    }
}
