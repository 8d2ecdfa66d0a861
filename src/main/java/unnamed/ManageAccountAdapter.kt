/*
 * Binds account cards in a multi-type list: the item type of each AccountTradeBean picks one of
 * the registered layouts, and convert fills that card. Type 1 cards get the full treatment: type
 * badge, nickname, account number, amount, a block of figures from getDetailData(), an upgrade
 * link, archived styling and an expandable info panel. Type 3 cards only get a selected-or-not
 * background. Two string flags on the bean, getEquitySuccess() and getSecondSuccess(), choose
 * between real values, "-" and "..." placeholders. The selected account number is read from
 * UserSession once and compared with each item's getAcountCd().
 */
package unnamed

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.account.AccountTradeBean

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 1:正在运行中的真实账户 2:正在申请中的真实账户 3:已开通的虚拟账户
 */

abstract class ManageAccountAdapter:
    BaseMultiItemQuickAdapter<AccountTradeBean, BaseViewHolder>() {
    /**
     * Lazy, so UserSession.accountCd is read on the first bind only; a later change of the
     * selected account is not seen by this adapter instance.
     */
    private val selectedAccountCd by lazy {
        UserSession.accountCd
    }

    /**
     * Layouts are keyed by the same item-type numbers that convert switches on, so the two places
     * must stay in step; only the view ids listed in addChildClickViewIds are reported to the
     * adapter's child-click listeners.
     */
    init {
        addItemType(1, R.layout.item_manage_account_live_normal)
        addItemType(2, R.layout.item_manage_account_live_applying)
        addItemType(3, R.layout.item_manage_account_live_virtual_mt5)
        addChildClickViewIds(
            R.id.tvSetupNow,
            R.id.llExt,
            R.id.linearLayout,
            R.id.ivClose,
            R.id.ivSave,
            R.id.tvLiveUpgrade
        )
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so each view a branch sets is set
     * again on every pass.
     */
    override fun convert(holder: BaseViewHolder, item: AccountTradeBean) {
            when (holder.itemViewType) {
                // Type 1 card; the badge text and background set first are overwritten later if
                // the item is archived.
                1 -> {
                holder.setText(
                    R.id.tvAccountType,
                    context.getString(R.string.live)
                )
                holder.setVisible(R.id.tvAccountType, true)
                holder.setBackgroundResource(
                    R.id.tvAccountType,
                    R.drawable.shape_c00c79c_r100
                )
                // The nickname editor is hidden and the name row is shown on every type-1 bind.
                holder.setGone(R.id.llEditNick, true)
                holder.setVisible(R.id.linearLayout, true)
                // A null or empty nickname falls back to the set-account-name prompt.
                holder.setText(
                    R.id.tvAccountName,
                    if (item.getNickName().isNullOrEmpty()) context
                        .getString(R.string.set_account_name) else item.getNickName()
                )
                holder.setText(
                    R.id.tvReadOnly,
                    "(" + context.getString(R.string.read_only) + ")"
                )
                // The read-only tag shows only when k() returns true; null detail data, or a false
                // or null k(), hides it.
                holder.setGone(
                    R.id.tvReadOnly,
                    item.getDetailData()?.k() != true
                )
                // 账户号
                holder.setText(R.id.tvAccountNo, item.getAcountCd())
                // 账户金额
                holder.setText(
                    R.id.tvAccountAmount,
                    if (item.getEquitySuccess() == "1") {
                        // Reached only when getEquitySuccess() is "1": d() is formatted with
                        // formatByCurrencyRounded, and NumberUtil.orDefault covers a null b(). A
                        // null d() or null detail data leaves the text null. A flag of "2" shows
                        // "-", and any other flag, including null, shows "...".
                        item.getDetailData()?.d()?.let {
                            DecimalFormatUtils.formatByCurrencyRounded(
                                it,
                                NumberUtil.orDefault(item.getDetailData()?.b())
                            )
                        }
                    } else if (item.getEquitySuccess() == "2") "-" else "..."
                )
                // 账户币种
                holder.setText(
                    R.id.tvAccountAmountUnit,
                    if (item.getEquitySuccess() == "1") {
                        // The unit follows the same flag, showing b() only on "1". With "2" the
                        // amount reads "-" and the unit is empty.
                        NumberUtil.orDefault(item.getDetailData()?.b())
                    } else {
                        ""
                    }
                )
                // 重置
                holder.setGone(R.id.tvReset, true)
                // Both reset views are hidden for every type-1 card.
                holder.setGone(R.id.tvDemoReset, true)
                // 当前账户为选中账户时，背景不同
                holder.setBackgroundResource(
                    R.id.clAccountCard,
                    if (selectedAccountCd == item.getAcountCd())
                        R.drawable.draw_shape_stroke_c1e1e1e_cebffffff_r10
                    else
                        R.drawable.draw_shape_stroke_c331e1e1e_c33ffffff_r10
                )
                // getSecondSuccess() drives the detail figures in the same way as the equity flag.
                // "1" fills them from getDetailData(), "2" shows "-", and anything else shows
                // "...". In both placeholder cases the upgrade link is hidden.
                when (item.getSecondSuccess()) {
                    "1" -> {
                        val data = item.getDetailData()
                        // j() is formatted to scale 2 with "%" appended; a null j() or null detail
                        // data gives "-".
                        holder.setText(
                            R.id.tvWinRateNum,
                            data?.j()
                                ?.let { DecimalFormatUtils.formatWithScaleMode(it, 2) + "%" } ?: "-"
                        )
                        // The e() amount is formatted with b(), then b() is appended after a
                        // space. The combined text goes through TextHelper.cleanText with " " as
                        // the second argument.
                        holder.setText(
                            R.id.tvFreeMarginNum,
                            TextHelper.cleanText(
                                "${
                                    DecimalFormatUtils.formatByCurrencyRounded(
                                        data?.e().orEmpty(),
                                        data?.b().orEmpty()
                                    )
                                } ${data?.b()}", " "
                            )
                        )
                        // Built the same way as the free-margin text, but from i().
                        holder.setText(
                            R.id.tvProfitNum,
                            TextHelper.cleanText(
                                "${
                                    DecimalFormatUtils.formatByCurrencyRounded(
                                        data?.i().orEmpty(),
                                        data?.b().orEmpty()
                                    )
                                } ${data?.b()}", " "
                            )
                        )
                        // Both values go through parseDoubleOrDefault, and the margin level shows
                        // "---" whenever the parsed values are equal. For example, e() and d()
                        // both "250.00" give "---". Both null also fall to the same default and
                        // give "---".
                        val freeMargin = DecimalFormatUtils.parseDoubleOrDefault(data?.e())
                        val equity = DecimalFormatUtils.parseDoubleOrDefault(data?.d())
                        holder.setText(
                            R.id.tvMarginLevelNum, if (freeMargin == equity)
                                "---"
                            else {
                                // For unequal values, h() is shown at scale 2 with "%" appended,
                                // or "-" when h() is null.
                                data?.h()
                                    ?.let {
                                        DecimalFormatUtils.formatWithScaleMode(
                                            it,
                                            2
                                        ) + "%"
                                    } ?: "-"
                            }
                        )
                        // f() is used only when it is not blank. Null, empty or whitespace-only
                        // values become "", which still fills the last_log_in_x template.
                        val loginDataValue = if (!data?.f().isNullOrBlank()) {
                            data?.f().orEmpty()
                        } else {
                            ""
                        }
                        holder.setText(
                            R.id.tvLoginTime,
                            context.getString(R.string.last_log_in_x, loginDataValue)
                        )
                        // a() is shown as is, or "-" when it is null.
                        holder.setText(R.id.tvTypeNum, data?.a() ?: "-")
                        // g() is shown as a ratio: a value of 500 gives "500:1", and null gives
                        // "-".
                        holder.setText(R.id.tvLeverageNum, data?.g()?.let { "$it:1" } ?: "-")
                        // The upgrade link appears only when c() is exactly true and the stored
                        // supervise number is "1" or "14". Each of those values puts its own name
                        // into upgrade_to_x. Any other supervise value, or a false or null c(),
                        // hides the link.
                        if (true == data?.c()) {
                            holder.setGone(R.id.tvLiveUpgrade, false)
                            val supervise = SpManager.getSuperviseNum("")
                            if (supervise == "1") {
                                holder.setText(
                                    R.id.tvLiveUpgrade,
                                    context.getString(R.string.upgrade_to_x, "Raw Premium")
                                )
                            } else if (supervise == "14") {
                                holder.setText(
                                    R.id.tvLiveUpgrade,
                                    context.getString(R.string.upgrade_to_x, "Pro ECN")
                                )
                            } else {
                                holder.setGone(R.id.tvLiveUpgrade, true)
                            }
                        } else {
                            holder.setGone(R.id.tvLiveUpgrade, true)
                        }
                    }

                    "2" -> {
                        // Flag "2": every figure becomes "-", and the login line keeps its
                        // template with an empty value.
                        holder.setText(R.id.tvWinRateNum, "-")
                        holder.setText(R.id.tvFreeMarginNum, "-")
                        holder.setText(R.id.tvProfitNum, "-")
                        holder.setText(R.id.tvMarginLevelNum, "-")
                        holder.setText(R.id.tvTypeNum, "-")
                        holder.setText(R.id.tvLeverageNum, "-")
                        holder.setText(
                            R.id.tvLoginTime,
                            context.getString(R.string.last_log_in_x, "")
                        )
                        holder.setGone(R.id.tvLiveUpgrade, true)
                    }

                    else -> {
                        // Any other flag, including null, shows "..." in every figure, with the
                        // same empty login line.
                        holder.setText(R.id.tvWinRateNum, "...")
                        holder.setText(R.id.tvFreeMarginNum, "...")
                        holder.setText(R.id.tvProfitNum, "...")
                        holder.setText(R.id.tvMarginLevelNum, "...")
                        holder.setText(R.id.tvTypeNum, "...")
                        holder.setText(R.id.tvLeverageNum, "...")
                        holder.setText(
                            R.id.tvLoginTime,
                            context.getString(R.string.last_log_in_x, "")
                        )
                        holder.setGone(R.id.tvLiveUpgrade, true)
                    }
                }

                // Archived styling runs after the selection background, so it overrides it: an
                // archived card always gets the unselected stroke, even when it is the selected
                // account. Only isArchive() == true enters the block; false and null skip it.
                if (item.isArchive() == true) {
                    // A theme attribute, resolved to a concrete colour through
                    // ThemeColorUtil.getThemeColor for each view.
                    val color = R.attr.color_c731e1e1e_c61ffffff
                    holder.setBackgroundResource(
                        R.id.clAccountCard,
                        R.drawable.draw_shape_stroke_c331e1e1e_c33ffffff_r10
                    )
                    holder.setTextColor(
                        R.id.tvAccountName,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvAccountNo,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvAccountAmount,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvAccountAmountUnit,
                        ThemeColorUtil.getThemeColor(context, color)
                    )

                    holder.setTextColor(
                        R.id.tvWinRate,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvWinRateNum,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvFreeMargin,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvFreeMarginNum,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvMarginLevel,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvMarginLevelNum,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvProfit,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvProfitNum,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvLoginTime,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvType,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvTypeNum,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvLeverage,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    holder.setTextColor(
                        R.id.tvLeverageNum,
                        ThemeColorUtil.getThemeColor(context, color)
                    )
                    // The archived badge text and shape replace the live badge set at the top of
                    // this branch.
                    holder.setText(
                        R.id.tvAccountType,
                        context.resources.getString(R.string.archived)
                    )
                    holder.setBackgroundResource(
                        R.id.tvAccountType,
                        R.drawable.draw_shape_c731e1e1e_c61ffffff_r100
                    )
                    // The row arrow switches to the archived-colour variant.
                    holder.setImageResource(
                        R.id.ivArrow,
                        R.drawable.draw_bitmap2_arrow_end10x10_c731e1e1e_c61ffffff
                    )
                }

                val clAccountInfo = holder.getView<ConstraintLayout>(R.id.clAccountInfo)
                val ivExtent = holder.getView<ImageView>(R.id.ivExtent)
                // Visibility is changed only when it differs from the wanted state. The ivExtent
                // arrow is set on every bind. The arrow colour follows the
                // archived state.
                if (item.getShowAccountInfo()) {
                    if (clAccountInfo.visibility == View.GONE) {
                        clAccountInfo.visibility = View.VISIBLE
                    }
                        holder.setImageResource(
                            R.id.ivExtent,
                            if (item.isArchive() == true) R.drawable.draw_bitmap2_arrow_top10x10_c731e1e1e_c61ffffff else R.drawable.draw_bitmap2_arrow_top10x10_c1e1e1e_cebffffff
                        )
                } else {
                    if (clAccountInfo.visibility == View.VISIBLE) {
                        clAccountInfo.visibility = View.GONE
                    }
                        holder.setImageResource(
                            R.id.ivExtent,
                            if (item.isArchive() == true) R.drawable.draw_bitmap2_arrow_bottom10x10_c731e1e1e_c61ffffff else R.drawable.draw_bitmap2_arrow_bottom10x10_c1e1e1e_cebffffff
                        )
                }
            }

            // Type 3 cards only get the selected-or-unselected background, using the same
            // account-number comparison as type 1 and without the archived override.
            3 -> holder.setBackgroundResource(
                R.id.clAccountCard,
                if (selectedAccountCd == item.getAcountCd())
                    R.drawable.draw_shape_stroke_c1e1e1e_cebffffff_r10
                else
                    R.drawable.draw_shape_stroke_c331e1e1e_c33ffffff_r10
            )
        }
    }
}
