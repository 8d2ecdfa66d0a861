/*
 * Shows uploaded image paths in a RecyclerView, plus one empty add slot, up to four cells in
 * total. Clicks go to listener as onItemClick(position, type): type 0 comes from tapping an empty
 * slot's image, and type 1 from a delete icon. styleType picks both the default image and the
 * delete icon.
 */
package cn.com.valbenia.page.user.openAcountForth

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.view.timeSelection.utils.TextUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

class UploadImageAdapter(
    var mContext: Context,
    var imgList: ArrayList<String>,
    val styleType: Int = 1
) :
    RecyclerView.Adapter<UploadImageAdapter.ViewHolder>() {
    var listener: OnItemClickListener? = null
    /**
     * Used as the placeholder, error and fallback image, so any cell without a loaded image shows
     * it.
     */
    var defaultImageId = if (styleType == 1) R.mipmap.publish_photo else R.mipmap.photo_gray


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_upload_image, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // One extra cell is added for the add slot, capped at four. Two paths give 3 cells with
        // the last one empty, three give 4, and five give 4, so the fifth path is not shown.
        return if (imgList.size + 1 <= 4) {
            imgList.size + 1
        } else {
            4
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Positions past the end of the list get the empty path, which marks the add slot.
        val path = if (imgList.size >= position + 1) imgList[position] else ""
        holder.itemView.findViewById<ImageView>(R.id.iv_delete_image).setOnClickListener {
            listener?.onItemClick(position, 1)
            Glide.with(mContext).load(path).apply(
                RequestOptions()
                    .error(defaultImageId) // 加载失败显示的图片
                    .placeholder(defaultImageId) // 正在加载的时候显示的图片
                    .fallback(defaultImageId) // 传入null的时候显示的图片,如果fallback为空，则按照placeholder来处理
            ).into(holder.itemView.findViewById<ImageView>(R.id.iv_identity_ensure))

            // Hides the delete icon straight after the delete is reported.
            holder.itemView.findViewById<ImageView>(R.id.iv_delete_image).visibility = View.INVISIBLE
        }

        // Only an empty slot reports a click, as type 0.
        holder.itemView.findViewById<ImageView>(R.id.iv_identity_ensure).setOnClickListener {
            if (TextUtils.isEmpty(path)) {
                listener?.onItemClick(position, 0)
            }
        }

        Glide.with(mContext).load(path).apply(
            RequestOptions()
                .error(defaultImageId) // 加载失败显示的图片
                .placeholder(defaultImageId) // 正在加载的时候显示的图片
                .fallback(defaultImageId) // 传入null的时候显示的图片,如果fallback为空，则按照placeholder来处理
        ).into(holder.itemView.findViewById<ImageView>(R.id.iv_identity_ensure))

        holder.itemView.findViewById<ImageView>(R.id.iv_delete_image).visibility = if (TextUtil.isEmpty(path)) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        // Set after setOnClickListener, which makes the view clickable, so filled cells end up not
        // clickable.
        holder.itemView.findViewById<ImageView>(R.id.iv_identity_ensure).isClickable =
            TextUtils.isEmpty(path)

        holder.itemView.findViewById<ImageView>(R.id.iv_delete_image).setImageResource(
            if (styleType == 1)
                R.mipmap.delete_blackbg_white
            else
                R.mipmap.close_red
        )
    }

    /**
     * Holds no view references; each bind looks its views up with findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, type: Int)
    }
}
