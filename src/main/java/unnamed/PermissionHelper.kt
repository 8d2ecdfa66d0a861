package unnamed

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions and tells the caller whether all were granted: at once when they
 * are held already, else after the system dialog (through the activity's result registry).
 */
object PermissionHelper {

    private var seq = 0

    fun requestPermissions(activity: FragmentActivity, permissions: Array<String>, onResult: (Boolean) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onResult(true)
            return
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_helper_${seq++}",
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            launcher?.unregister()
            onResult(result.values.all { it })
        }
        launcher.launch(missing.toTypedArray())
    }
}
