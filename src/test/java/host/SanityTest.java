package host;
import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import static org.junit.Assert.*;
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class SanityTest {
  @Test public void starts() throws Exception {
    Activity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
    assertNotNull(a);
    assertNotNull(AppTestRunner.server().httpUrl());
    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("app.server.url") + "data/server/time").openConnection();
    System.out.println("HTTP " + c.getResponseCode() + " " + new String(c.getInputStream().readAllBytes()));
  }
}
