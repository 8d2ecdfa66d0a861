/*
 * Binds a list of HomeEventData into item_recycler_home rows that show only a Glide-loaded banner
 * image. The caller may register an OnItemClickLitener, which receives the tapped row's position
 * and looks up the data item itself.
 */
package cn.com.valbenia.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.view.ScaleImageView
import cn.com.valbenia.home.bean.home.HomeEventData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class HomeRecyclerAdapter(
    var mContext: Context,
    var dataList: List<HomeEventData>
) : RecyclerView.Adapter<HomeRecyclerAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Stays null until setOnItemClickLitener is called, and taps before then are ignored by the
     * safe call.
     */
    private var mOnItemClickLitener: OnItemClickLitener? = null

    interface OnItemClickLitener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_recycler_home, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = dataList[position]

        // One drawable covers both loading and failure, so a reused row never keeps the previous
        // image.
        val options = RequestOptions()
            .placeholder(R.drawable.pu_default_banner_image) // 占位图
            .error(R.drawable.pu_default_banner_image) // 错误
        Glide.with(mContext)
            .load(dataBean.imgUrl)
            .apply(options)
            .into(holder.itemView.findViewById<ScaleImageView>(R.id.mImageView))
        // Rebuilt on every bind, capturing the position passed to this bind rather than reading it
        // at tap time.
        holder.itemView.setOnClickListener {
            mOnItemClickLitener?.onItemClick(position)
        }
    }
}
