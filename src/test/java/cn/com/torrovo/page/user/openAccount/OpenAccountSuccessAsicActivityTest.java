/*
 * Opens the ASIC result screen with a "type" and an "isAppraisal" extra and checks both outcomes.
 * With the appraisal done it shows the congratulations title, and Done goes to the account
 * manager. With the appraisal not done, the action button asks the server, after a confirm dialog.
 * The server's prompt holds one link, and clicking it opens the account manager and finishes the
 * screen. Only that second case needs a signed-in user.
 */
package cn.com.torrovo.page.user.openAccount;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import cn.com.torrovo.R;
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Newer version: the ASIC account-opening result screen, and its suitability-quiz check against the server. */
@RunWith(AppTestRunner.class)
public class OpenAccountSuccessAsicActivityTest {

    /**
     * The intent names no class; buildActivity sets the component itself, so the extras are all it
     * needs to carry.
     */
    private static OpenAccountSuccessAsicActivity start(int type, boolean isAppraisal) {
        Intent i = new Intent().putExtra("type", type).putExtra("isAppraisal", isAppraisal);
        return Robolectric.buildActivity(OpenAccountSuccessAsicActivity.class, i).setup().get();
    }

    @Test
    public void openedAccountShowsSuccessAndDoneGoesToAccountManager() {
        // Type 1 with the appraisal done must show the congratulations title.
        OpenAccountSuccessAsicActivity a = start(1, true);
        assertEquals(a.getString(R.string.congratulations), ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        a.findViewById(R.id.btnDone).performClick();
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Done both starts the account manager and finishes this screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void quizNotPassedShowsServerPromptWhoseLinkOpensAccountManager() {
        // Signing in supplies the token the questionnaire check sends to the server.
        signIn("447700900871");
        OpenAccountSuccessAsicActivity a = start(1, false);
        // Without the appraisal, the action button carries the questionnaire label.
        assertEquals(a.getString(R.string.asic_questionnaire), ((TextView) a.findViewById(R.id.btnAction)).getText().toString());
        a.findViewById(R.id.btnAction).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the dialog that mentions the account manager, which arrives only after the
        // server answers.
        Dialog prompt = awaitDialog(d -> findText(d.getWindow().getDecorView(), "Account Manager") != null);
        TextView msg = findText(prompt.getWindow().getDecorView(), "not passed the questionnaire yet");
        assertNotNull(msg);
        // The message must hold exactly one ClickableSpan, the link to the account manager.
        ClickableSpan[] spans = ((Spanned) msg.getText()).getSpans(0, msg.getText().length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        // Calling onClick on the span does what a tap on the link would.
        spans[0].onClick(msg);
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
