/*
 * Binds video items to list rows: cover image, title, description, view count, a relative or
 * formatted date and a playing marker. The item list is held by reference, so the owner changes it
 * and then notifies the adapter. A click listener set later reaches only rows bound after it is
 * set.
 */
package cn.com.valbenia.webtv.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.utils.LogUtil;
import cn.com.valbenia.webtv.bean.YtVideoObjItems;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoDetailsAdapter extends RecyclerView.Adapter<VideoDetailsAdapter.VideoDetailsViewHolder>{
    private Context mContext;
    private List<YtVideoObjItems> mList;

    public VideoDetailsAdapter(Context context, List<YtVideoObjItems> list){
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public VideoDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_details, viewGroup, false);
        return new VideoDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoDetailsViewHolder viewHolder, final int position) {

        YtVideoObjItems entity = mList.get(position);

        //图片加载描述
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.pu_default_banner_image)
                .error(R.drawable.pu_default_banner_image);

        Glide.with(mContext)
                .load(entity.getCover())
                .apply(options)
                .into(viewHolder.ivPhoto);

        viewHolder.tvTitle.setText(entity.getVideoName());
        viewHolder.tvContent.setText(entity.getDescription());
        // A count of 1200 with the "views" string shows as "1200 views", lowercased whatever the
        // resource's case.
        viewHolder.tvRecordCount.setText(entity.getViews() + " " + mContext.getResources().getString(R.string.views).toLowerCase());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // If parsing fails, the raw server text is shown as it is.
        String dateText = entity.getCreateTime();

        Date mCreateTimeDate = getCreateTimeDate(entity.getCreateTime(),"yyyy-MM-dd HH:mm:ss"); //转换时间格式
        if(mCreateTimeDate != null){
            if (DateUtils.isToday(mCreateTimeDate.getTime())) {
                //今天
                dateText = mContext.getString(R.string.today);
            } else if (DateUtils.isToday(mCreateTimeDate.getTime() + DateUtils.DAY_IN_MILLIS)) {
                //昨天
                dateText = mContext.getString(R.string.yesterday);
            } else {
                // Older dates show as, for example, "2019-05-03", built from the "yyyy-MM-dd"
                // pattern in the default locale.
                dateText = format.format(mCreateTimeDate);
            }
        }
        viewHolder.tvTime.setText(dateText);

        viewHolder.tvPlaying.setVisibility(entity.isPlaying() ? View.VISIBLE : View.GONE);

        // The listener is checked at bind time, so rows bound before setOnItemClickListener get no
        // click handler until they are bound again.
        if (onItemClickListener != null) {
            //点击
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v,position);
                }
            });
        }
    }

    /**
     * Returns null on a ParseException after logging it, which makes the caller keep the raw text.
     */
    private Date getCreateTimeDate(String times,String format){
        SimpleDateFormat formatDateTime = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return formatDateTime.parse(times);
        } catch (ParseException e) {
            LogUtil.e("VideoDetailsAdapter", "ParseException: " + e);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    public class VideoDetailsViewHolder extends RecyclerView.ViewHolder{
        //缩略图
        ImageView ivPhoto;
        //标题
        TextView tvTitle;
        //内容
        TextView tvContent;
        //记录数
        TextView tvRecordCount;
        //时间
        TextView tvTime;
        //Playing
        TextView tvPlaying;

        public VideoDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_Photo);
            tvTitle  = itemView.findViewById(R.id.tv_Title);
            tvContent  = itemView.findViewById(R.id.tv_Content);
            tvRecordCount  = itemView.findViewById(R.id.tv_RecordCount);
            tvTime  = itemView.findViewById(R.id.tv_Time);
            tvPlaying  = itemView.findViewById(R.id.tv_Playing);
        }
    }

    private OnItemClickListener onItemClickListener;
    /**
     * 添加监听
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
