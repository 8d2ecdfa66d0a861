/*
 * Collects dialog settings in a builder and turns them into a platform AlertDialog only when show
 * is called. Several setters are aliases that write the same field, so callers using different
 * names configure the same dialog. show decides between a plain or custom title and between one
 * button or two. It also applies the cancel rules, then displays the dialog and returns it.
 * AlertDialog buttons dismiss on their own after their listener runs.
 */
package cn.com.torrovo.common.view.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * A centred dialog with an optional title (with a clickable icon beside it), a message, and either
 * one button or a start (negative) and an end (positive) button. Every button closes the dialog
 * after running its action.
 */
class GenericDialog private constructor() {

    class Builder {
        private var title: String? = null
        private var message: String? = null
        private var iconRes = 0
        private var onIconClick: (() -> Unit)? = null
        private var singleButton = false
        private var singleText: String? = null
        private var onSingle: (() -> Unit)? = null
        private var startText: String? = null
        private var onStart: (() -> Unit)? = null
        private var endText: String? = null
        private var onEnd: (() -> Unit)? = null
        /**
         * Outside-touch cancelling needs both this and outsideCancelable; with this false,
         * touching outside never closes the dialog.
         */
        private var cancelable = true
        private var outsideCancelable = false

        fun setTitle(title: String?) = apply { this.title = title }
        fun title(title: String?) = setTitle(title)

        fun setMessage(message: String?) = apply { this.message = message }
        fun setContent(content: String?) = setMessage(content)
        fun message(message: String?) = setMessage(message)

        fun icon(iconRes: Int) = apply { this.iconRes = iconRes }
        fun onIconClick(listener: () -> Unit) = apply { onIconClick = listener }

        fun setSingleButton(single: Boolean) = apply { singleButton = single }
        fun setSingleButtonMode(single: Boolean) = setSingleButton(single)
        fun setSingleButtonTitle(text: String?) = apply { singleText = text }
        fun setSingleButtonListener(listener: () -> Unit) = apply { onSingle = listener }

        /** One button with this text and action (the end button when there are two). */
        fun positiveText(text: String?) = apply { singleText = text; endText = text }
        /**
         * Writes both the single and the end action, so the listener works whichever button layout
         * show picks.
         */
        fun onPositiveClick(listener: () -> Unit) = apply { onSingle = listener; onEnd = listener }

        fun setStartText(text: String?) = apply { startText = text }
        fun setOnStartClick(listener: () -> Unit) = apply { onStart = listener }

        fun setEndText(text: String?) = apply { endText = text }
        fun setOnEndClick(listener: () -> Unit) = apply { onEnd = listener }
        fun setOnEndListener(listener: () -> Unit) = setOnEndClick(listener)

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        /**
         * Same field as setOutsideCancelable.
         */
        fun setCloseable(closeable: Boolean) = apply { outsideCancelable = closeable }
        fun setOutsideCancelable(outside: Boolean) = apply { outsideCancelable = outside }

        fun show(context: Context): AlertDialog {
            val builder = AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
            // A non-zero icon replaces the plain title with titleView, which draws the title text
            // itself.
            if (iconRes != 0) {
                builder.setCustomTitle(titleView(context))
            } else {
                builder.setTitle(title)
            }
            // Single mode is chosen explicitly or implicitly: positiveText("OK") alone gives one
            // button, but adding setStartText gives two. onPositiveClick without any text has null
            // singleText, so it yields two buttons labelled Cancel and OK.
            if (singleButton || (startText == null && onStart == null && singleText != null)) {
                builder.setPositiveButton(singleText ?: context.getString(android.R.string.ok)) { _, _ -> onSingle?.invoke() }
            } else {
                builder.setNegativeButton(startText ?: context.getString(android.R.string.cancel)) { _, _ -> onStart?.invoke() }
                builder.setPositiveButton(endText ?: context.getString(android.R.string.ok)) { _, _ -> onEnd?.invoke() }
            }
            val dialog = builder.create()
            // Applied after create, so it overrides what the builder's cancelable set for outside
            // touches.
            dialog.setCanceledOnTouchOutside(cancelable && outsideCancelable)
            dialog.show()
            return dialog
        }

        private fun titleView(context: Context) = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Converts 20 dp to pixels: at density 2 this is 40 px, and the icon's start gap is a
            // quarter of that, 10 px.
            val padding = (context.resources.displayMetrics.density * 20).toInt()
            setPadding(padding, padding, padding, 0)
            addView(TextView(context).apply { text = title; textSize = 18f })
            addView(ImageView(context).apply {
                setImageResource(iconRes)
                setPadding(padding / 4, 0, 0, 0)
                // Only runs the icon action; unlike the buttons, it leaves the dialog open.
                setOnClickListener { onIconClick?.invoke() }
            })
        }
    }
}
