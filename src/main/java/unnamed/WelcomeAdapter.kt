/*
 * Binds a list of intro pages to a RecyclerView. onCreateViewHolder inflates one item layout per
 * holder, whose three views are looked up once. onBindViewHolder fills the title and detail from
 * the page at that position, and shows the image only when the page has an image resource.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.page.start.WelcomeBean

/**
 * Pages of the intro pager: each shows its title, detail and, when it has one, its image.
 */
class WelcomeAdapter(private val pages: List<WelcomeBean>) : RecyclerView.Adapter<WelcomeAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.tvTitle)
        val detail: TextView = view.findViewById(R.id.tvDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_welcome, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = pages[position]
        holder.title.text = page.title
        holder.detail.text = page.detail
        val imageRes = page.imageRes
        // A page without an image resource hides the view with GONE, so it takes no space. The
        // VISIBLE in the other branch is needed because a recycled holder may have been hidden by
        // an earlier page.
        if (imageRes != null) {
            holder.image.setImageResource(imageRes)
            holder.image.visibility = View.VISIBLE
        } else {
            holder.image.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = pages.size
}
