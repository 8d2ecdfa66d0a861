package unnamed

import android.content.Context
import android.content.Intent
import cn.com.torrovo.MainActivity

/** What opened the main screen: DEFAULT is the app itself (no push message). */
enum class PushSource {
    DEFAULT
}

/** Opens the main screen on top of the screens that led to it. */
fun PushSource.openMainActivity(context: Context) {
    context.startActivity(Intent(context, MainActivity::class.java))
}
