package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 * Keeps a submit view enabled only while every input view holds text, and runs the submit
 * listener when it is tapped. Setting the inputs again replaces the ones checked before.
 */
class InputVerifier {

    private var inputs: List<View> = emptyList()
    private var submitView: View? = null
    private var onSubmit: (() -> Unit)? = null

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = verify()
    }

    fun setInputViews(views: List<View>) = apply {
        inputs.forEach { (it as? TextView)?.removeTextChangedListener(watcher) }
        inputs = views
        inputs.forEach { (it as? TextView)?.addTextChangedListener(watcher) }
        verify()
    }

    fun setSubmitView(view: View) = apply {
        submitView = view
        view.setOnClickListener { onSubmit?.invoke() }
        verify()
    }

    fun setOnSubmitListener(listener: () -> Unit) = apply { onSubmit = listener }

    private fun verify() {
        submitView?.isEnabled = inputs.all { (it as? TextView)?.text?.isNotEmpty() ?: true }
    }
}
