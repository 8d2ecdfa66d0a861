// Stand-in for multitypeadapter (com.wenld.multitypeadapter): not served by the registry; only the members this app calls.
package com.wenld.multitypeadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wenld.multitypeadapter.base.MultiItemView;
import com.wenld.multitypeadapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list whose rows are drawn by the item views registered for the items' classes. An item goes
 * to the first view registered for its class (or else a superclass) whose isForViewType accepts it.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<MultiItemView<?>> views = new ArrayList<>();
    private List<?> items = Collections.emptyList();

    public <T> void register(Class<? extends T> clazz, MultiItemView<T> view) {
        classes.add(clazz);
        views.add(view);
    }

    public List<?> getItems() {
        return items;
    }

    /** The list is kept, not copied: later changes to it show after notifyDataSetChanged. */
    public void setItems(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < views.size(); i++) {
            if (classes.get(i) == item.getClass() && accepts(i, item, position)) {
                return i;
            }
        }
        for (int i = 0; i < views.size(); i++) {
            if (classes.get(i).isInstance(item) && accepts(i, item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No item view registered for " + item.getClass().getName() + " at " + position);
    }

    @SuppressWarnings("unchecked")
    private boolean accepts(int viewType, Object item, int position) {
        return ((MultiItemView<Object>) views.get(viewType)).isForViewType(item, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(views.get(viewType).getLayoutId(), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((MultiItemView<Object>) views.get(holder.getItemViewType())).onBindViewHolder(holder, items.get(position), position);
    }
}
