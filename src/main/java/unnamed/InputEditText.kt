package unnamed

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The text field of the newer sign-in style screens: its text (inputText), a hint, and a listener
 * told after each change (under the two names the screens use); refreshInput clears it.
 */
class InputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    private var onChange: (() -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onChange?.invoke()
            }
        })
    }

    val inputText: String
        get() = text?.toString()?.trim().orEmpty()

    fun setTextChangeListener(listener: () -> Unit) {
        onChange = listener
    }

    fun setAfterTextChangedListener(listener: () -> Unit) = setTextChangeListener(listener)

    fun setHintText(hint: String) {
        this.hint = hint
    }

    fun refreshInput() {
        setText("")
    }
}
