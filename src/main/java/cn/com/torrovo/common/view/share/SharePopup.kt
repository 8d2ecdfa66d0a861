/*
 * Fills a share card from one ShareContent and offers copying, sharing and account switching.
 * build constructs the popup, registers a dismiss callback and shows it through XPopup; onCreate
 * then binds each card view from content and hides views whose text comes out empty. chooseAccount
 * fetches another account's invitation and writes it into the same content object before redrawing
 * the QR code and invite code, so later copies and shares use the new link. shareCard renders the
 * card view to a PNG in the cache and hands it to the system chooser.
 */
package cn.com.torrovo.common.view.share

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.account.AccountTradeBean
import cn.com.valbenia.common.utils.BitmapUtil
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.launch
import unnamed.ImageLoader2
import unnamed.ShareContent
import java.io.File

/**
 * ShareManager's card in a bottom sheet: the card of the share type from its ShareContent, with the invitation's
 * QR code and invite code; the IB account the invitation is for, which the user may change when he has accounts;
 * copying the invitation link, or handing the card's picture and the link to the system share sheet.
 * function runs when the sheet closes.
 */
@SuppressLint("ViewConstructor")
class SharePopup(
    private val activity: AppCompatActivity,
    private val type: Int,
    private val account: String,
    private val model: ShareViewModel,
    private val content: ShareContent,
    private val isIbAccountVisible: Boolean,
    private val accountList: List<AccountTradeBean>?,
) : BottomPopupView(activity) {

    companion object {
        /**
         * The popup is shown before it is returned. function runs on each dismissal, including the
         * one shareCard triggers after sharing.
         */
        fun build(
            activity: AppCompatActivity,
            type: Int,
            account: String,
            model: ShareViewModel,
            content: ShareContent,
            isIbAccountVisible: Boolean,
            accountList: List<AccountTradeBean>?,
            function: (() -> Unit)?,
        ): SharePopup {
            val popup = SharePopup(activity, type, account, model, content, isIbAccountVisible, accountList)
            XPopup.Builder(activity).setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    function?.invoke()
                }
            }).asCustom(popup).show()
            return popup
        }
    }

    /**
     * The layout whose views onCreate and the helpers look up by id.
     */
    override fun getImplLayoutId(): Int = R.layout.popup_share

    override fun onCreate() {
        val view = popupImplView
        // Picture precedence is bitmap, then screenshot, then activityPic; when all three are
        // null, the picture view is hidden.
        val picture: Any? = content.bitmap ?: content.screenshot ?: content.activityPic
        view.findViewById<ImageView>(R.id.ivSharePicture).apply {
            visibility = if (picture == null) View.GONE else View.VISIBLE
            // A Bitmap is set directly; any other value goes to ImageLoader2 to load into this
            // view.
            if (picture is Bitmap) setImageBitmap(picture) else ImageLoader2.loadImage(activity, picture, this)
        }
        // The strategy and profit-rate shares hand the avatar as shareTitle and the name as shareSubtitle.
        val avatarTitle = content.type == 4098 || content.type == 4102
        // The avatar view is shown only for the two avatar types; otherwise it is hidden and
        // nothing is loaded.
        view.findViewById<ImageView>(R.id.ivShareAvatar).apply {
            visibility = if (avatarTitle) View.VISIBLE else View.GONE
            if (avatarTitle) ImageLoader2.loadImage(activity, content.shareTitle, this)
        }
        // An explicit title wins; otherwise avatar types take the name from shareSubtitle and all
        // others take shareTitle.
        val title = content.title ?: if (avatarTitle) content.shareSubtitle else content.shareTitle
        // Nulls drop out before joining. For example, a subtitle "A", no shareDetail and dateRange
        // "B" give "A · B".
        val subtitle = if (avatarTitle) listOfNotNull(content.shareExtra, content.shareDetail)
        else listOfNotNull(content.subtitle ?: content.shareSubtitle, content.shareDetail)
        setText(view, R.id.tvShareTitle, title)
        setText(view, R.id.tvShareSubtitle, (subtitle + listOfNotNull(content.dateRange)).joinToString(" · "))
        view.findViewById<TextView>(R.id.tvShareProfit).apply {
            // Value and rate are joined by two spaces; with both null the text is empty, and the
            // next steps hide the view.
            text = listOfNotNull(content.profitValue, content.profitRate).joinToString("  ")
            setTextColor(content.profitColor)
            visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tvShareDetail).text = detail()
        showInvitation()

        view.findViewById<TextView>(R.id.tvShareAccount).apply {
            visibility = if (isIbAccountVisible) View.VISIBLE else View.GONE
            // The account code shows as empty when null; chooseAccount rewrites this text after a
            // successful switch.
            text = "${context.getString(R.string.account)}: ${content.accountCd.orEmpty()}"
            setOnClickListener { chooseAccount() }
        }
        view.findViewById<View>(R.id.tvShareCopyLink).setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies an empty string when no refereeUrl is set, and the success toast shows either
            // way.
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", content.refereeUrl.orEmpty()))
            ToastUtils.showToast(context.getString(R.string.success))
        }
        view.findViewById<View>(R.id.tvShareMore).setOnClickListener { shareCard() }
        view.findViewById<View>(R.id.tvShareCancel).setOnClickListener { dismiss() }
    }

    /**
     * Hides the view on null or empty text, so the card closes up around missing parts.
     */
    private fun setText(view: View, id: Int, text: String?) {
        view.findViewById<TextView>(id).apply {
            this.text = text
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** The type's own figures, one a line, each in its colour if it has one; an order's content is its direction ("1" sells). */
    private fun detail(): CharSequence {
        // Order types turn content into Sell for "1" and Buy for any other value; other types show
        // content as it is.
        val order = content.type == 4099 || content.type == 4100
        // Each pair is one line and its colour, where colour 0 means no colour span.
        val lines = mutableListOf<Pair<String?, Int>>(
            (if (order) context.getString(if (content.content == "1") R.string.sell else R.string.buy) else content.content) to 0,
            content.priceText to 0,
            content.profitLossTitle to 0,
            content.closedDate to 0,
            content.returnRate to content.returnRateColor,
            content.returnYtd?.let { "${context.getString(R.string.return_ytd)} $it" } to content.returnYtdColor,
            content.maxMonthlyReturn to content.maxMonthlyReturnColor,
            content.totalCopiers?.let { "${context.getString(R.string.copiers)} ${content.currentCopiers.orEmpty()} / $it" } to 0,
            content.totalTrades?.let { "${context.getString(R.string.total_trades)} $it" } to 0,
            content.winRate?.let { "${context.getString(R.string.win_rate)} $it" } to content.winRateColor,
        )
        // Product pairs come after the fixed figures and before the footer, one line each, with
        // two spaces between the two halves.
        content.productPairs?.forEach { lines.add("${it.first}  ${it.second}" to 0) }
        lines.add(content.footerText to 0)
        val text = SpannableStringBuilder()
        // Null or empty lines are skipped, so no blank lines appear; a newline is added only
        // between kept lines.
        lines.filterNot { it.first.isNullOrEmpty() }.forEach { (line, color) ->
            if (text.isNotEmpty()) text.append("\n")
            // start marks where this line begins so the span colours only this line. For example,
            // after "Buy\n" (4 characters), a 5-character line spans 4 to 9.
            val start = text.length
            text.append(line)
            if (color != 0) text.setSpan(ForegroundColorSpan(color), start, text.length, 0)
        }
        return text
    }

    private fun showInvitation() {
        // Reads qrcodeUrl and inviteCode from content on each call, so calling it after
        // chooseAccount shows the new invitation.
        ImageLoader2.loadImage(activity, content.qrcodeUrl, popupImplView.findViewById(R.id.ivShareQrCode))
        setText(popupImplView, R.id.tvShareInviteCode, content.inviteCode)
    }

    /**
     * Picks the IB account the invitation is for and loads its invitation; the card takes the account once its
     * invitation has loaded. The pick and its invitation are kept for the next share unless this share was for an
     * account of its own.
     */
    private fun chooseAccount() {
        // One item per account, with null codes shown as empty; a null list gives a dialog with no
        // items.
        val codes = accountList.orEmpty().map { it.acountCd.orEmpty() }
        AlertDialog.Builder(activity).setItems(codes.toTypedArray()) { _, which ->
            val chosen = codes[which]
            activity.lifecycleScope.launch {
                // A thrown error or a null payload ends the pick without any change to the card or
                // the stored choice.
                val info = runCatching { model.getRefereeInfoIB(chosen, type)?.obj }.getOrNull() ?: return@launch
                // A blank account means this share used the last chosen IB account, so the pick
                // and its invitation JSON are stored for the next share.
                if (account.isBlank()) {
                    SpManager.setInvitationLastSelectAccount(chosen)
                    SpManager.setRefereesInfoIb(GsonUtil.toJson(info))
                }
                // Updated only after a successful fetch, so the account shown always matches the
                // invitation on the card.
                content.accountCd = chosen
                popupImplView.findViewById<TextView>(R.id.tvShareAccount).text = "${context.getString(R.string.account)}: $chosen"
                // These writes land in the ShareContent passed to the constructor, so whoever
                // holds that object sees the new invitation too.
                content.qrcodeUrl = info.qrcodeUrl
                content.inviteCode = info.inviteCode
                content.refereeUrl = info.refereeUrl
                showInvitation()
            }
        }.show()
    }

    /** The card as a picture in the app's cache, shared with the invitation link. */
    private fun shareCard() {
        val card = popupImplView.findViewById<View>(R.id.llShareCard)
        // One fixed file name in the cache, overwritten by every share.
        val file = File(activity.cacheDir, "share_card.png")
        // Renders the card view as a PNG and closes the stream; the quality of 100 has no effect
        // on lossless PNG.
        file.outputStream().use { BitmapUtil.loadBitmapFromView(card)?.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // getUriForFile throws unless this authority matches a FileProvider configured for the
        // cache directory.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".installapkdemo", file)
        val share = Intent(Intent.ACTION_SEND).setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, content.refereeUrl)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)))
        // Closing the sheet also runs the dismiss callback registered in build.
        dismiss()
    }
}
