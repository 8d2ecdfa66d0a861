/*
 * Shows three image slots built from imgList starting at index 1, so entry 0 never appears. A slot
 * with a path shows that image through Glide and a delete icon. An empty slot shows the add_line
 * placeholder and takes taps. Taps are reported through OnItemClickListener with the list index,
 * not the slot position, and a type code.
 */
package cn.com.valbenia.page.user.openAcountFifth

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class OpenUploadImageAdapter(var mContext: Context, var imgList: ArrayList<String>) : RecyclerView.Adapter<OpenUploadImageAdapter.ViewHolder>() {
    /**
     * May be null, in which case a delete tap still resets the slot's own views.
     */
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        /**
         * position is the imgList index, which is the slot plus 1. type is 0 for an add tap on an
         * empty slot and 1 for a delete tap.
         */
        fun onItemClick(position: Int, type: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_open_upload_image, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        imgList.size
        // The slot count stays at three whatever the size of imgList, and slots with no entry show
        // the placeholder.
        return 3
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An empty string marks a slot with no image, and both click handlers and the display
        // branch test it.
        var path: String = ""

        // The first list entry is skipped; slot n shows entry n + 1
        if (imgList.size >= position + 2) {
            // Example: when imgList has 3 entries, slot 1 needs a size of at least 3 and gets
            // imgList[2]. Slot 2 needs a size of 4, so it stays empty.
            path = imgList[position + 1]
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_delete_image).setOnClickListener {
            // After reporting, it shows the placeholder and hides the delete icon immediately,
            // without waiting for a rebind.
            listener?.onItemClick(position + 1, 1)
            Glide.with(mContext).load(R.mipmap.add_line).apply(RequestOptions()).into(holder.itemView.findViewById<ImageView>(R.id.iv_identity_ensure))
            holder.itemView.findViewById<ImageView>(R.id.iv_delete_image).visibility = View.INVISIBLE
        }

        holder.itemView.findViewById<ImageView>(R.id.iv_identity_ensure).setOnClickListener {
            // A slot that already shows an image ignores taps on its picture.
            if (TextUtils.isEmpty(path)) {
                listener?.onItemClick(position + 1, 0)
            }
        }

        if (TextUtils.isEmpty(path)) {
            holder.itemView.findViewById<ImageView>(R.id.iv_delete_image).visibility = View.INVISIBLE
            Glide.with(mContext).load(R.mipmap.add_line).apply(RequestOptions()).into(holder.itemView.findViewById<ImageView>(R.id.iv_identity_ensure))
        } else {
            Glide.with(mContext).load(path).apply(RequestOptions().fitCenter()).into(holder.itemView.findViewById<ImageView>(R.id.iv_identity_ensure))
            holder.itemView.findViewById<ImageView>(R.id.iv_delete_image).visibility = View.VISIBLE
        }
        // This must follow setOnClickListener, because Android makes a view clickable when a
        // listener is set. Here only empty slots remain clickable.
        holder.itemView.findViewById<ImageView>(R.id.iv_identity_ensure).isClickable =
            TextUtils.isEmpty(path)
    }

}
