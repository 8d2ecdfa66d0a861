package unnamed

/** The device's local time, sent as the "appTime" header. */
fun getAppTime(): String = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
