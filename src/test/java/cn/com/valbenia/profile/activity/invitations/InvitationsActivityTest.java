/*
 * Checks the invite-friends screens against the server. The first test signs in as an IB and opens
 * the invitation with the IB extras. It then checks the account shown, the referee link's
 * agentAccountNum, the QR code decoded back to that link, the share sheet's copy to the clipboard,
 * and the card saved as a JPEG insert into the media store. The second test opens the main screen
 * on the account tab, taps the refer-a-friend entry and builds the invitation from the intent the
 * application started. read decodes an ImageView's bitmap with ZXing, so await can poll on it.
 */
package cn.com.valbenia.profile.activity.invitations;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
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
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.torrovo.MainActivity;
import cn.com.torrovo.page.start.StartTest;
import cn.com.valbenia.profile.ProfileFragment;
import cn.com.valbenia.R;
import cn.com.valbenia.page.msg.CustomerServiceActivityTest;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import cn.com.valbenia.trade.fragment.order.StCopyTradingOrderFragmentTest;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import host.AppTestRunner;
import host.LoginJobsTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Invite friends: the IB's invitation card carries its rebate account's invite link, which the share sheet copies; the card saves as a picture.
 * The account tab's refer-a-friend entry opens the invitation. */
@RunWith(AppTestRunner.class)
public class InvitationsActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ibLinkCarriesTheRebateAccountAndTheShareSheetCopiesIt() throws InterruptedException {
        // The rebate account code returned here is what the card and the link must carry.
        String rebate = signInIb("447700900621");
        Intent in = new Intent().putExtra("ibStatus", "2").putExtra("isIBLink", "2"); // as the profile screen opens it for an IB
        InvitationsActivity a = Robolectric.buildActivity(InvitationsActivity.class, in).setup().get();
        // The invite data arrives by a request, so everything below waits for the presenter to
        // hold it.
        await(() -> a.mPresenter.getInviteData() != null);
        assertEquals(rebate, ((TextView) a.findViewById(R.id.tv_Account)).getText().toString());
        String url = a.mPresenter.getInviteData().getRefereeUrl();
        assertTrue(url, url.contains("agentAccountNum=" + rebate));
        ImageView qr = a.findViewById(R.id.ivInviteCode); // the card's QR code reads as the invite link
        // The QR image can be set after the data arrives, so decoding is polled until it matches
        // the link.
        await(() -> url.equals(read(qr)));
        LoginJobsTest.noFaults(a.getWindow().getDecorView(), "invitation-card");
        assertEquals(url, read(qr));

        // Storage permissions are granted up front so the share and save actions run without
        // asking for them.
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
        // Index 0 is the first insert the content resolver recorded, which here is the saved
        // card's row.
        ContentValues saved = shadowOf(a.getApplication().getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", saved.getAsString(MediaStore.Images.ImageColumns.MIME_TYPE));
    }

    /**
     * Returns null both when the view holds no bitmap yet and when ZXing finds no readable code,
     * so callers can poll it until a value appears.
     */
    private static String read(ImageView v) {
        if (!(v.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // One int per pixel, filled row by row with a stride of the bitmap's width, the layout
        // RGBLuminanceSource takes.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            return null;
        }
    }

    @Test
    public void referAFriendEntryOfTheAccountTabOpensTheInvitation() {
        CustomerServiceActivityTest.signIn("447700902355");
        // Tab index 4 opens the main screen on the account tab, where the refer-a-friend entry
        // sits.
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 4)).setup();
        MainActivity main = shown.get();
        View root = main.getWindow().getDecorView();
        String refer = main.getString(R.string.refer_a_friend_bonus);
        ProfileFragment profile = (ProfileFragment) StartTest.shownTab(main);
        // The entry is tapped only once the profile presenter holds a currency.
        await(() -> !profile.mPresenter.getCurrency().isEmpty()); // the account's home is in
        StCopyFollowActivityTest.tap(StCopyTradingOrderFragmentTest.clickable(findText(root, refer)));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the entry opens it from the application
        assertEquals(InvitationsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("inviteStatus"));
        // The main screen is torn down before the invitation is built from the captured intent.
        shown.pause().stop().destroy();

        InvitationsActivity a = Robolectric.buildActivity(InvitationsActivity.class, open).setup().get();
        await(() -> a.mPresenter.getInviteData() != null);
        // A non-empty referee link shows the invite data loads for a user signed in without the IB
        // setup as well.
        assertTrue(a.mPresenter.getInviteData().getRefereeUrl().length() > 0);
    }
}
