/*
 * Shows a grid of image URLs in a RecyclerView, loading each into its cell with Glide and
 * reporting taps to an optional listener. Each cell has a right-hand divider view that is hidden
 * on every third cell; lists of exactly four images leave the divider as it is.
 */
package cn.com.valbenia.signals.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PostsIMGAdapter extends RecyclerView.Adapter<PostsIMGAdapter.PostsIMGViewHolder> {

    private Context mContext;
    private List<String> mList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public PostsIMGAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public PostsIMGViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_posts_img, parent, false);

        return new PostsIMGViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PostsIMGViewHolder viewHolder, final int i) {

        // For any count but four, positions 2, 5, 8 and so on (where i+1 divides by 3) hide the
        // right divider and the rest show it. With four items this step is skipped.
        if (mList.size()!=4){
            if ((i+1)%3==0){
                viewHolder.viewRight.setVisibility(View.GONE);
            }else {
                viewHolder.viewRight.setVisibility(View.VISIBLE);
            }
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.pu_default_banner_image)
                .error(R.drawable.pu_default_banner_image);
        // The default banner drawable shows while loading and when the URL fails.
        Glide.with(mContext).load(mList.get(i)).apply(options).into(viewHolder.ivIMG);
        //点击侦听
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, i);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return mList != null ? mList.size() : 0;
    }


    public class PostsIMGViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIMG;
        View viewRight;

        public PostsIMGViewHolder(View itemView) {
            super(itemView);
            ivIMG = (ImageView) itemView.findViewById(R.id.iv_IMG);
            viewRight = itemView.findViewById(R.id.view_Right);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener1) {
        this.onItemClickListener = onItemClickListener1;

    }

}
