// Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha): not served by the registry; only the members this app calls.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    /** A task already done with a client for the key; a blank key fails it. */
    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        if (siteKey == null || siteKey.trim().isEmpty()) {
            return Tasks.forException(new RecaptchaException("Invalid site key"));
        }
        return Tasks.forResult(new RecaptchaTasksClient(siteKey));
    }
}
