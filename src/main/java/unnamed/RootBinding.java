package unnamed;

import androidx.viewbinding.ViewBinding;

/** A view binding of the newer version's hand-kept binding classes: its root view (getRoot). */
public interface RootBinding extends ViewBinding {
}
