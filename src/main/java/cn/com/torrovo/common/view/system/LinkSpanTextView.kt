/*
 * Turns every occurrence of a phrase in a TextView's current text into a clickable, optionally
 * coloured span. The instance methods and the companion's overloads all end in the companion's
 * setLinkSpan. It copies the text into a SpannableString, adds a span per match and sets the
 * result back. The copy keeps spans already present, so several phrases can be linked one call at
 * a time once the text is set.
 */
package cn.com.torrovo.common.view.system

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose phrases can be made links: each occurrence of the phrase in the text shown is
 * drawn as a link (in the given colour, else the link colour) and a tap on it runs the action.
 * The text is set first, then the links are added.
 */
open class LinkSpanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun addLinkSpan(linkText: String, color: Int? = null, onClick: (() -> Unit)? = null): LinkSpanTextView {
        // Links added this way are always underlined.
        Companion.setLinkSpan(this, linkText, color, onClick = onClick)
        return this
    }

    /**
     * Another name for addLinkSpan; returns this for chaining.
     */
    fun setLinkText(linkText: String, color: Int? = null, onLinkClick: (() -> Unit)? = null): LinkSpanTextView =
        addLinkSpan(linkText, color, onLinkClick)

    fun addLink(linkText: String, color: Int? = null, onClick: (() -> Unit)? = null): LinkSpanTextView =
        addLinkSpan(linkText, color, onClick)

    fun setLinkSpan(linkText: String, color: Int? = null, underline: Boolean = true, onClick: (() -> Unit)? = null) =
        Companion.setLinkSpan(this, linkText, color, underline, onClick)

    /** Sets the text that links are then added to. */
    fun setContentText(text: String) {
        this.text = text
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun setLinkSpan(textView: TextView, linkText: String, color: Int? = null, underline: Boolean = true,
                        onClick: (() -> Unit)? = null) {
            // Nothing happens when the view has no text.
            val text = textView.text ?: return
            // An empty phrase would match at every index without moving start, looping forever, so
            // it returns first.
            if (linkText.isEmpty()) return
            val spannable = SpannableString(text)
            // Each search starts at the end of the previous match, so matches never overlap; for
            // example, "aa" in "aaa" gives one link at 0.
            var start = text.indexOf(linkText)
            while (start >= 0) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick?.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Without a colour, the paint keeps the link colour the base span set.
                        if (color != null) ds.color = color
                        ds.isUnderlineText = underline
                    }
                }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(linkText, start + linkText.length)
            }
            textView.text = spannable
            // The movement method is set only when there is an action; without one, the spans are
            // drawn as links and taps do nothing.
            if (onClick != null) textView.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Always uses the link colour and an underline.
         */
        @JvmStatic
        fun setSpanText(textView: TextView, linkText: String, onClick: () -> Unit) =
            setLinkSpan(textView, linkText, null, onClick = onClick)

        @JvmStatic
        @JvmOverloads
        fun setLinkText(textView: TextView, linkText: String, color: Int? = null, onLinkClick: (() -> Unit)? = null) =
            setLinkSpan(textView, linkText, color, onClick = onLinkClick)
    }
}
