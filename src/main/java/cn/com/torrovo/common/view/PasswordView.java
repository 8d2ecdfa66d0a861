/*
 * Restricts an edit field to digits and to six characters, then turns every text edit into
 * callbacks on two independent listener types. The constructor installs the numeric input type, a
 * length filter and a TextWatcher. The watcher records the length before each edit and compares it
 * afterwards to flag deletions. It then calls the change methods of whichever listeners are set,
 * and the completion methods as well when the text reaches full length. The keyboard helpers go
 * through InputMethodManager, and clearInput runs through the same watcher as typing.
 */
package cn.com.torrovo.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The newer version's field for a six-digit verification code. Each change goes to the listener,
 * and a full code to onInputComplete (PasswordListener) or onInputFinished (Listener); the code
 * screens open and close the keyboard on it and clear it for a new code.
 */
public class PasswordView extends AppCompatEditText {

    /**
     * Bounds both the input filter and the completion check, so changing it moves both together.
     */
    private static final int LENGTH = 6;

    private PasswordListener passwordListener;
    private Listener listener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            // Length captured by beforeTextChanged so afterTextChanged can tell shrinking edits
            // from growing ones.
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int b, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Only a shorter result counts as a deletion: "12345" to "1234" gives 4 < 5, true;
                // replacing one selected digit keeps the length, so false.
                boolean isBack = text.length() < before;
                if (passwordListener != null) {
                    passwordListener.onPasswordChanged(text);
                    passwordListener.onKeyInput(text, isBack);
                    passwordListener.onTextChange(text, isBack);
                    passwordListener.onInput(text);
                }
                if (listener != null) {
                    listener.onTextChanged(text, isBack);
                    listener.onTextInput(text);
                }
                // Fires after every edit that leaves six characters, including a setText of a full
                // code, not only the sixth keystroke.
                if (text.length() == LENGTH) {
                    if (passwordListener != null) {
                        passwordListener.onInputComplete();
                        passwordListener.onComplete();
                    }
                    if (listener != null) {
                        listener.onInputFinished();
                    }
                }
            }
        });
    }

    public String getPassword() {
        // Returns an empty string rather than null when the editable is absent.
        return getText() == null ? "" : getText().toString();
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    /**
     * Stores the Listener separately from the PasswordListener; both can be set, and each call
     * replaces only its own kind.
     */
    public void setPasswordListener(Listener listener) {
        this.listener = listener;
    }

    public void clearInput() {
        // Goes through the watcher, so listeners hear an empty string with isBack true if text was
        // present.
        setText("");
    }

    public void showSoftInput() {
        // Focus is taken first so the input method attaches to this field before showing.
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        showSoftInput();
    }

    public void hideKeyboard() {
        hideSoftInput();
    }

    /** The 2FA screen implements the second set of names (onTextChange, onComplete, onInput); each set is called. */
    public interface PasswordListener {
        default void onPasswordChanged(String password) {
        }

        default void onKeyInput(String password, boolean isBack) {
        }

        default void onInputComplete() {
        }

        default void onTextChange(String content, boolean isBack) {
        }

        default void onComplete() {
        }

        default void onInput(String content) {
        }
    }

    /**
     * Unlike PasswordListener, every method here is abstract, so implementers must supply all
     * three.
     */
    public interface Listener {
        void onInputFinished();

        void onTextChanged(String string, boolean isBack);

        void onTextInput(String string);
    }
}
