package unnamed

import android.view.View

/**
 * Ties a confirm button to an agreement check box: the button is enabled only while the box is
 * checked, and a tap on it then runs the confirm action.
 */
class AgreementButtonHelper {

    private var checked = false
    private var button: View? = null
    private var confirm: (() -> Unit)? = null

    fun initChecked(isChecked: Boolean): AgreementButtonHelper = apply {
        checked = isChecked
    }

    fun bindButton(view: View): AgreementButtonHelper = apply {
        button = view
        view.isEnabled = checked
        view.setOnClickListener {
            if (checked) confirm?.invoke()
        }
    }

    fun onConfirm(action: () -> Unit): AgreementButtonHelper = apply {
        confirm = action
    }

    fun updateChecked(isChecked: Boolean) {
        checked = isChecked
        button?.isEnabled = isChecked
    }
}
