package unnamed

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import cn.com.torrovo.util.widget.dialog.BottomSelectListDialog

/**
 * A field of the account-opening forms: a typed text (getInputText), or, once setDataList gave it
 * choices, a picker that opens a bottom list on a tap, shows the chosen entry and reports its index
 * to setOnItemSelectListener, or one that opens a picker screen (launch). The layout's android:hint
 * is the field's hint.
 */
class OpenAccountInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val editText = EditText(context)
    private var items: List<String> = emptyList()
    private var onItemSelect: ((Int) -> Unit)? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
        editText.hint = ta.getString(0)
        ta.recycle()
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setText(text: CharSequence?) = editText.setText(text)

    fun getInputText(): String = editText.text.toString().trim()

    fun clear() = editText.setText("")

    fun setEnableEdit(enable: Boolean) {
        editText.isEnabled = enable
    }

    /** Tells onChange the field's text after each change. */
    fun addTextChangedListener(onChange: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onChange(getInputText())
        })
    }

    /** Makes the field a picker of [list]. */
    fun setDataList(list: List<String>): OpenAccountInputView {
        items = list
        editText.isFocusable = false
        editText.isCursorVisible = false
        editText.setOnClickListener { showChoices() }
        return this
    }

    fun setOnItemSelectListener(listener: (Int) -> Unit): OpenAccountInputView {
        onItemSelect = listener
        return this
    }

    /** Makes the field open [intent] through [launcher] on a tap; the page shows what comes back. */
    fun launch(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        editText.isFocusable = false
        editText.isCursorVisible = false
        editText.setOnClickListener { launcher.launch(intent) }
    }

    private fun showChoices() {
        BottomSelectListDialog.Builder(context)
            .setTitle(editText.hint?.toString())
            .setDataList(items)
            .setSelectIndex(items.indexOf(getInputText()))
            .setOnItemSelectListener { index ->
                setText(items.getOrNull(index))
                onItemSelect?.invoke(index)
            }
            .build()
            .show()
    }
}
