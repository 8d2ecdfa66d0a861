/*
 * Abstract set of session callbacks for events, commands that return a Bundle, extras changes,
 * session info and prepare-from-URI requests, all left to subclasses.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public abstract class SessionCallback {
    public abstract void onSessionEvent(String event, Bundle bundle);

    public abstract Bundle sendCommand(String command, Bundle bundle);

    public abstract void onExtrasChanged(Bundle bundle);

    public abstract void onSessionInfo(int i, Bundle bundle);

    public abstract void onCustomEvent(String event, Bundle bundle);

    public abstract void onPrepareFromUri(int i, Uri uri, boolean z, Bundle bundle);
}
