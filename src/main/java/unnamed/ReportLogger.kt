/*
 * Writes account-tagged entries for failed actions, successful actions and free-form events to
 * ReportManager. Each writer returns at once when no user is logged in; otherwise it builds a
 * ReportEntry with a timestamp, a dd/MM/yyyy HH:mm:ss date, the content line and the user type. It
 * then saves the entry on an IO coroutine in GlobalScope, so callers are not blocked. The report
 * functions pass an empty prefix.
 */
package unnamed

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ReportLogger {

    /**
     * Duration is measured when the coroutine runs; startTime 1000 and now 1250 give time:250ms.
     */
    private fun logFailure(prefix: String, code: String, action: String, startTime: Long) {
        if (!UserSession.isLogin()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {

            val nowTime = System.currentTimeMillis()
            val reportManager: ReportManager = ReportManager.getInstance()
            val reportEntry = ReportEntry().apply {
                setTimestamp(nowTime.toString())
                setDate(TimeUtil.formatCurrentTime("dd/MM/yyyy HH:mm:ss"))
                setContent(
                    "account:${UserSession.getAccountId()}  ${if (TextUtils.isEmpty(prefix)) "" else prefix}  code:${code}  time:${nowTime - startTime}ms  ${action} failed"
                )
                setUserType(UserSession.getUserType())
            }
            reportManager.save(reportEntry)
        }

    }

    /**
     * A null code is logged as -1.
     */
    fun reportFailure(code: String?, action: String, startTime: Long) {
        logFailure("", code ?: "-1", action, startTime)
    }

    /**
     * Unlike the other writers, stores the caller's timestamp rather than the current time; a
     * non-empty prefix carries its own two-space separator.
     */
    private fun logEvent(prefix: String, message: String, timestamp: Long) {
        if (!UserSession.isLogin()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {

            val reportManager: ReportManager = ReportManager.getInstance()
            val reportEntry = ReportEntry().apply {
                setTimestamp(timestamp.toString())
                setDate(TimeUtil.formatCurrentTime("dd/MM/yyyy HH:mm:ss"))
                setContent(
                    "account:${UserSession.getAccountId()}  ${if (TextUtils.isEmpty(prefix)) "" else "${prefix}  "}${message}"
                )
                setUserType(UserSession.getUserType())
            }
            reportManager.save(reportEntry)
        }

    }

    fun reportEvent(message: String, timestamp: Long) {
        logEvent("", message, timestamp)
    }

    /**
     * Public form of the success writer, letting callers add a prefix; the content ends with the
     * elapsed time and action success.
     */
    fun logSuccess(prefix: String, action: String, startTime: Long) {
        if (!UserSession.isLogin()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {

            val nowTime = System.currentTimeMillis()
            val reportManager: ReportManager = ReportManager.getInstance()
            val reportEntry = ReportEntry().apply {
                setTimestamp(nowTime.toString())
                setDate(TimeUtil.formatCurrentTime("dd/MM/yyyy HH:mm:ss"))
                setContent(
                    "account:${UserSession.getAccountId()}  ${if (TextUtils.isEmpty(prefix)) "" else prefix}  time:${nowTime - startTime}ms  ${action} success"
                )
                setUserType(UserSession.getUserType())
            }
            reportManager.save(reportEntry)

        }
    }

    fun reportSuccess(action: String, startTime: Long) {
        logSuccess("", action, startTime)
    }
}
