package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * The photo sources of the upload pages: the system photo picker (images), and the camera, which
 * writes its picture to a file of the app's cache shared through the app's FileProvider.
 */
object MediaPickerHelper {

    private const val AUTHORITY = "cn.com.torrovo.installapkdemo"

    /** The picker's launcher; onPicked gets the chosen image (nothing when the user backs out). */
    fun registerPickMedia(fragment: Fragment, onPicked: (Uri) -> Unit): ActivityResultLauncher<PickVisualMediaRequest> =
        fragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) onPicked(uri)
        }

    fun launchPickMedia(launcher: ActivityResultLauncher<PickVisualMediaRequest>) {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /** The camera's launcher; onTaken gets whether a picture was written. */
    fun registerTakePicture(fragment: Fragment, onTaken: (Boolean) -> Unit): ActivityResultLauncher<Uri> =
        fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { success -> onTaken(success) }

    /** A new file in the cache for the camera's picture, as a content uri; null without a context. */
    fun createCameraUri(fragment: Fragment): Uri? {
        val context = fragment.context ?: return null
        val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        return FileProvider.getUriForFile(context, AUTHORITY, file)
    }
}
