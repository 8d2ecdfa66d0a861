// Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha): not served by the registry; only the members this app calls.
package com.google.android.recaptcha;

public class RecaptchaException extends Exception {
    public RecaptchaException(String message) {
        super(message);
    }
}
