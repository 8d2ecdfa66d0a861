/*
 * Builds its two children in code rather than from a layout: a hidden TextView for the dialling
 * code and an EditText that fills the rest of the row. One TextWatcher on the EditText sends the
 * trimmed text to two listener slots after every change. The phone, e-mail and password setters
 * all fill the same slot, so whichever was set last is the one called.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A text field of the newer sign-up screens: the typed text (getInputText), a hint, and the
 * listeners told of each change and of focus; a phone field also shows the dialling code before
 * the number, and a tap on the code is handed to setOnAreaCodeClickListener.
 */
public class SignUpInputView extends LinearLayout {

    private final TextView areaCodeView;
    private final EditText editText;
    /**
     * Each slot holds a single listener; setting it again replaces the old one, and null silences
     * it.
     */
    private Function1<String, Unit> onTextChanged;
    private Function1<String, Unit> onInputTextChanged;

    public SignUpInputView(Context context) {
        this(context, null);
    }

    public SignUpInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        areaCodeView = new TextView(context);
        // Stays hidden until setAreaCodeText, so fields that are not phone fields show only the
        // edit box.
        areaCodeView.setVisibility(GONE);
        addView(areaCodeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        // Width 0 with weight 1 lets the edit box take all the width the code view leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Reads the raw android:inputType from the layout's XML; 0 when it is absent or there are
        // no attributes, which keeps the EditText default.
        int inputType = attrs == null ? 0 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", 0);
        if (inputType != 0) editText.setInputType(inputType); // the layout's android:inputType: a password field masks what is typed
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires when setInputText changes the text, and listeners get the trimmed
                // text, so typing " 123 " delivers "123".
                String text = getInputText();
                // onTextChanged is called before onInputTextChanged, each only if it is set.
                if (onTextChanged != null) onTextChanged.invoke(text);
                if (onInputTextChanged != null) onInputTextChanged.invoke(text);
            }
        });
    }

    public String getInputText() {
        // Trims spaces at both ends, so a field holding only spaces reads as empty.
        return editText.getText().toString().trim();
    }

    public void setInputText(String text) {
        editText.setText(text);
    }

    public void setHintText(String hint) {
        editText.setHint(hint);
    }

    public void setOnTextChangedListener(Function1<String, Unit> listener) {
        onTextChanged = listener;
    }

    public void setOnInputTextChangedListener(Function1<String, Unit> listener) {
        onInputTextChanged = listener;
    }

    public void setOnInputFocusChangedListener(Function1<Boolean, Unit> listener) {
        // Replaces any focus listener the edit box had before.
        editText.setOnFocusChangeListener((v, hasFocus) -> listener.invoke(hasFocus));
    }

    public void setAreaCodeText(String code) {
        areaCodeView.setText(code);
        // Any text, even an empty string, makes the code view visible.
        areaCodeView.setVisibility(VISIBLE);
    }

    public void setOnAreaCodeClickListener(Function0<Unit> listener) {
        // Replaces any click listener set before, so only the latest caller is told of taps.
        areaCodeView.setOnClickListener((View v) -> listener.invoke());
    }

    public void setOnAreaCodeClick(Function0<Unit> listener) {
        setOnAreaCodeClickListener(listener);
    }

    /** Opens the dialling-code choice, as a tap on the code does. */
    public void showAreaCodePopup() {
        // performClick runs the listener from setOnAreaCodeClickListener; when none is set,
        // nothing is called.
        areaCodeView.performClick();
    }

    public void setOnPhoneChanged(Function1<String, Unit> listener) {
        // Fills the same slot as setOnEmailChanged and setOnPasswordChanged.
        setOnTextChangedListener(listener);
    }

    public void setOnEmailChanged(Function1<String, Unit> listener) {
        setOnTextChangedListener(listener);
    }

    public void setOnPasswordChanged(Function1<String, Unit> listener) {
        setOnTextChangedListener(listener);
    }

    public void setOnInputFocusChanged(Function1<Boolean, Unit> listener) {
        setOnInputFocusChangedListener(listener);
    }
}
