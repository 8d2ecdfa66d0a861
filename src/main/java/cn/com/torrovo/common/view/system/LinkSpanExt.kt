package cn.com.torrovo.common.view.system

import android.widget.TextView

/**
 * Makes each linkText inside the view's text clickable, in color when one is given (as
 * LinkSpanTextView.setLinkSpan does); underline draws the link underlined.
 */
fun TextView.setLinkSpan(linkText: String, color: Int? = null, underline: Boolean = true, clickFun: (() -> Unit)? = null) =
    LinkSpanTextView.setLinkSpan(this, linkText, color, underline, clickFun)
