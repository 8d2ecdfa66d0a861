package unnamed

import android.view.View

/**
 * Keeps a form's next button enabled only while it may be tapped: either while every input view
 * given to setInputViews holds text, or as the page sets it (setInitialEnabled/setEnabled). A tap
 * on the enabled button runs the setOnNextClick action.
 */
class NextButtonController {

    private var button: View? = null
    private var inputs: List<Any> = emptyList()
    private var enabled = false
    private var onNext: (() -> Unit)? = null

    /** The required inputs (OpenAccountInputView), replacing the ones set before. */
    fun setInputViews(views: List<Any>): NextButtonController {
        inputs = views
        views.forEach { view ->
            (view as? OpenAccountInputView)?.addTextChangedListener { updateFromInputs() }
        }
        updateFromInputs()
        return this
    }

    fun setNextButton(view: View): NextButtonController = bindView(view)

    fun bindView(view: View): NextButtonController {
        button = view
        view.setOnClickListener { if (enabled) onNext?.invoke() }
        setEnabled(enabled)
        return this
    }

    fun setOnNextClick(action: () -> Unit): NextButtonController {
        onNext = action
        return this
    }

    fun setInitialEnabled(enabled: Boolean): NextButtonController {
        setEnabled(enabled)
        return this
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        button?.isEnabled = enabled
        button?.alpha = if (enabled) 1f else 0.5f
    }

    private fun updateFromInputs() {
        setEnabled(inputs.all { view -> (view as? OpenAccountInputView)?.getInputText()?.isNotEmpty() ?: true })
    }
}
