/*
 * A listener that holds a request, a request code and two time values set at construction. When
 * invoked, it passes the target to a helper and then forwards the stored values to
 * RequestSender.send with a null last argument; the target is used only in the helper call.
 */
package unnamed;

import androidx.appcompat.app.ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0;

public final class ResultCallback implements Callback.Listener {
    public final RequestHolder.Request listener;
    public final int requestCode;
    public final long timeMs;
    public final long elapsedMs;

    public ResultCallback(RequestHolder.Request listener, int requestCode, long timeMs, long elapsedMs) {
        super();
        this.listener = listener;
        this.requestCode = requestCode;
        this.timeMs = timeMs;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void invoke(Object target) {
        ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m(target);
        RequestSender.send(this.listener, this.requestCode, this.timeMs, this.elapsedMs, null);
    }
}
