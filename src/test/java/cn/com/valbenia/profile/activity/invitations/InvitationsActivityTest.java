package cn.com.valbenia.profile.activity.invitations;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.profile.activity.iBCommission.IBCommissionActivityTest.signInIb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import cn.com.valbenia.R;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 48, invite friends: the IB's invitation card carries its rebate account's invite link, which the share sheet copies; the card saves as a picture. */
@RunWith(AppTestRunner.class)
public class InvitationsActivityTest {

    @Test
    public void ibLinkCarriesTheRebateAccountAndTheShareSheetCopiesIt() throws InterruptedException {
        String rebate = signInIb("447700900621");
        Intent in = new Intent().putExtra("ibStatus", "2").putExtra("isIBLink", "2"); // as the profile screen opens it for an IB
        InvitationsActivity a = Robolectric.buildActivity(InvitationsActivity.class, in).setup().get();
        await(() -> a.mPresenter.getInviteData() != null);
        assertEquals(rebate, ((TextView) a.findViewById(R.id.tv_Account)).getText().toString());
        String url = a.mPresenter.getInviteData().getRefereeUrl();
        assertTrue(url, url.contains("agentAccountNum=" + rebate));

        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(1100); // a tap within a second of another is ignored
        a.findViewById(R.id.tvShare).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ivCopyUrl).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, cm.getPrimaryClip().getItemAt(0).getText().toString());

        // saving the card draws it, QR code and all, into a new picture of the gallery (closing the picture's file needs
        // java.io opened to Robolectric on this JVM, so the toast that follows is not awaited)
        Thread.sleep(1100);
        a.findViewById(R.id.tvShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivSaveLocal).performClick();
        ContentValues saved = shadowOf(a.getApplication().getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", saved.getAsString(MediaStore.Images.ImageColumns.MIME_TYPE));
    }
}
