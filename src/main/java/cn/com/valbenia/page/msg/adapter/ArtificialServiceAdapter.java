/*
 * Renders a chat transcript in a RecyclerView, one row per message. A row shows a right-side
 * bubble with the stored user's avatar when the send role is "user", and a left-side bubble for
 * any other role; both show the send time as dd/MM/yyyy HH:mm in a shared text line. The stored
 * user is read once in the constructor, and an optional item-click listener reports the bound
 * position.
 */
package cn.com.valbenia.page.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.page.msg.bean.artificialService.ArtificialServiceObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ArtificialServiceAdapter extends RecyclerView.Adapter<ArtificialServiceAdapter.ArtificialServiceViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<ArtificialServiceObj> mList;
    /**
     * Read once when the adapter is built, so a later change to the stored avatar only shows in a
     * new adapter.
     */
    UserInfoDetail userInfo;

    public ArtificialServiceAdapter(Context mContext, List<ArtificialServiceObj> mList) {
        this.mContext = mContext;
        this.mList = mList;
        userInfo = DbManager.getInstance().getUserInfo();
    }

    @Override
    public ArtificialServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_artificial_service, parent, false);
        return new ArtificialServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ArtificialServiceViewHolder holder, final int position) {

        final ArtificialServiceObj obj = mList.get(position);

        // Comparing from the literal means a null send role goes to the left side instead of
        // throwing.
        if ("user".equals(obj.getSendRole())) { // 右侧
            // Both panels are set on every bind because holders are recycled; a row that showed a
            // left bubble may be reused for a right one.
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            holder.systemMessage.setText(DateUtils.getLongTime(obj.getSendTime(), "dd/MM/yyyy HH:mm"));
            holder.rightMessage.setText(obj.getContent());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_head_image)
                    .error(R.mipmap.default_head_image);
            // Glide shows the default head image while loading and again if the picture fails to
            // load.
            Glide.with(mContext).load(userInfo.getUserPic()).apply(options).into(holder.rightAvatar);
        } else { // 左侧
            holder.rightPanel.setVisibility(View.GONE);
            holder.leftPanel.setVisibility(View.VISIBLE);
            holder.systemMessage.setText(DateUtils.getLongTime(obj.getSendTime(), "dd/MM/yyyy HH:mm"));
            holder.leftMessage.setText(obj.getContent());
        }

        // Only rows bound after setOnItemClickListener get a click handler, so set the listener
        // before the list is shown.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ArtificialServiceViewHolder extends RecyclerView.ViewHolder {

        TextView systemMessage;
        RelativeLayout leftPanel;
        ImageView leftAvatar;
        TextView leftMessage;
        RelativeLayout rightPanel;
        CircleImageView rightAvatar;
        TextView rightMessage;

        public ArtificialServiceViewHolder(View itemView) {
            super(itemView);
            systemMessage = itemView.findViewById(R.id.systemMessage);
            leftPanel = itemView.findViewById(R.id.leftPanel);
            leftAvatar = itemView.findViewById(R.id.leftAvatar);
            leftMessage = itemView.findViewById(R.id.leftMessage);
            rightPanel = itemView.findViewById(R.id.rightPanel);
            rightAvatar = itemView.findViewById(R.id.rightAvatar);
            rightMessage = itemView.findViewById(R.id.rightMessage);
        }
    }
}
