package unnamed

/**
 * The app's toast: one class (cn.com.valbenia.common.utils.ToastUtils) shows every toast, whichever
 * of its names a screen uses.
 */
typealias ToastUtil = cn.com.valbenia.common.utils.ToastUtils
