/*
 * Render-view provider backed by a new SurfaceView that it registers as its own holder callback.
 * Only surface creation is forwarded to target; size changes and destruction are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class SurfaceHolderView extends RenderViewProvider implements SurfaceHolder.Callback {
    public SurfaceView surfaceView;

    public SurfaceHolderView(Context context) {
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this); // constructor sets up callback
    }

    @Override
    public View getView() {
        return surfaceView;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // target comes from RenderViewProvider and must be set before the surface is created.
        target.onSurfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
