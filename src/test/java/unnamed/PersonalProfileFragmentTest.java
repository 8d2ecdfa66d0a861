package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import cn.com.torrovo.R;
import cn.com.torrovo.data.account.PersonalInfoObj;
import com.google.gson.Gson;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The newer personal profile page, and its Facebook-link variant, show the signed-in user's details from the server. */
@RunWith(AppTestRunner.class)
public class PersonalProfileFragmentTest {

    /** The page on a plain screen (nothing built hosts it), once the server's profile is in (its Telegram row is filled). */
    private static FragmentActivity hosted(PersonalProfileFragment page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView telegram = host.findViewById(R.id.tvTelegram);
        await(() -> telegram.getText().length() > 0);
        return host;
    }

    @Test
    public void theProfilePageShowsItsTelegramRow() {
        signIn("13900077002");

        PersonalProfileFragment page = PersonalProfileFragment.Companion.newInstance();
        assertEquals(PersonalProfileFragment.class, page.getClass());
        FragmentActivity host = hosted(page);
        assertEquals("Not linked", ((TextView) host.findViewById(R.id.tvTelegram)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.layoutOther).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.layoutFacebook).getVisibility());
    }

    @Test
    public void anAddressWithNoLinesShowsTheCountryAlone() {
        signIn("13900077003");

        PersonalProfileFragment page = PersonalProfileFragment.Companion.newInstance();
        FragmentActivity host = hosted(page);
        // a profile with a country and neither address line, read as the profile call's answer is
        page.bindProfileData(new Gson().fromJson("{\"country\":\"Malaysia\"}", PersonalInfoObj.class));
        assertEquals("Malaysia", ((TextView) host.findViewById(R.id.tvAddress)).getText().toString());
    }

    @Test
    public void showsTheUsersPhoneAndEmail() {
        signIn("13900077001");

        // nothing built hosts the page: a plain screen does
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FacebookBindFragment.Companion.newInstance()).commitNow();
        TextView phone = host.findViewById(R.id.tvPhone);
        await(() -> phone.getText().toString().contains("*"));
        assertEquals("139****7001", phone.getText().toString()); // masked, as the server sends it
        assertEquals("\u2014", ((TextView) host.findViewById(R.id.tvEmail)).getText().toString()); // no e-mail
        assertEquals(View.VISIBLE, host.findViewById(R.id.layoutFacebook).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.layoutOther).getVisibility());
    }
}
