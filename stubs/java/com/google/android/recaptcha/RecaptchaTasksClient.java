// Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha): not served by the registry; only the members this app calls.
package com.google.android.recaptcha;

/** A client for one site key. */
public final class RecaptchaTasksClient {
    final String siteKey;

    RecaptchaTasksClient(String siteKey) {
        this.siteKey = siteKey;
    }
}
