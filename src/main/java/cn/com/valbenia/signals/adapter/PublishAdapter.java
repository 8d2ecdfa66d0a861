/*
 * Backs a picker grid of chosen photos, followed by an add tile while fewer than selectMax are
 * chosen. Every cell uses one layout. getItemViewType marks the cell at index list.size() as the
 * add tile, which shows the publish_photo icon and calls the add-picture listener. Photo cells
 * show a delete control and the image at the path that suits the photo's crop and compression
 * state. Deleting a photo removes it from the held list and notifies the removed position and the
 * ones after it.
 */
package cn.com.valbenia.signals.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PublishAdapter extends RecyclerView.Adapter<PublishAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    /**
     * Nine by default; once the list reaches this count the add tile disappears.
     */
    private int selectMax = 9;

    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the given list object itself, so the delete control's removals change the caller's
        // list. Setting a list does not notify the adapter.
        this.list = list;
    }

    public PublishAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }


    @Override
    public int getItemCount() {
        // With selectMax 9, three photos give 4 cells, the last being the add tile, and nine
        // photos give 9 cells with no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        // Only the cell right after the last photo matches. When the list is full, no position
        // reaches size, so no add tile is drawn.
        return position == size;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public PublishAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_publish_external_image, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.publish_photo);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // The add tile hides the delete control with INVISIBLE, which keeps its space in the
            // layout.
            viewHolder.llDel.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.llDel.setVisibility(View.VISIBLE);
            viewHolder.llDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at tap time, since earlier deletions shift later
                    // cells. NO_POSITION means the holder is no longer tied to an item, so nothing
                    // is removed.
                    int index = viewHolder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the cells from the removed index onward, so their positions and
                        // the add tile update.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });
            LocalMedia media = list.get(position);
            String path = "";
            // A photo that was cropped but not compressed uses the crop path, and a compressed one
            // uses the compress path whether cropped or not. Any other photo uses its original
            // path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            Glide.with(mContext).load(path).into(viewHolder.mImg);

            // 整个item的点击事件
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, because deletions shift the cells
                        // after them.
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout llDel;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.iv_publish_external_image);
            llDel = (LinearLayout) itemView.findViewById(R.id.ll_publish_delete_image);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
