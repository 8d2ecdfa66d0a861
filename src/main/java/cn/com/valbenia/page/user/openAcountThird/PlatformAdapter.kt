/*
 * Shows platform entries as images, loading for each row either its selected or unselected image
 * URL depending on the entry's isSelected flag. Taps are reported by position to
 * OnPlatformItemSelected. The adapter never changes isSelected or listData itself, so the
 * highlighted image only changes after the caller updates the data and rebinds the rows.
 */
package cn.com.valbenia.page.user.openAcountThird

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.page.user.openSameNameAccount.bean.ListImage
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoObj

import com.bumptech.glide.Glide

class PlatformAdapter(
    var context: Context,
    var listData: List<SameNameAcountInfoObj>,
    var listener: OnPlatformItemSelected
) : RecyclerView.Adapter<PlatformAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformAdapter.ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_account_or_platform, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlatformAdapter.ViewHolder, position: Int) {
        val platformObj = listData[position]
        var selectImg = ""
        var selectedImg = ""
        // Throws if listImage is null; if several images share a type, the last one in the list
        // wins.
        val listImg: List<ListImage> = platformObj.listImage!!
        // imgType 1 is the selected-state image, 0 the unselected one
        listImg.forEach {
            if (it.imgType == 1) {
                selectedImg = it.imgUrl ?: ""
            }
            if (it.imgType == 0) {
                selectImg = it.imgUrl ?: ""
            }
        }

        Glide.with(context)
            .load(if (platformObj.isSelected) selectedImg else selectImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivItem))
        // The position is captured at bind time, so it is stale if items shift without a rebind.
        holder.itemView.setOnClickListener {
            listener.onSelected(position)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    interface OnPlatformItemSelected {
        fun onSelected(position: Int)
    }
}
