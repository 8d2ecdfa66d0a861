package unnamed

import android.view.View
import android.widget.TextView
import cn.com.torrovo.R
import cn.com.torrovo.data.account.PrimaryDependOnLevel
import cn.com.valbenia.profile.activity.authentication.AuthenticationActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The rows of the verification centre: each level with its status (verified, under review, rejected
 * or unverified, coloured as the older centre colours them) and, while it can still be handed in
 * (not submitted, rejected, to resubmit), a Verify button. The button gives the listener the row's
 * level and the level of the row after it (null on the last row).
 */
class KycAuthAdapter : BaseQuickAdapter<PrimaryDependOnLevel, BaseViewHolder>(R.layout.item_kyc_auth) {

    private var onLevelClick: ((Int?, Int?) -> Unit)? = null

    fun setOnLevelClickListener(listener: (level: Int?, nextLevel: Int?) -> Unit) {
        onLevelClick = listener
    }

    override fun getItemId(position: Int): Long = getItem(position).level?.toLong() ?: position.toLong()

    override fun convert(holder: BaseViewHolder, item: PrimaryDependOnLevel) {
        holder.setText(R.id.tvLevel, context.getString(R.string.kyc_level, item.level ?: 0))
        val (text, color) = when (item.status) {
            AuthenticationActivity.Type_Completed -> R.string.verified to "green"
            AuthenticationActivity.Type_Submitted, AuthenticationActivity.Type_Pending -> R.string.under_review to "orange"
            AuthenticationActivity.Type_Rejected, AuthenticationActivity.Type_ReAudit -> R.string.rejected to "Rejected"
            else -> R.string.unverified to "grey"
        }
        val status = holder.getView<TextView>(R.id.tvStatus)
        AuthenticationActivity.setStatusText(status, context.getString(text))
        AuthenticationActivity.setStatusColor(status, color)
        val verify = holder.getView<View>(R.id.tvVerify)
        verify.visibility = if (color == "grey" || color == "Rejected") View.VISIBLE else View.GONE
        verify.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position == -1) return@setOnClickListener
            onLevelClick?.invoke(getItem(position).level, data.getOrNull(position + 1)?.level)
        }
    }
}
