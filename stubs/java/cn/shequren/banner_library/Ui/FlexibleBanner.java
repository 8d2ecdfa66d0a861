// Stand-in for banner_library (cn.shequren.banner_library): not served by the registry; only the members this app calls.
package cn.shequren.banner_library.Ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.shequren.banner_library.Holder.FlexibleBannerHolder;
import cn.shequren.banner_library.Holder.ItmeBuildImpi;
import cn.shequren.banner_library.listener.OnItemClickListener;
import cn.shequren.banner_library.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal banner, one page at a time, made by an ItmeBuildImpi. After startTurning it moves
 * to the next page every few seconds (back to the first after the last), while its lifecycle owner
 * is resumed. A tap on a page reports its position.
 */
public class FlexibleBanner extends FrameLayout implements DefaultLifecycleObserver {
    private static final long TURNING_INTERVAL_MS = 3000L;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> pages = new ArrayList<>();
    private ItmeBuildImpi holderBuilder;
    private OnItemClickListener onItemClickListener;
    private OnPageChangeListener onPageChangeListener;
    private int[] pageIndicator;
    private boolean turning;
    private int currentPage;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (turning && pages.size() > 1) {
                recyclerView.smoothScrollToPosition((currentPage + 1) % pages.size());
                handler.postDelayed(this, TURNING_INTERVAL_MS);
            }
        }
    };

    public FlexibleBanner(Context context) {
        this(context, null);
    }

    public FlexibleBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new PageAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrolled(rv, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int page = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (page != RecyclerView.NO_POSITION && page != currentPage) {
                        currentPage = page;
                        if (onPageChangeListener != null) {
                            onPageChangeListener.onPageSelected(page);
                        }
                    }
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrollStateChanged(rv, newState);
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FlexibleBanner setPages(ItmeBuildImpi holderBuilder, List<Object> data) {
        this.holderBuilder = holderBuilder;
        update(data);
        return this;
    }

    /** Shows these pages from the first one. */
    public void update(List<?> data) {
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        currentPage = 0;
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    /** Indicator drawables (unselected, selected); 0 draws none. */
    public FlexibleBanner setPageIndicator(int[] pageIndicator) {
        this.pageIndicator = pageIndicator;
        return this;
    }

    public FlexibleBanner setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public FlexibleBanner setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
        return this;
    }

    public FlexibleBanner startTurning() {
        turning = true;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, TURNING_INTERVAL_MS);
        return this;
    }

    private void pauseTurning() {
        handler.removeCallbacks(turn);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (turning) {
            startTurning();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        pauseTurning();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        turning = false;
        pauseTurning();
    }

    private final class PageAdapter extends RecyclerView.Adapter<FlexibleBannerHolder> {
        @Override
        public int getItemCount() {
            return pages.size();
        }

        @Override
        public int getItemViewType(int position) {
            return holderBuilder.getItemViewType(pages.get(position));
        }

        @NonNull
        @Override
        public FlexibleBannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FlexibleBannerHolder holder = holderBuilder.createViewHolder(parent, viewType);
            // Each page takes the banner's whole width.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.height));
            holder.initView(holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull FlexibleBannerHolder holder, int position) {
            holder.updateUI(pages.get(position));
        }
    }
}
