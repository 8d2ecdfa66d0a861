package unnamed

import android.content.Context
import java.util.Locale

/** The locale the system is set to, before the app's own language choice. */
object LocaleResolver {

    fun getSystemLocale(context: Context): Locale = context.resources.configuration.locales[0]
}
