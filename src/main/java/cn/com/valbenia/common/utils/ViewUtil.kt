/*
 * Extension that sets a nullable Button's clickability, background and text colour; a null
 * receiver does nothing.
 */
package cn.com.valbenia.common.utils

import android.widget.Button

fun Button?.isClickBackground(isClick: Boolean, backgroundRes: Int, textColor: Int) {
    this?.isClickable = isClick
    this?.setBackgroundResource(backgroundRes)
    this?.setTextColor(textColor)
}
