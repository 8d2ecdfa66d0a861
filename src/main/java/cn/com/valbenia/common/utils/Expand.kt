/*
 * Formats numeric strings and doubles for display, choosing the number of decimal places from the
 * account currency type stored in DbManager, and wraps MathUtils string arithmetic as extensions.
 * numCurrencyFormat uses 0 places for JPY and 2 otherwise; addComma also groups thousands and has
 * its own currency table. The call-form functions at the end route to the same DataUtil and
 * MathUtils helpers.
 */
package cn.com.valbenia.common.utils

import android.text.TextUtils

import cn.com.valbenia.common.greendao.dbUtils.DbManager

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun String.numCurrencyFormat(): String{
        val type = DbManager.getInstance().userInfo.currencyType
    // Blank input returns the zero text directly, without calling DataUtil.
    if (TextUtils.isEmpty(this)) return if(type == "JPY") "0" else "0.00"
    return DataUtil.format(this, if(type == "JPY") 0 else 2,true)
}
fun Double.numCurrencyFormat(): String{
    val type = DbManager.getInstance().userInfo.currencyType
    return DataUtil.format(this, if(type == "JPY") 0 else 2,true)
}

// digitParam 为 -1 时按当前账户币种决定小数位数
@JvmOverloads
fun String.addComma(digitParam: Int = -1): String {
    // Locale.CHINA formatting uses ',' for grouping and '.' for decimals. The cast is needed
    // because applyPattern exists only on DecimalFormat.
    val numFormat: DecimalFormat = NumberFormat.getInstance(Locale.CHINA) as DecimalFormat
    var digit = digitParam
    if(digit==-1){
        // A null currency type falls back to USD, which lands in the else branch and gives 2
        // places.
        val currencyType = if (DbManager.getInstance().isLogin){
            DbManager.getInstance().userInfo.currencyType?: "USD"
        }else{
            DbManager.getInstance().stAccountInfo.currencyType?: "USD"
        }
        when(currencyType){
            "USC","JPY"->{
                digit = 0
            }
            "ETH","BTC"->{
                digit = 8
            }
            else->{
                digit = 2
            }
        }

    }
    var zero = ""
    // The loop builds one '0' per decimal place. When digit is 0 the range 1..0 is empty, so zero
    // stays "".
    for (i in 1..digit){
        zero += "0"
    }
    var format = "###,##0"
    // Decimals are kept only when a '.' appears after the first character. For example, USD
    // "1234.5" uses "###,##0.00" and gives "1,234.50", while "1234" gives "1,234". ".5" has its
    // dot at index 0, so it gets the integer pattern.
    if (this.indexOf(".")>0 && digit > 0){
        format = "###,##0.$zero"
    }
    numFormat.applyPattern(format)
    return  numFormat.format(StringToNumberUtil.StringToDouble(this))

}

fun String.mathCompTo(s2: String): Int{
    return MathUtils.compareTo(this,s2)
}

fun String.mathAdd(s2: String): String{
    return MathUtils.add(this,s2)
}

fun String.mathSub(s2: String): String{
    return MathUtils.sub(this,s2)
}

fun String.mathMul(s2: String): String{
    return MathUtils.mul(this,s2)
}

fun String.mathDiv(s2:String, len:Int): String{
    return MathUtils.div(this,s2,len)
}

fun String.numFormat(digitParam:Int): String{
    return DataUtil.format(this,digitParam,true)
}

// The same helpers in call form, as the settlement screens call them.
@JvmName("numFormatOf") fun numFormat(str: String?, digitParam: Int): String = DataUtil.format(str, digitParam, true)
@JvmName("mathMulOf") fun mathMul(s1: String?, s2: String): String = MathUtils.mul(s1, s2)
/**
 * A null input becomes "", so it takes the blank branch and yields the zero text.
 */
@JvmName("numCurrencyFormatOf") fun numCurrencyFormat(str: String?): String = (str ?: "").numCurrencyFormat()
