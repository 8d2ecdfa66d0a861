package cn.com.valbenia.page.user.uploadAddressPhoto;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 16: a document type, then a picture picked from the album, is uploaded and handed in as proof of address. */
@RunWith(AppTestRunner.class)
public class UploadAddressPhotoActivityTest {

    @Test
    public void pickedPictureIsUploadedAndHandedInAsProofOfAddress() throws Exception {
        signIn("447700900667");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ImagePicker.permission);
        Activity a = Robolectric.buildActivity(UploadAddressPhotoActivity.class).setup().get();
        Thread.sleep(1100);
        a.findViewById(R.id.tvUtilityBills).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof CameraListDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CameraListDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rows = d.findViewById(R.id.rcyList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        letPickerTakeACall();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        handPickerAPicture();
        await(a::isFinishing);
        assertTrue(a.isFinishing());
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
