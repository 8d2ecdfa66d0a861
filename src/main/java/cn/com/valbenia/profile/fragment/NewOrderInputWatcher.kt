/*
 * Corrects amount input in place after every edit by deleting at most one character per limit that
 * is exceeded; text that starts with a point is left unchanged.
 */
package cn.com.valbenia.profile.fragment

import android.text.Editable

import cn.com.valbenia.common.view.CustomTextWatcher

class NewOrderInputWatcher : CustomTextWatcher() {
    override fun afterTextChanged(edt: Editable) {

        val s = edt.toString()

        // At most 3 integer digits and 2 decimal places
        if (s.contains(".")) {
            val index = s.indexOf(".")
            if (index <= 0) {
                return
            }

            if (s.length  - index - 1 > 2) {
                // For example "12.345" has the point at index 2 and three decimals, so the 5 at
                // index 5 is deleted.
                edt.delete(index + 3,index + 4)
            }

            if (index > 3) {
                edt.delete(index - 1,index)
            }
        } else{
            if (s.length > 3) {
                edt.delete(s.length - 1, s.length)
            }
        }


    }
}
