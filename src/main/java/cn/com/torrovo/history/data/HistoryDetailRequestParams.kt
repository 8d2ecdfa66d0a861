package cn.com.torrovo.history.data

import androidx.annotation.Keep

/**
 * Body of the copy-trading order-detail call (no caller builds one yet).
 */
@Keep
class HistoryDetailRequestParams
