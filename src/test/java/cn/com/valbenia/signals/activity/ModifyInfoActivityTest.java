/*
 * Robolectric tests drive the profile edit screens against the test server. A ModifyInfoActivity
 * opened for the nickname refuses an empty name, then finishes with result code 1 and the new
 * name, which also reaches the local user store. The profile helper signs in and waits for
 * PersonalInfoKt to show a name. saveAboutMe captures the intent the about-me row starts, builds
 * the edit page from it, saves, and hands the page's result back to the profile itself. The avatar
 * test acts as the picker: it compresses a real PNG through the configured engine, calls the
 * result listener, then waits for the stored picture URL.
 */
package cn.com.valbenia.signals.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.page.user.uploadAddressPhoto.UploadAddressPhotoActivityTest.letPickerTakeACall;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.signals.activity.personalInfo.PersonalInfoKt;
import com.facebook.FacebookActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import host.AppTestRunner;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Edit the nickname; an empty one is refused, a new one is saved by the server and kept locally. From the
 * profile page: "about me" is saved, also emptied, a gallery picture becomes the avatar, and linking Facebook opens Facebook's login.
 */
@RunWith(AppTestRunner.class)
public class ModifyInfoActivityTest {

    @Test
    public void emptyNicknameIsRefusedAndANewOneIsSaved() throws InterruptedException {
        signIn("447700900401");
        // The extras open the page for the nickname with "Old" already filled in.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ModifyInfoActivity.class).putExtra("sourceState", 0).putExtra("nickName", "Old");
        Activity a = Robolectric.buildActivity(ModifyInfoActivity.class, i).setup().get();
        EditText name = a.findViewById(R.id.et_InputName);
        // The counter reads 17 of 20, which is twenty less the three letters of "Old".
        assertEquals("17/20", ((TextView) a.findViewById(R.id.tvNickLength)).getText().toString());

        // The delete icon empties the name field, so the save below meets an empty nickname.
        a.findViewById(R.id.iv_DeleteName).performClick();
        Thread.sleep(1100); // tv_Save ignores a tap within a second of the last (ClickUtil reads the wall clock)
        a.findViewById(R.id.tv_Save).performClick();
        assertEquals(a.getString(R.string.please_enter_nickname), ShadowToast.getTextOfLatestToast());

        name.setText("Trader Joe");
        Thread.sleep(1100);
        a.findViewById(R.id.tv_Save).performClick();
        // The save finishes only after the server answers, so the toast, result and store are
        // checked after that point.
        await(a::isFinishing);
        assertEquals("Your nickname is now Trader Joe.", ShadowToast.getTextOfLatestToast()); // the save's toast, a sentence
        // Result code 1 is what a nickname change returns to its caller; the about-me page returns
        // 2.
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals("Trader Joe", shadowOf(a).getResultIntent().getStringExtra("nickName"));
        // The new nickname is written to the local user record as well as returned in the result.
        assertEquals("Trader Joe", DbManager.getInstance().getUserInfo().getUserNick());
    }

    private static PersonalInfoKt profile(String phone) {
        signIn(phone);
        PersonalInfoKt p = Robolectric.buildActivity(PersonalInfoKt.class).setup().get();
        // A non-empty name shows the profile's user data has loaded, and later taps rely on it.
        await(() -> ((TextView) p.findViewById(R.id.tv_Name)).length() > 0);
        return p;
    }

    /** From the profile page, about me saved as text: its edit page shows no name field and closes with the result. */
    private static void saveAboutMe(PersonalInfoKt p, String text) throws InterruptedException {
        tap(p.findViewById(R.id.rl_SelectAboutMe));
        // Robolectric records the started intent instead of opening it. The same intent builds the
        // edit page and is passed again to receiveResult.
        Intent edit = shadowOf(p).getNextStartedActivityForResult().intent;
        Activity a = Robolectric.buildActivity(ModifyInfoActivity.class, edit).setup().get();
        // Opened from this row, the page hides the nickname field and edits only about me.
        assertFalse(a.findViewById(R.id.et_InputName).isShown());

        ((EditText) a.findViewById(R.id.et_InputAboutMe)).setText(text);
        Thread.sleep(1100);
        a.findViewById(R.id.tv_Save).performClick();
        await(a::isFinishing);
        assertEquals(2, shadowOf(a).getResultCode());
        // Delivers the edit page's code and data to the profile as onActivityResult, so it can
        // refresh its about-me text.
        shadowOf(p).receiveResult(edit, 2, shadowOf(a).getResultIntent());
    }

    @Test
    public void aboutMeIsSavedFromTheProfilePage() throws InterruptedException {
        PersonalInfoKt p = profile("447700900402");
        assertEquals("+44 447700900402", ((TextView) p.findViewById(R.id.tv_phone)).getText().toString()); // as the app writes it itself
        String nick = ((TextView) p.findViewById(R.id.tv_Name)).getText().toString();
        saveAboutMe(p, "Swing trader");
        TextView about = p.findViewById(R.id.tv_aboutMe);
        await(() -> "Swing trader".equals(about.getText().toString()));
        assertEquals("Swing trader", about.getText().toString());
        // Saving about me leaves the stored nickname as the profile showed it.
        assertEquals(nick, DbManager.getInstance().getUserInfo().getUserNick());

        saveAboutMe(p, ""); // emptied, it is saved and the page closes as well
        await(() -> about.length() == 0);
        assertEquals("", about.getText().toString());
    }

    @Test
    public void galleryPictureBecomesTheAvatarAndFacebookOpensItsLogin() throws Exception {
        PersonalInfoKt p = profile("447700900493");
        tap(p.findViewById(R.id.civ_header));
        letPickerTakeACall();
        // The avatar tap opens a popup window, and its tv_SelectTwo entry starts the picture
        // picker.
        shadowOf(p.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_SelectTwo).performClick();
        Intent picker = shadowOf(p).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        // Resolving the intent shows the picker activity is declared, so a real start would find
        // it.
        assertNotNull(p.getPackageManager().resolveActivity(picker, 0));

        // the picker's answer after the user picks a picture: compressed by the engine it was given, then handed back
        File picked = new File(p.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 1600 by 1200 PNG gives the compress engine real image data.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        media.setMimeType("image/png");
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        // The listener gets each source with its output, and keeps the output only for this
        // media's path.
        config.compressFileEngine.onStartCompress(p, new ArrayList<>(Collections.singletonList(Uri.fromFile(picked))), (src, out) -> {
            if (media.getAvailablePath().equals(src)) {
                media.setCompressPath(out);
            }
        });
        // A non-empty compressed file shows the engine finished before the result is handed on.
        assertTrue(new File(media.getCompressPath()).length() > 0);
        // Passing the media to the result listener acts as the user's confirmed pick and starts
        // the avatar upload.
        config.onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // The expected URL is on the local host and named after the user id.
        String avatar = "http://127.0.0.1/avatar/" + DbManager.getInstance().getUserInfo().getUserId() + ".png";
        await(() -> avatar.equals(DbManager.getInstance().getUserInfo().getUserPic()));
        assertEquals(avatar, DbManager.getInstance().getUserInfo().getUserPic());

        tap(p.findViewById(R.id.rl_faceBook));
        // Linking Facebook starts Facebook's own login activity for a result.
        assertEquals(FacebookActivity.class.getName(), shadowOf(p).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
