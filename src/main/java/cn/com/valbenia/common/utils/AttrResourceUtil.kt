/*
 * Resolves theme attributes against a context's current theme. It returns either the raw data
 * word, which is the colour for colour attributes, or the referenced resource id. getInstance
 * returns one shared instance, which is created on first access.
 */
package cn.com.valbenia.common.utils

import android.content.Context
import android.util.TypedValue

class AttrResourceUtil {

    fun getColor(context: Context, resId: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(resId, typedValue, true)
        return typedValue.data
    }

    fun getDrawable(context: Context, resId: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(resId, typedValue, true)
        return typedValue.resourceId
    }

    companion object {

        @JvmStatic
        fun getInstance(): AttrResourceUtil {
            return Holder.instance
        }
    }

    private object Holder {
        val instance = AttrResourceUtil()
    }
}
