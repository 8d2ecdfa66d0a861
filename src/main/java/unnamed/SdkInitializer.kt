package unnamed

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * One entry that sets up the SDKs the screens use (Firebase); later calls do nothing.
 */
object SdkInitializer {

    private var initialized = false

    fun init(context: Context = AppContextProvider.getApp()) {
        if (initialized) return
        initialized = true
        FirebaseApp.initializeApp(context)
    }
}
