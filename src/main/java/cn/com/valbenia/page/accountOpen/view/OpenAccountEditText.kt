/*
 * Labelled input field for the account-opening form, inflated from a binding and configured by
 * five styleable attributes read at construction. A field can be editable, read-only (disabled and
 * greyed), or picker-like, in which case taps call the onClick listener. setSubmitEmpty shows an
 * error line, and typing hides it again; the background switches between the normal, error and
 * read-only shapes.
 */
package cn.com.valbenia.page.accountOpen.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.valbenia.R
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.databinding.LayoutEditTextOpenAccountBinding

class OpenAccountEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private var parent: LayoutEditTextOpenAccountBinding
    private var mustFill = false
    private var canEdit = true
    private var isShowArrow = false
    private var isOnClick = false
    private var hintTxt = ""

    private var onClick: (() -> Unit)? = null

    init {
        parent = LayoutEditTextOpenAccountBinding.inflate(LayoutInflater.from(context), this, true)

        // Attributes are read by index into OpenAccount_Option_Text, so these indices must match
        // the styleable's declared order. The array is recycled only after initView has used the
        // values.
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.OpenAccount_Option_Text)
        mustFill = ta.getBoolean(3, false)
        canEdit = ta.getBoolean(0, true)
        isShowArrow = ta.getBoolean(2, false)
        isOnClick = ta.getBoolean(4, false)
        hintTxt = ta.getString(1) ?: ""

        initView()

        ta.recycle()
    }

    private fun initView() {
        // A required field gets a trailing asterisk on its label, but the hint inside the field
        // stays plain.
        parent.tvHint.text = "$hintTxt${if (mustFill) "*" else ""}"
        parent.mEditText.hint = hintTxt
        parent.ivArrow.visibility = if (isShowArrow) View.VISIBLE else View.GONE
        if (!canEdit) {
            setNotCanEdit()
        } else {
            parent.mEditText.setHintTextColor(AttrResourceUtil.getInstance().getColor(context, R.attr.bbbbbb_bbbaba))
        }
        if (isShowArrow || isOnClick) {
            // With no key listener the field takes taps but not typing, so arrow or click fields
            // act as pickers; not focusable in touch mode, so the first tap opens the picker
            // instead of only focusing the field.
            parent.mEditText.keyListener = null
            parent.mEditText.isFocusableInTouchMode = false
            parent.mEditText.setOnClickListener {
                onClick?.invoke()
            }
        }
        parent.mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text clears a shown error and restores the normal background;
                // clearing the text does not bring the error back.
                if ((s?.length ?: 0) > 0) {
                    parent.tvError.visibility = View.INVISIBLE
                    parent.mEditText.setBackgroundResource(R.drawable.shape_002459_fdfeff_20_corner)
                }
            }
        })
    }

    fun text(): String {
        // Callers get the trimmed value, so text made only of spaces reads as empty.
        return parent.mEditText.text.toString().trim()
    }

    fun setText(text: String) {
        parent.mEditText.setText(text)
        // Read-only fields keep their grey text and background when text is set from code.
        if (canEdit.not()) {
            parent.mEditText.setTextColor(Color.parseColor("#666666"))
            parent.mEditText.setBackgroundResource(R.drawable.shape_002459_eeeeee_20_corner)
        }
    }

    fun setSubmitEmpty(text: String) {
        // A non-empty message marks the field as invalid; an empty one clears the error and
        // restores the read-only or normal look, depending on canEdit.
        if (text.isNotEmpty()) {
            parent.tvError.visibility = View.VISIBLE
            parent.tvError.text = text
            parent.mEditText.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
        } else {
            parent.tvError.visibility = View.INVISIBLE
            if (canEdit.not()) {
                setNotCanEdit()
            } else {
                parent.mEditText.setBackgroundResource(R.drawable.shape_002459_fdfeff_20_corner)
            }
        }
    }

    fun onClick(listener: () -> Unit) {
        this.onClick = listener
    }

    fun setNotCanEdit() {
        // Once this is called the field stays read-only: nothing here sets canEdit back to true,
        // and getEditState then reports false.
        canEdit = false
        parent.mEditText.apply {
            isEnabled = false
            isFocusable = false
            isFocusableInTouchMode = false
            setTextColor(Color.parseColor("#666666"))
            setBackgroundResource(R.drawable.shape_002459_eeeeee_20_corner)
        }
    }

    fun getEditState() = canEdit
}
