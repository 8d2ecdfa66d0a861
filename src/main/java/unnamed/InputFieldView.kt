package unnamed

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A text field of the newer forms (UpdateMobileNumberBinding's phone and password fields): one
 * EditText whose text is read as a String, with a callback on every change and on focus.
 */
class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val editText: EditText = EditText(context, attrs).also {
        it.id = generateViewId()
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun getText(): String = editText.text.toString()

    fun setText(text: CharSequence?) = editText.setText(text)

    fun textLength(): Int = editText.length()

    fun addTextChangedListener(onChange: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onChange(s.toString())
        })
    }

    fun setOnFocusChange(onChange: (Boolean) -> Unit) {
        editText.setOnFocusChangeListener { _, hasFocus -> onChange(hasFocus) }
    }
}
