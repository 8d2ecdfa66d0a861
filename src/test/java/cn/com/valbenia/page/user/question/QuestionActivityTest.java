/*
 * Drives the suitability questionnaire from the account list. The test signs in, waits for the
 * first card and its data, taps the card, presses start in the dialog that appears, and builds
 * `QuestionActivity` from the intent the list started. It then submits three times: with nothing
 * answered, with exactly one answer wrong, and with every answer right. Afterwards it checks the
 * server's appraisal flag, hands the result back to the account list, and expects a second tap on
 * the card to relaunch the app with a switch-account flag. `answer` and `submit` are the shared
 * steps, and `RIGHT` holds the expected option text for each of the ten questions in list order.
 */
package cn.com.valbenia.page.user.question;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity;
import cn.com.valbenia.page.user.accountManager.bean.AcountTradeBean;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;
import host.LoginJobsTest;
import java.util.HashMap;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The suitability questionnaire, opened from the copy-trading account of the account list: all questions must be answered, wrong answers are sent back, right ones pass and the card then switches to the copy-trading account. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionActivityTest {

    /**
     * JUnit runs this rule around the test; what it does is defined by `plainAccountAfter` in
     * `StCopyFollowActivityTest`.
     */
    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    /**
     * Entry i is the option to pick in the row at adapter position i. There are ten entries,
     * matching the question count the test waits for.
     */
    private static final String[] RIGHT = {"False", "True", "True", "True", "100% of margin", "True", "True", "True", "True", "False"};

    /**
     * A row has a view holder only once it is laid out. Each index is therefore scrolled to and
     * the main looper idled before the row's option with the given text is looked up and clicked.
     * Rows past the end of `answers` are left as they are.
     */
    private static void answer(Activity a, String[] answers) {
        RecyclerView list = a.findViewById(R.id.rcyAccountQuestion);
        for (int i = 0; i < answers.length; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            findText(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvAnswer), answers[i]).performClick();
        }
    }

    /**
     * Pauses 1.1 s before the click, the same spacing the other step helpers use.
     */
    private static void submit(Activity a) throws InterruptedException {
        Thread.sleep(1100);
        a.findViewById(R.id.tvSubmit).performClick();
    }

    @Test
    public void unansweredWrongAndRightAnswers() throws Exception {
        signIn("447700900663");
        // its opener: the copy-trading row of the account list, while the user has not passed the questionnaire
        AccountManagerActivity accounts = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        RecyclerView rows = accounts.findViewById(R.id.rcyAccountList);
        await(() -> rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llCommonAcountInfo) != null // the card, not the list's empty view
                && "5".equals(((AcountTradeBean) accounts.mPresenter.getListData().get(0)).getSecondSuccess())); // and its figures: their answer redraws the list, which would drop a tap made before it
        LoginJobsTest.tap(accounts.getWindow().getDecorView(), rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llCommonAcountInfo));
        // Waits for a dialog that contains a start button and presses it; this start button is
        // what leads to the questionnaire.
        awaitDialog(d -> d.findViewById(R.id.ivStart) != null).findViewById(R.id.ivStart).performClick();
        Intent open = shadowOf(accounts).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), open.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(QuestionActivity.class, open).setup().get();
        RecyclerView list = a.findViewById(R.id.rcyAccountQuestion);
        // The list fills asynchronously; ten rows are expected, one for each entry in `RIGHT`.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());

        submit(a);
        // Submitting with no answer picked only shows this toast.
        assertEquals(a.getString(R.string.please_finish_the_questionnaire), ShadowToast.getTextOfLatestToast());

        // A clone keeps `RIGHT` intact. Only the first answer is flipped from "False" to "True",
        // so exactly one answer is wrong.
        String[] oneWrong = RIGHT.clone();
        oneWrong[0] = "True";
        answer(a, oneWrong);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        LoginJobsTest.noFaults(a.getWindow().getDecorView(), "question-answers"); // the answers picked stand apart from the others
        submit(a);
        // The wrong-answer toast comes back asynchronously, so the test waits for it before
        // checking its exact wording with a count of 1.
        await(() -> ShadowToast.getTextOfLatestToast().contains("not right"));
        assertEquals("1 of the answers are not right, please try again", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());

        // Picking again in each row replaces the earlier picks, which puts the first question's
        // answer back to "False".
        answer(a, RIGHT);
        submit(a);
        await(a::isFinishing);
        assertEquals(a.getString(R.string.congratulations_your_account_trade), ShadowToast.getTextOfLatestToast());
        // The questionnaire finishes with result code 101 for the account list that opened it.
        assertEquals(101, shadowOf(a).getResultCode());
        HashMap<String, Object> q = new HashMap<>();
        q.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        assertTrue(RetrofitHelper.getHttpService().getAccountFirst(q).blockingFirst().getData().getObj().isAppraisal()); // the copy account now opens

        // back on the account list, a finger on the copy-trading card switches to it and starts the app anew on it
        shadowOf(accounts).receiveResult(open, 101, null);
        LoginJobsTest.tap(accounts.getWindow().getDecorView(), rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llCommonAcountInfo));
        // The switch shows first in the locally stored user, whose state becomes "5".
        await(() -> "5".equals(DbManager.getInstance().getUserInfo().getMt4State()));
        Intent restart = shadowOf(accounts).getNextStartedActivity();
        // The restart intent targets the package's launch activity and carries `isSwitchAccount`
        // set to true.
        assertEquals(accounts.getPackageManager().getLaunchIntentForPackage(accounts.getPackageName()).getComponent(), restart.getComponent());
        assertTrue(restart.getBooleanExtra("isSwitchAccount", false));
    }
}
