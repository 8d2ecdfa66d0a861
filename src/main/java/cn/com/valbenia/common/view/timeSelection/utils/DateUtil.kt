/*
 * Converts between Date objects, epoch milliseconds and formatted strings, creating a new
 * SimpleDateFormat on each call. Some helpers fix the zone to GMT and others use the device zone,
 * so one timestamp can print differently depending on the helper called.
 */
package cn.com.valbenia.common.view.timeSelection.utils

import cn.com.valbenia.common.utils.StringToNumberUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.JvmStatic

object DateUtil {

  @JvmStatic
  fun parse(strDate: String?, pattern: String?): Date? {
    // Empty input and any parse exception both give null; the exception's stack trace is printed.
    return if (!TextUtil.isEmpty(strDate)) {
      try {
        val df = SimpleDateFormat(pattern)
        df.parse(strDate)
      }catch (e: Exception) {
        e.printStackTrace()
        null
      }
    } else {
      null
    }
  }

  @JvmStatic
  fun format(date: Date?, pattern: String?): String {
    // A null date gives an empty string instead of throwing.
    return if (date != null) {
      val df = SimpleDateFormat(pattern)
      df.format(date)
    } else {
      ""
    }
  }

  /**
   * 时间戳转时间
   */
  fun longTimeToString(timeStamp: Long?, pattern: String?): String {
    val format = SimpleDateFormat(pattern)
    // GMT is fixed so output does not shift with the device zone; a null timestamp throws at the
    // !! below.
    format.timeZone = TimeZone.getTimeZone("GMT")
    return format.format(Date(timeStamp!!))
  }

  fun longTimeToString(timeStamp: String?, pattern: String?): String {
    val format = SimpleDateFormat(pattern)
    format.timeZone = TimeZone.getTimeZone("GMT")
    return format.format(Date(StringToNumberUtil.StringToLong(timeStamp)))

  }


  //时间戳转化
  fun formatDateTime(dateL: Long, formater: String?, startStr: String): String {
    val format = SimpleDateFormat(formater)
    // Uses the device zone, unlike longTimeToString; startStr "At " with "HH:mm" could give "At
    // 09:30".
    val timeLocat = format.format(Date(dateL))
    return "$startStr$timeLocat"
  }

  fun formatHhMm(dateL: Long): String {

    val format = SimpleDateFormat("HH:mm")
    return format.format(Date(dateL))

  }

  //判断星期
  fun getWeek(data: Long): Int {
    val format = SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒")
    var strtime = format.format(Date(data))
    var dindex: Int
    // Formatting then parsing back drops the milliseconds before the weekday is read.
    try {
      val date = format.parse(strtime)
      val canlendar = Calendar.getInstance()
      if (date != null) {
        canlendar.setTime(date)//设置成时间
      }
      dindex = canlendar.get(Calendar.DAY_OF_WEEK)//获取是周几
    } catch (e: ParseException) {
      e.printStackTrace()
      dindex = 0
    }
    // Remaps Calendar's Sunday-first numbering to a Monday-based index: Sunday (1) gives 6, Monday
    // (2) through Saturday (7) give 0 through 5; a ParseException leaves 0, which ends as -1.
    if (dindex == 1) {
      dindex = 6
      return dindex
    } else if (2 <= dindex && dindex < 8) {
      return dindex - 2
    } else {
      dindex = -1
      return dindex
    }
  }


  //获取时间戳;
  fun dateToTime(time: String?, pattern: String?): Long {
    val format = SimpleDateFormat(pattern)
    format.timeZone = TimeZone.getTimeZone("GMT")
    // Starts at the current time, so a ParseException returns now rather than failing.
    var date = Date()
    try {
      date = format.parse(time)
    } catch (e: ParseException) {
      e.printStackTrace()
    }
    return date.time
  }

  //获取时间戳;
  fun dateToTimeMarketClose(time: String?): Long {
    val format = SimpleDateFormat("HH:mm")
    format.timeZone = TimeZone.getTimeZone("GMT")
    if (time == null) {
      return 0L
    }
    var date: Date? = null
    try {
      date = format.parse(time)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // The time is read in GMT on the epoch day, so "01:30" gives 5,400,000 ms; null or unparsable
    // input gives 0.
    return date?.time ?: 0L
  }


}
