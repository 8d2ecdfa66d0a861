/*
 * Wraps a single GestureDetector and forwards touch events and the double-tap listener to it
 * unchanged. The two-argument constructor passes a null Handler to the three-argument one, and
 * onTouchEvent returns whether the detector consumed the event.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureWrapper {
    public final GestureDetector detector;

    public GestureWrapper(Context ctx, GestureDetector.OnGestureListener gestureListener, Handler mainHandler) {
        detector = new GestureDetector(ctx, gestureListener, mainHandler);
    }

    public GestureWrapper(Context cx, GestureDetector.OnGestureListener gestureListener) {
        this(cx, gestureListener, (Handler)null);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        return detector.onTouchEvent(motionEvent);
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener gestureListener) {
        detector.setOnDoubleTapListener(gestureListener);
    }
}
