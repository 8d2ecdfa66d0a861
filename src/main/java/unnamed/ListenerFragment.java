/*
 * Fragment that keeps listeners in insertion order. Adding a listener that is already present is
 * refused, and addListener then returns false.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment extends Fragment {
    public final LinkedHashSet listeners = new LinkedHashSet();

    public void clearListeners() {
        listeners.clear();
    }

    public boolean addListener(FragmentListener listener) {
        return listeners.add(listener);
    }
}
