// Stand-in for multitypeadapter (com.wenld.multitypeadapter): not served by the registry; only the members this app calls.
package com.wenld.multitypeadapter.base;

/** One kind of row: its layout, which items it takes, and how it shows one. */
public abstract class MultiItemView<T> {
    public abstract int getLayoutId();

    public abstract void onBindViewHolder(ViewHolder holder, T item, int position);

    /** Whether this view shows the item; by default every item of its registered class. */
    public boolean isForViewType(T item, int position) {
        return true;
    }
}
