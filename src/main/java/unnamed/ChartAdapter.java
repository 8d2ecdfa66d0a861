package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * The items a chart draws. The chart registers an observer and re-reads the items on
 * notifyDataSetChanged.
 */
public abstract class ChartAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract Object getItem(int position);

    /**
     * The time label of the item at position.
     */
    public abstract String getDate(int position);

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void notifyDataSetInvalidated() {
        observable.notifyInvalidated();
    }
}
