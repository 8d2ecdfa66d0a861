/*
 * Fills a grid with profile function entries, each showing a Glide-loaded icon, an optional badge
 * and a name. Taps report the entry's skipFlag rather than its position.
 */
package cn.com.valbenia.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.profile.bean.ProfileFunctionData

import com.bumptech.glide.Glide

class ProfileFunctionRecyclerAdapter(var mContext: Context, var dataList: ArrayList<ProfileFunctionData>) :
    RecyclerView.Adapter<ProfileFunctionRecyclerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_recycler_grid_profile, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataList[position]

        Glide.with(mContext)
            .load(data.iconUrl)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivIcon))

        // flagUrl is a code, not a URL: 0 hides the badge, 1 loads the hot image, and any other
        // value loads the new image.
        holder.itemView.findViewById<ImageView>(R.id.ivFlag).visibility = if (data.flagUrl == 0) View.GONE else View.VISIBLE
        // The badge image is requested for every row, including rows where it stays hidden.
        Glide.with(mContext)
            .load(if (data.flagUrl == 1) R.mipmap.pu_profile_hot else R.mipmap.pu_profile_new)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivFlag))

        holder.itemView.findViewById<TextView>(R.id.mTextView).text = data.name

        // Taps are ignored until a listener is set, and the callback gets the entry's skipFlag,
        // not its row index.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(data.skipFlag)
        }
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(skipFlag: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

}
