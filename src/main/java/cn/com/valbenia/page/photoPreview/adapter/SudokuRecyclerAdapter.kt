/*
 * Binds a list of image URL strings to RecyclerView rows inflated from item_recycler_sudoku. Each
 * URL is loaded into the row's image view with Glide, using one drawable as both placeholder and
 * error image. Tapping an image starts PhotoActivity with the whole list and the tapped position,
 * then calls the optional listener set through setOnItemClickLitener.
 */
package cn.com.valbenia.page.photoPreview.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.page.photoPreview.PhotoActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class SudokuRecyclerAdapter : RecyclerView.Adapter<SudokuRecyclerAdapter.ViewHolder> {
    var mContext: Context
    var dataList: ArrayList<String>

    constructor(mContext: Context, dataList: ArrayList<String>) {
        this.mContext = mContext
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_recycler_sudoku, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Hides rightView on every third item (positions 2, 5, 8 and so on, where position + 1
        // divides by 3) and shows it elsewhere; both branches are set because holders are reused.
        holder.itemView.findViewById<View>(R.id.rightView).visibility =
            if ((position + 1) % 3 == 0) View.GONE else View.VISIBLE
        val imageUrl = dataList[position]
        Glide.with(mContext).load(imageUrl).apply(
            RequestOptions().placeholder(R.drawable.pu_default_banner_image)
            .error(R.drawable.pu_default_banner_image))
            .into(holder.itemView.findViewById<ImageView>(R.id.mImageView))
        // Setting the listener on each bind replaces the old one, so a reused holder opens the
        // current position.
        holder.itemView.findViewById<ImageView>(R.id.mImageView).setOnClickListener {
            val intent = Intent(mContext, PhotoActivity::class.java)
            intent.putStringArrayListExtra("imageslist", dataList)
            intent.putExtra("images_position", position)
            mContext.startActivity(intent)
            // Runs after the activity is started; if no listener was set, nothing more happens.
            mOnItemClickLitener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    interface OnItemClickLitener {
        fun onItemClick(position: Int)
    }

    private var mOnItemClickLitener: OnItemClickLitener? = null

    fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener
    }
}
