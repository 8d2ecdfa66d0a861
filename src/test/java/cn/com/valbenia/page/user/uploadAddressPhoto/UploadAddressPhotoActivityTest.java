package cn.com.valbenia.page.user.uploadAddressPhoto;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.ImagePicker;
import cn.com.valbenia.common.view.dialog.CameraListDialog;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import host.AppTestRunner;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Opened from the Account tab while a live account lacks its address: a document type, then a picture picked from the album, is uploaded and handed in as proof of address. */
@RunWith(AppTestRunner.class)
public class UploadAddressPhotoActivityTest {

    @Test
    public void pickedPictureIsUploadedAndHandedInAsProofOfAddress() throws Exception {
        signIn("447700900667");
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        HashMap<String, Object> step4 = new HashMap<>(); // the live account is open, read-only, and no address is on file
        step4.put("token", u.getLoginToken());
        step4.put("step", "4");
        step4.put("tradingPlatform", "MT5");
        step4.put("accountType", "1");
        step4.put("currency", "USD");
        RetrofitHelper.getHttpService().saveProcess(step4).blockingFirst();
        u.setMt4State("3"); // the demo account in use
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);

        // the Account tab asks for the address details; its button checks whether a proof is needed and opens the upload
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 4)).setup().get();
        TextView banner = main.findViewById(R.id.tvOpenAccountTitle);
        await(() -> banner.getText().length() > 0);
        assertEquals(main.getString(R.string.finalise_address_details), banner.getText().toString());
        assertEquals(main.getString(R.string.switch_account), ((TextView) main.findViewById(R.id.tvBtn)).getText().toString());
        assertNull(findText(main.getWindow().getDecorView(), "SmartRefreshLayout"));
        assertNotNull(findText(main.getWindow().getDecorView(), main.getString(R.string.refer_a_friend_bonus)));
        assertNotNull(findText(main.getWindow().getDecorView(), main.getString(R.string.ib_link)));
        Thread.sleep(1100);
        main.findViewById(R.id.tvOpenAccountSubmit).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(UploadAddressPhotoActivity.class.getName(), open.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ImagePicker.permission);
        Activity a = Robolectric.buildActivity(UploadAddressPhotoActivity.class, open).setup().get();
        Thread.sleep(1100);
        a.findViewById(R.id.tvUtilityBills).performClick();
        Dialog d = awaitDialog(x -> x instanceof CameraListDialog);
        assertTrue(d instanceof CameraListDialog);
        RecyclerView rows = d.findViewById(R.id.rcyList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        letPickerTakeACall();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        handPickerAPicture();
        await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("Your proof of address has been received.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("0", RetrofitHelper.getHttpService().getAuditStatus(DbManager.getInstance().getUserInfo().getLoginToken())
                .blockingFirst().getData().getObj().getPoaAuditStatus());
    }

    /**
     * The picker refuses a call within 600 ms of its last one by SystemClock, which Robolectric sets back for each test
     * while the picker keeps the time of a call made in an earlier test: the clock moves on until the picker takes calls.
     */
    public static void letPickerTakeACall() {
        while (DoubleUtils.isFastDoubleClick()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Hands the picture picker, once open, a picture as if the user had chosen it. */
    public static void handPickerAPicture() throws IOException {
        File pic = File.createTempFile("picked", ".jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setCompressPath(pic.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }
}
