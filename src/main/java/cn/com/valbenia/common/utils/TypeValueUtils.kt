/*
 * Extension helpers that replace null, unparsable, empty or NaN values with a caller-chosen
 * default, so callers get usable numbers and strings. The @file:JvmName lets Java call them as
 * static methods of TypeValueUtils.
 */
@file:JvmName("TypeValueUtils")

package cn.com.valbenia.common.utils

/**
 * 将string转成int类型，参数为null或数字解析异常均返回默认值0
 * */
fun  String?.ifNullToInt(def:Int = 0):Int{
    this?.also {
        // For example, "12" gives 12, while "12.5", "" and "abc" all give def.
        this.toIntOrNull()?.let {
            return it
        }
    }
    return def
}

/**
 * 将string转成float类型，参数为null或数字解析异常均返回默认值0.0f
 * */
fun  String?.ifNullToFloat(def:Float = 0.0f):Float{
    this?.also {
        return this.toFloatOrNull() ?: def
    }
    return def
}

/**
 * 将string转成Double类型，参数为null或数字解析异常均返回默认值0.0
 * */
fun  String?.ifNullToDouble(def:Double = 0.0):Double{
    this?.also {
        return this.toDoubleOrNull() ?: def
    }
    return def
}

/**
 * 将字符串转成非空字符串，null或空串时返回默认值空串
 * */
fun  String?.ifNull(def:String = ""): String{
    this?.also {
        if(!it.isEmpty()){
            return this
        }
    }
    return def
}

/**
 * 将字符串转成非空字符串，null或空串时返回默认值"-"
 * */
fun  String?.ifNullToLine(def:String = "-"): String?{
    // The return type is nullable, but a non-null def keeps the result non-null; blank text such
    // as " " is not empty and is returned as it is.
    this?.also {
        if(!it.isEmpty()){
            return this
        }
    }
    return def
}


fun  Int?.ifNullToInt( def:Int = 0): Int{
    this?.also {
        return it
    }
    return def
}

/**
 * 将数字转成int类型，参数为null或NaN均返回默认值0
 * */
fun  Double?.ifNullToInt( def:Int = 0): Int{
    this?.also {
        if(!this.isNaN())
            // toInt truncates toward zero, so 2.9 gives 2 and -2.9 gives -2; infinities clamp to
            // Int.MAX_VALUE or Int.MIN_VALUE.
            return it.toInt()
    }
    return def
}

/**
 * 将数转成double类型，null或NaN时返回默认值0.0
 * */
fun  Double?.ifNull(def:Double = 0.0): Double{
    this?.also {
        if(!this.isNaN())
            return it
    }
    return def
}

fun  Int?.ifNull( def:Int = 0): Int{
    this?.also {
        return it
    }
    return def
}

fun  Long?.ifNull( def:Long = 0): Long{
    this?.also {
        return it
    }
    return def
}

fun  Boolean?.ifNull( def:Boolean = false): Boolean{
    this?.also {
        return it
    }
    return def
}

/**
 * Returns Any?, so callers must cast; the default is the empty string whatever the receiver's
 * type.
 */
fun  Any?.ifNull( def:Any = ""):Any?{
    this?.also {
        return it
    }
    return def
}
