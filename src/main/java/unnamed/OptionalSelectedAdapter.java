/*
 * RecyclerView adapter that shows each item as a row with a name, a check box, a to-top view and
 * an edit view. Row gestures go to a single OnItemClickListener. bindItem sets visibility from the
 * checkable flag, fills the row from the ShareProductData at its position, and installs fresh
 * listeners that report the holder and position. Clicks on the to-top view and the check box are
 * also passed to the Sensors Data auto-track helper.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.R;
import cn.com.torrovo.data.init.ShareProductData;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OptionalSelectedAdapter extends RecyclerView.Adapter<OptionalSelectedAdapter.ItemViewHolder> {

    public Context context;
    /**
     * Raw list whose elements are cast to ShareProductData when bound. getItemCount calls size()
     * on it, so it must be non-null.
     */
    public List list;
    /**
     * Starts true. When false, all three controls are GONE and take no space.
     */
    public boolean checkable;
    public OnItemClickListener itemClickListener;

    public OptionalSelectedAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
        this.checkable = true;
    }

    /**
     * Visibility is set before the data check, so a recycled row always matches the current
     * checkable mode.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        if (this.checkable) {
            holder.getCheckBox().setVisibility(View.VISIBLE);
            holder.getToTopView().setVisibility(View.VISIBLE);
            holder.getEditView().setVisibility(View.VISIBLE);
            // The first row keeps its to-top view INVISIBLE rather than GONE, so the view's space
            // remains and the row lines up with the others.
            if (position == 0) {
                holder.getToTopView().setVisibility(View.INVISIBLE);
            }
        } else {
            holder.getCheckBox().setVisibility(View.GONE);
            holder.getToTopView().setVisibility(View.GONE);
            holder.getEditView().setVisibility(View.GONE);
        }
        // On a null result the method returns before setting text, check state or listeners, so a
        // recycled holder keeps those from its last binding.
        ShareProductData data = (ShareProductData) CollectionUtils2.getOrNull(list, position);
        if (null == data) return;
        holder.getNameText().setText(data.getSymbol());
        holder.getCheckBox().setChecked(data.isOptionSelected());
        // Each lambda captures the position from this bind. Returning true consumes the long
        // click.
        holder.itemView.setOnLongClickListener(v -> {
            if (null != itemClickListener) {
                itemClickListener.onItemLongClick(holder, position);
            }
            return true;
        });
        holder.getToTopView().setOnClickListener(v -> {
            if (null != itemClickListener) {
                itemClickListener.onTopClick(holder, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.getCheckBox().setOnClickListener(v -> {
            if (null != itemClickListener) {
                itemClickListener.onCheckClick(holder, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_optional_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(@NotNull OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public final ImageView toTopView;

        public final TextView nameText;

        public final ImageView editView;

        /**
         * Looks up the four child views once per holder rather than on every bind.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            this.checkBox = itemView.findViewById(R.id.cb_select);
            this.toTopView = itemView.findViewById(R.id.ivToTop);
            this.nameText = itemView.findViewById(R.id.tvName);
            this.editView = itemView.findViewById(R.id.ivEdit);
        }

        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        public final ImageView getEditView() {
            return this.editView;
        }

        public final ImageView getToTopView() {
            return this.toTopView;
        }

        public final TextView getNameText() {
            return this.nameText;
        }
    }

    /**
     * onCheckClick receives the concrete ItemViewHolder, while the other two callbacks receive a
     * plain ViewHolder.
     */
    public interface OnItemClickListener {
        void onItemLongClick(@NotNull RecyclerView.ViewHolder holder, int position);

        void onTopClick(@NotNull RecyclerView.ViewHolder holder, int position);

        void onCheckClick(@NotNull ItemViewHolder holder, int position);
    }

}
