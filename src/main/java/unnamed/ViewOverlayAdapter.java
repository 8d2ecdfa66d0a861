/*
 * Adapts a view's ViewOverlay to DrawableOverlay, fetching the overlay once in the constructor and
 * forwarding each add and remove of a drawable to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

public class ViewOverlayAdapter implements DrawableOverlay {

   public final ViewOverlay overlay;

   public ViewOverlayAdapter(View view) {
      this.overlay = view.getOverlay();
   }

   @Override
   public void addDrawable(Drawable drawable) {
      overlay.add(drawable);
   }

   @Override
   public void removeDrawable(Drawable drawable) {
      overlay.remove(drawable);
   }
}
