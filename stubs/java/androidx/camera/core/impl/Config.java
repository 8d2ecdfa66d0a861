// Stand-in for CameraX camera-core (androidx.camera.core.impl.Config): not served by the registry; only the members this app calls.
package androidx.camera.core.impl;

public interface Config {
    /** How strongly an option set on a capture request holds against other sources. */
    enum OptionPriority {
    }
}
