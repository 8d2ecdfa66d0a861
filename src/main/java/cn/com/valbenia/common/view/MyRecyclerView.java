/*
 * Sits between RecyclerView and the caller's adapter. setAdapter registers a data observer on the
 * inner adapter and installs a private wrapper that lists the headers, then the inner rows, then
 * the footers. Every change the inner adapter reports, and every header or footer change, goes
 * through that one observer. The observer reloads the whole wrapper and checks again whether the
 * list is empty. Header and footer views take view types at the bottom of the int range, which the
 * inner adapter's own types must stay clear of.
 */
package cn.com.valbenia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that can show header and footer views around its adapter's rows, and an empty
 * view in its place while the adapter has no rows.
 */
public class MyRecyclerView extends RecyclerView {

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private View emptyView;
    /**
     * The caller's adapter. The wrapper asks it for counts, types, holders and bindings, with
     * positions shifted by the number of headers.
     */
    private Adapter<ViewHolder> innerAdapter;
    private WrapAdapter wrapAdapter;

    /**
     * Each range event is handled as a full change, so the wrapper's positions never go stale, but
     * RecyclerView's per-item animations don't run.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering keeps a replaced adapter's later changes from refreshing this list.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
        innerAdapter = adapter;
        if (adapter == null) {
            // With no adapter, checkEmpty returns early and leaves the empty view as it was.
            wrapAdapter = null;
            super.setAdapter(null);
        } else {
            adapter.registerAdapterDataObserver(observer);
            // The wrapper reads innerAdapter and the header and footer lists at each call, so
            // later changes show after the next refresh.
            wrapAdapter = new WrapAdapter();
            super.setAdapter(wrapAdapter);
        }
        checkEmpty();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // Also works before setAdapter: with no wrapper yet, the observer only runs the empty
        // check, which in turn waits for an adapter.
        observer.onChanged();
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    /** The list's one footer: a view added again in place of the last (the lists add theirs on each refresh). */
    public void addFooterView(View view) {
        // Clearing first keeps at most one footer, so adding one again on each refresh never
        // stacks copies.
        footerViews.clear();
        footerViews.add(view);
        observer.onChanged();
    }

    public void clearFooterView() {
        footerViews.clear();
        observer.onChanged();
    }

    /** The view shown instead of the list while the adapter has no rows. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    private kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onEmptyChanged;

    /** The same, and the listener hears after each change whether the empty view is shown. */
    public void setEmptyView(View emptyView, kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onEmptyChanged) {
        this.onEmptyChanged = onEmptyChanged;
        setEmptyView(emptyView);
    }

    private void checkEmpty() {
        // Does nothing until both an empty view and an adapter are set. Headers and footers don't
        // count as rows.
        if (emptyView == null || innerAdapter == null) {
            return;
        }
        boolean empty = innerAdapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The whole list, headers and footers included, is hidden while the adapter has no rows.
        setVisibility(empty ? View.GONE : View.VISIBLE);
        if (onEmptyChanged != null) {
            // The listener hears every check, not only a change from empty to filled or back.
            onEmptyChanged.invoke(empty);
        }
    }

    /**
     * Header n gets type MIN_VALUE + n and footer n gets MIN_VALUE + 1000 + n, so up to 1000
     * headers fit below the footer types.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1000;

    private class WrapAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                // With 2 headers and 5 rows, positions 0 and 1 are headers, 2 to 6 are inner rows
                // 0 to 4, and 7 is footer 0.
                return TYPE_HEADER + position;
            }
            int inner = position - headerViews.size();
            if (inner < innerAdapter.getItemCount()) {
                return innerAdapter.getItemViewType(inner);
            }
            return TYPE_FOOTER + inner - innerAdapter.getItemCount();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The type range decides where the holder comes from, and any other type goes to the
            // inner adapter.
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
                // A view can have only one parent, so the header or footer is removed from any
                // earlier parent before a holder takes it.
                return new FixedHolder(detach(headerViews.get(viewType - TYPE_HEADER)));
            }
            if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size()) {
                return new FixedHolder(detach(footerViews.get(viewType - TYPE_FOOTER)));
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int inner = position - headerViews.size();
            // Header and footer holders aren't bound and show their views as given, so only inner
            // rows reach the inner adapter, at their shifted position.
            if (!(holder instanceof FixedHolder) && inner >= 0 && inner < innerAdapter.getItemCount()) {
                innerAdapter.onBindViewHolder(holder, inner);
            }
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + innerAdapter.getItemCount() + footerViews.size();
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
