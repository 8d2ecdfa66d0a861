package cn.com.torrovo.common.base

/**
 * An event posted on the app's EventBus: a tag such as "login_error_of_token" and the data that
 * goes with it, read back by the subscribers as `event.tag` and `event.data`.
 */
class DataEvent(val tag: String, val data: Any? = null)
