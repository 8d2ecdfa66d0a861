/*
 * Binds economic calendar entries to RecyclerView rows. Each row shows a reformatted publish date
 * with its time, a reminder icon chosen from the entry's remind flag, a country flag loaded by
 * Glide, a localized importance label, the title, and the previous, consensus and actual values.
 * Taps on the row and on the reminder icon go to the single listener registered through
 * setOnItemClickListener, by adapter position. That listener must be set before rows are created
 * to take effect.
 */
package cn.com.valbenia.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.home.bean.calendar.CalendarObjFinindex;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {

    private Context mContext;

    /**
     * Entries in display order. A null list makes getItemCount report no rows. The caller's list
     * reference is kept as is, so the caller must notify the adapter after changing it.
     */
    private List<CalendarObjFinindex> mList;

    public CalendarAdapter(Context context, List<CalendarObjFinindex> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_calendar, parent, false);
        CalendarViewHolder holder = new CalendarViewHolder(view);
        // Click handlers are attached only here, when a holder is built. A listener set after
        // holders exist never reaches them, and a null listener leaves rows with no click
        // handling.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured, so it follows moved
                    // rows. RecyclerView reports NO_POSITION (-1) for a row whose item was just
                    // removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
            holder.ivState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onFollowClick(holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        CalendarObjFinindex calendarObjFinindex = mList.get(position);
        try {
            // Reparses the day/month/year string with slashes into day, abbreviated month name and
            // year in the default locale, then appends the time text after a comma.
            Date date = new SimpleDateFormat("dd/MM/yyyy").parse(calendarObjFinindex.getPublishDate());
            String publishDate = new SimpleDateFormat("dd MMM yyyy").format(date);
            holder.tvTime.setText(publishDate + ", " + calendarObjFinindex.getTimeShow());
        } catch (ParseException | NullPointerException e) {
            String publishDate = calendarObjFinindex.getPublishDate();
            if (publishDate == null) {
                holder.tvTime.setText(calendarObjFinindex.getTimeShow());
            } else {
                holder.tvTime.setText(publishDate + ", " + calendarObjFinindex.getTimeShow());
            }
            e.printStackTrace();
        }

        // Remind flag 0 and 1 pick different icons, and any other value hides the icon. Each
        // branch sets visibility because a recycled holder keeps the previous row's state.
        if (calendarObjFinindex.getIsRemind() == 0) {
            holder.ivState.setVisibility(View.VISIBLE);
            holder.ivState.setImageResource(R.mipmap.ic_noti);
        } else if (calendarObjFinindex.getIsRemind() == 1) {
            holder.ivState.setVisibility(View.VISIBLE);
            holder.ivState.setImageResource(R.drawable.ic_notification_button);
        } else {
            holder.ivState.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(calendarObjFinindex.getCountryImg()).into(holder.ivNationalFlag);
        holder.tvCountry.setText(calendarObjFinindex.getCountry());

        // Starts at the low label, so an importance other than low, medium or high still shows
        // text.
        String importance = mContext.getString(R.string.low);
        switch (calendarObjFinindex.getImportance()) {
            case "low":
                importance = mContext.getString(R.string.low);
                break;
            case "medium":
                importance = mContext.getString(R.string.medium);
                break;
            case "high":
                importance = mContext.getString(R.string.high);
                break;
        }
        holder.tvImportance.setText(importance);
        holder.tvTitle.setText(calendarObjFinindex.getTitle());

        holder.tvPrevious.setText(calendarObjFinindex.getPrevious());
        // The forecast column is filled from the consensus value.
        holder.tvForecast.setText(calendarObjFinindex.getConsensus());
        holder.tvActual.setText(calendarObjFinindex.getActualVal());

    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the row's views once per holder. It is an inner class so it can read the adapter's
     * context for the fixed column captions.
     */
    public class CalendarViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        ImageView ivState;
        ImageView ivNationalFlag;
        TextView tvCountry;
        TextView tvImportance;
        TextView tvTitle;
        private TextView tvPrevTitle;
        private TextView tvFcstTitle;
        private TextView tvActTitle;
        TextView tvPrevious;
        TextView tvForecast;
        TextView tvActual;

        public CalendarViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_Time);
            ivState = (ImageView) view.findViewById(R.id.iv_State);
            ivNationalFlag = (ImageView) view.findViewById(R.id.iv_NationalFlag);
            tvCountry = (TextView) view.findViewById(R.id.tv_Country);
            tvImportance = (TextView) view.findViewById(R.id.tv_Importance);
            tvTitle = (TextView) view.findViewById(R.id.tv_Title);
            tvPrevTitle = (TextView) view.findViewById(R.id.tv_PrevTitle);
            tvFcstTitle = (TextView) view.findViewById(R.id.tv_FcstTitle);
            tvActTitle = (TextView) view.findViewById(R.id.tv_ActTitle);
            tvPrevious = (TextView) view.findViewById(R.id.tv_Previous);
            tvForecast = (TextView) view.findViewById(R.id.tv_Forecast);
            tvActual = (TextView) view.findViewById(R.id.tv_Actual);

            // These captions are the same for every row, so they are set once here instead of on
            // each bind.
            tvPrevTitle.setText(mContext.getString(R.string.prev) + ": ");
            tvFcstTitle.setText(mContext.getString(R.string.fcst) + ": ");
            tvActTitle.setText(mContext.getString(R.string.act) + ": ");

        }
    }

    private CalendarAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(CalendarAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick fires for the whole row and onFollowClick for the reminder icon. Both receive
     * the adapter position at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onFollowClick(int position);
    }
    
}
