/*
 * Opens the second-level guide with no extras, grants the camera and storage permissions, and
 * fills the ID form, including a type picked from a list dialog. Next shows the upload list.
 * Tapping its row and choosing the photo library starts a picker whose answer the test plays back
 * with a small file written to the cache directory. Once the photo appears as a second row, Next
 * hands everything in and the activity finishes toward the result page. The server's audit status
 * for the proof of identity is then read with the login token. The two helpers act on the latest
 * list dialog and on an input view's inner EditText.
 */
package cn.com.torrovo.page.user.openAccoGuide.lv2;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.R;
import cn.com.torrovo.page.user.openAccoGuide.lv2.vm.OpenLv2ViewModel;
import cn.com.torrovo.page.user.openAccoGuide.result.OpenAccountLvResultActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import host.AppTestRunner;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import unnamed.OpenAccountInputView;

/**
 * Level 2 of the newer account-opening guide, started from the manifest: the ID information
 * typed and its type picked, one ID photo picked from the photo library (the picker's answer played here: a
 * small file), uploaded and handed in; the server takes the identity for review and the guide ends on its
 * result page.
 */
@RunWith(AppTestRunner.class)
public class OpenAccoGuideLv2ActivityTest {

    @Test
    public void pickedIdPhotoIsUploadedAndHandedInForReview() throws Exception {
        String phone = "447700900913";
        signIn(phone);
        // Granting these up front keeps the screen from raising a permission request between the
        // tap and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OpenAccoGuideLv2Activity a = Robolectric.buildActivity(OpenAccoGuideLv2Activity.class).setup().get();
        OpenLv2ViewModel vm = new ViewModelProvider(a).get(OpenLv2ViewModel.class);
        // The form is filled only after the ViewModel's selection data has loaded.
        await(() -> vm.getAccountSelectLiveData().getValue() != null);

        type(a, R.id.firstNameInput, "Ann");
        type(a, R.id.lastNameInput, "Lee");
        type(a, R.id.nationalityInput, "Australia");
        type(a, R.id.idNumberInput, "PA1234567");
        ((OpenAccountInputView) a.findViewById(R.id.idTypeInput)).getEditText().performClick();
        // Index 1 of the ID-type list dialog that the tap above opened.
        pick(1);
        a.findViewById(R.id.nextButton).performClick();
        // The upload list exists only after Next, and starts with a single row before any photo is
        // added.
        await(() -> a.findViewById(R.id.rvUpload) != null && ((RecyclerView) a.findViewById(R.id.rvUpload)).getChildCount() == 1);

        ((RecyclerView) a.findViewById(R.id.rvUpload)).getChildAt(0).performClick();
        pick(1); // the photo library
        // The library choice started a picker for a result; its intent is needed to deliver the
        // answer.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File photo = new File(a.getCacheDir(), "id-card.jpg");
        // Six bytes are enough for the screen to take the file as a photo here.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        // RESULT_OK with the file's Uri as data, which is the answer a photo picker returns.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A second row means the photo was accepted and listed beside the first one.
        await(() -> ((RecyclerView) a.findViewById(R.id.rvUpload)).getChildCount() == 2);

        // This Next uploads the photo and submits the level; the await below waits for the
        // activity to finish.
        a.findViewById(R.id.tvNext).performClick();
        await(a::isFinishing);

        assertTrue(a.isFinishing());
        assertEquals(OpenAccountLvResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        String token = DbManager.getInstance().getUserInfo().getLoginToken();
        // The proof-of-identity status must read "0" after the submission.
        assertEquals("0", RetrofitHelper.getHttpService().getAuditStatus(token).blockingFirst().getData().getObj().getPoiAuditStatus());
    }

    /** Picks the entry at index of the list dialog shown last. */
    private static void pick(int index) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    /**
     * Types into the EditText held inside the input view with the given id.
     */
    private static void type(Activity a, int id, String text) {
        ((OpenAccountInputView) a.findViewById(id)).getEditText().setText(text);
    }
}
