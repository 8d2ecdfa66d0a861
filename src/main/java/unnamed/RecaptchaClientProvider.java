/*
 * Passes the application and API key to the reCAPTCHA library's task-based client factory and
 * returns the pending Task without waiting on it.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaException;

public final class RecaptchaClientProvider implements RecaptchaClientFactory {

  @Override
  public final Task createClient(Application application, String apiKey)
      throws RecaptchaException, RecaptchaError {
    Task recaptchaClientTask =
        Recaptcha.getTasksClient(application, apiKey);
    return recaptchaClientTask;
  }
}
