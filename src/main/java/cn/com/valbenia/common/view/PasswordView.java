/*
 * A numeric password field that reports its text to a PasswordListener. The constructor fixes the
 * input type, caps the length at passwordLength through a LengthFilter, and installs a text
 * watcher and an editor action handler. Both handlers act only once a listener is set, so edits
 * made before setPasswordListener are not reported. Every change, clearPassword included, sends
 * the whole text to passwordChange, and reaching the full length also calls passwordComplete.
 */
package cn.com.valbenia.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A numeric code field of passwordLength digits (6): each change goes to passwordChange, a full
 * code to passwordComplete, and the keyboard's done/enter key to keyEnterPress with the code and
 * whether it is complete.
 */
public class PasswordView extends AppCompatEditText {

    /**
     * Read once when the constructor builds the LengthFilter and again on each check; there is no
     * setter, so it stays 6.
     */
    private int passwordLength = 6;
    private PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (passwordListener == null) {
                    return;
                }
                passwordListener.passwordChange(s.toString());
                // Fires on every change that leaves exactly passwordLength characters, so deleting
                // and retyping the last digit calls passwordComplete again.
                if (s.length() == passwordLength) {
                    passwordListener.passwordComplete();
                }
            }
        });
        setOnEditorActionListener((v, actionId, event) -> {
            // An IME done action may arrive with a null event, hence the null check; a hardware
            // Enter key counts as well.
            boolean enter = actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            if (enter && passwordListener != null) {
                passwordListener.keyEnterPress(getPassword(), getPassword().length() == passwordLength);
            }
            // Returning true consumes the action, so the default done handling, which would close
            // the keyboard, does not run; other actions are passed on.
            return enter;
        });
    }

    public String getPassword() {
        // Returns an empty string rather than null when the editor holds no text.
        return getText() == null ? "" : getText().toString();
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public void clearPassword() {
        setText("");
    }

    public void showKeyboard() {
        // Focus comes first because the input method shows its keyboard only for the focused view.
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public interface PasswordListener {
        void passwordChange(String changeText);

        void passwordComplete();

        void keyEnterPress(String password, boolean isComplete);
    }
}
