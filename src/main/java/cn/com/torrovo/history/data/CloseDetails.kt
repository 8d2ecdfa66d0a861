package cn.com.torrovo.history.data

import androidx.annotation.Keep

/**
 * One partial close of a position in its detail (no caller reads a field yet).
 */
@Keep
class CloseDetails
