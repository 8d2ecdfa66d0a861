/*
 * Opens the first-level guide with no extras, which lands on the personal-information step, and
 * fills that step's form. Two fields come back from pickers: the residence picker is actually
 * built and fed an event, while the nationality answer is delivered straight to the guide. After
 * Next and the confirm dialog, the test waits for the account-configuration fragment and then
 * reads the saved step 1 back from the server. The activity's own ViewModel is used to wait until
 * its selection data has loaded before any field is touched.
 */
package cn.com.torrovo.page.user.openAccoGuide.lv1;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import cn.com.torrovo.R;
import cn.com.torrovo.page.user.openAccoGuide.lv1.vm.OpenLv1ViewModel;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.common.selectNation.bean.NationDetail;
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent;
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj;
import host.AppTestRunner;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import unnamed.OpenAccountInputView;

/**
 * Level 1 of the newer account-opening guide opens on its personal-information step: the form
 * typed, gender picked, the country handed back by its picker, the nationality by the older nationality screen
 * (its answer played here), the e-mail confirmed; the server keeps the step and the guide moves on to the account
 * configuration.
 */
@RunWith(AppTestRunner.class)
public class OpenAccountLv1Fragment2Test {

    @Test
    public void personalInformationIsSavedAndTheGuideMovesOn() throws Exception {
        signIn("447700900733");
        OpenAccoGuideLv1Activity a = Robolectric.buildActivity(OpenAccoGuideLv1Activity.class).setup().get();
        // ViewModelProvider on the activity returns the instance kept in the activity's store, so
        // this sees the data the screen loads.
        OpenLv1ViewModel vm = new ViewModelProvider(a).get(OpenLv1ViewModel.class);
        await(() -> vm.getAccountSelectLiveData().getValue() != null);

        field(a, R.id.emailInput).setText("ann.lee.733@example.com");
        field(a, R.id.firstNameInput).setText("Ann");
        field(a, R.id.lastNameInput).setText("Lee");
        field(a, R.id.dobSelect).setText("1990-04-12");
        field(a, R.id.genderSelect).getEditText().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        field(a, R.id.countrySelect).getEditText().performClick();
        // The country field starts the picker for a result; its intent is reused both to build the
        // picker and to route the answer back.
        ShadowActivity.IntentForResult country = shadowOf(a).getNextStartedActivityForResult();
        SelectCountryResidenceActivity picker = Robolectric.buildActivity(SelectCountryResidenceActivity.class, country.intent).setup().get();
        // The event carries id "13", which the server must later report as the country id.
        picker.onDataEvent(new ResidenceEvent("13", "Australia", "", "", "", ""));
        // Hands the picker's own result code and intent back to the guide, as the system would
        // when the picker closes.
        shadowOf(a).receiveResult(country.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        field(a, R.id.nationalitySelect).getEditText().performClick();
        ShadowActivity.IntentForResult nation = shadowOf(a).getNextStartedActivityForResult();
        // The answer is built on the request intent with a NationDetail whose id 61 is checked at
        // the end; result code 100 is the value this screen is fed.
        shadowOf(a).receiveResult(nation.intent, 100,
                new Intent(nation.intent).putExtra("selectNationData", new NationDetail(61, 1, "Australian", "")));

        // Next raises a confirm dialog, and only its positive button sends the form.
        a.findViewById(R.id.nextButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The step counts as saved once the container holds the account-configuration fragment.
        await(() -> a.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof OpenAccountLv1Fragment);

        HashMap<String, Object> q = new HashMap<>();
        q.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        q.put("step", "1");
        // Step "1" asks the server for the personal-information data it kept for this token.
        RealAccountCacheObj kept = RetrofitHelper.getHttpService().getRealInfo(q).blockingFirst().getData().getObj();
        assertEquals("Ann", kept.getFirstName());
        assertEquals("Female", kept.getGender());
        assertEquals("13", kept.getCountryId());
        assertEquals(Integer.valueOf(61), kept.getNationalityId());
    }

    /**
     * The generic findViewById casts to OpenAccountInputView at the call; an id of another view
     * type fails there with ClassCastException.
     */
    private static OpenAccountInputView field(Activity a, int id) {
        return a.findViewById(id);
    }
}
