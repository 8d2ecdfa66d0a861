/*
 * Turns on the camera's control-settings override in a CaptureOptions builder at the caller's
 * priority; below API 34 the builder is left unchanged.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import androidx.camera.core.impl.Config;

public final class CameraRequestHelper {
    public static final CameraRequestHelper INSTANCE = new CameraRequestHelper();

    public static final void applyControlSettingsOverride(CaptureOptions.Builder builder, Config.OptionPriority priority) {
        // CONTROL_SETTINGS_OVERRIDE is only available from API 34
        if (Build.VERSION.SDK_INT >= 34) {
            builder.setCaptureRequestOption(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1, priority);
        }
    }
}
