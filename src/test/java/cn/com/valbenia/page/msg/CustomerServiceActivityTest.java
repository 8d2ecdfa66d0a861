package cn.com.valbenia.page.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.page.msg.activity.customerService.CustomerServiceActivity;
import cn.com.valbenia.page.user.loginPwd.bean.LoginObjBean;
import host.AppTestRunner;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.ApiService2;

/** Help centre: the V customer-service screen's menu, contact details and feedback box, against the server stand-in. */
@RunWith(AppTestRunner.class)
public class CustomerServiceActivityTest {

    public static void signIn(String phone) {
        AppTestRunner.server().addUser(phone, "Secret123");
        logIn(phone);
    }

    /** Logs in a user the server holds (password Secret123) and stores its id and token in the app's user record. */
    public static LoginObjBean logIn(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", phone);
        map.put("userPassword", "Secret123");
        LoginObjBean obj = ApiService2.getApi().loginNew(map).blockingFirst().getData().getObj();
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setUserId(obj.getUserId());
        u.setLoginToken(obj.getToken());
        DbManager.getInstance().getDao().update(u);
        return obj;
    }

    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The showing dialog opened last that matches, looked for among all shown dialogs: not "the latest dialog", as an answer may open another after it. */
    public static Dialog shownDialog(Predicate<Dialog> match) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && match.test(d)).reduce((a, b) -> b).orElse(null);
    }

    /** Waits until a dialog that matches shows, and returns it. */
    public static Dialog awaitDialog(Predicate<Dialog> match) {
        await(() -> shownDialog(match) != null);
        return shownDialog(match);
    }

    public static TextView findText(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), part);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void menuFromServerLeadsToContactDetailsAndFeedbackNeedsText() throws InterruptedException {
        signIn("447700900201");
        CustomerServiceActivity a = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> findText(root, "Contact us") != null);

        // Contact us: the screen adds a row with both regions' numbers from consult/contactus
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        findText(root, "Contact us").performClick();
        await(() -> findText(root, "+61 0000 0000") != null);
        String contact = findText(root, "+61 0000 0000").getText().toString();
        assertTrue(contact, contact.contains("+44 0000 000000") && contact.contains("24/5"));

        // Feedback opens the box; sending it empty shows the app's own message
        Thread.sleep(1100);
        findText(root, "Feedback").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_Bottom).getVisibility());
        Thread.sleep(1100);
        a.findViewById(R.id.tv_Send).performClick();
        assertEquals(a.getString(R.string.feedback_suggestions), ShadowToast.getTextOfLatestToast());
    }
}
