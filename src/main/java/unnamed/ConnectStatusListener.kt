package unnamed

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a socket's connection on a page's status text: "reconnecting" while it is down, and
 * "connected" for a second once it is back, then hidden. A connect brings the socket's data, a
 * failure leaves the page without it: pages hear of that through onDataSuccess and onDataError.
 */
open class ConnectStatusListener(private val view: TextView, private val fragment: Fragment) : SocketConnectListener {

    override fun onConnectSuccess() {
        if (view.visibility == View.VISIBLE) {
            view.text = view.context.getString(R.string.connected)
            fragment.lifecycleScope.launch {
                delay(1000L)
                view.visibility = View.GONE
            }
        }
        onDataSuccess()
    }

    override fun onConnectFailed() {
        view.text = view.context.getString(R.string.reconnecting)
        view.visibility = View.VISIBLE
        onDataError()
    }

    open fun onDataSuccess() {}

    open fun onDataError() {}
}
