/*
 * Shows a bottom sheet with a product's current bid, its change, and its percentage change against
 * yesterday's, the week's and the month's close, plus three hour, day and month range bars. The
 * product is fixed at construction through Builder. bindPriceChange stores a ChartPriceChange and
 * sets each bar's low and high. refreshPrices then fills the texts and colours from productData
 * and that stored object. The rate and bar-position part only runs after bindPriceChange has
 * stored a non-null bean, and the whole refresh waits for isContentReady.
 */
package cn.com.torrovo.trade.kchart.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.databinding.DialogBottomKLinePriceChangeBinding
import cn.com.torrovo.trade.bean.kchart.ChartPriceChange
import cn.com.torrovo.util.widget.dialog.base.BottomDialog
import unnamed.BaseDialog
import unnamed.DecimalFormatUtils
import unnamed.NumberUtil
import unnamed.PopupBuilder
import unnamed.ThemeColorUtil

@SuppressLint("ViewConstructor")
class BottomKLinePriceChangeDialog private constructor(
    context: Context,
    private val productData: ShareProductData?,
) : BottomDialog<DialogBottomKLinePriceChangeBinding>(context, DialogBottomKLinePriceChangeBinding::inflate) {
    /**
     * Stays null until bindPriceChange receives a non-null bean; while null, refreshPrices leaves
     * the three rate texts and the bars' current price untouched.
     */
    private var priceChange: ChartPriceChange? = null

    override fun initView() {
        super.initView()
        // Unit labels are set once here, so bindPriceChange only needs to change digits and
        // ranges.
        mContentBinding.hourChangeBar.setUnit("1h")
        mContentBinding.dayChangeBar.setUnit("1D")
        mContentBinding.monthChangeBar.setUnit("1M")
    }

    /**
     * A null bean returns early and keeps the previously stored priceChange and bar ranges; the
     * method does not refresh any text, so callers follow it with refreshPrices.
     */
    fun bindPriceChange(priceBean: ChartPriceChange?) {
        if (priceBean == null) {
            return
        }
        this.priceChange = priceBean
        mContentBinding.run {
            // The same digit value is set on all three bars; 3 is passed as the fallback for a
            // missing product or digits value.
            hourChangeBar.digit = NumberUtil.getIntOrDefault(productData?.digits, 3)
            // A low or high that parseFloatOrDefault cannot read becomes 0f, so the bar range then
            // starts or ends at zero.
            hourChangeBar.min =
                DecimalFormatUtils.parseFloatOrDefault(priceBean.hourLow, 0f)
            hourChangeBar.max =
                DecimalFormatUtils.parseFloatOrDefault(priceBean.hourHigh, 0f)

            dayChangeBar.digit = NumberUtil.getIntOrDefault(productData?.digits, 3)
            dayChangeBar.min =
                DecimalFormatUtils.parseFloatOrDefault(priceBean.dayLow, 0f)
            dayChangeBar.max =
                DecimalFormatUtils.parseFloatOrDefault(priceBean.dayHigh, 0f)

            monthChangeBar.digit = NumberUtil.getIntOrDefault(productData?.digits, 3)
            monthChangeBar.min =
                DecimalFormatUtils.parseFloatOrDefault(priceBean.monthLow, 0f)
            monthChangeBar.max =
                DecimalFormatUtils.parseFloatOrDefault(priceBean.monthHigh, 0f)
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshPrices() {
        // Skips the refresh before the content binding is ready, so early price pushes are dropped
        // rather than written to views.
        if (!isContentReady) return
        mContentBinding.run {
            productData?.also {
                // A product whose bidUI is the single-dash placeholder is shown as a double dash.
                tvBid.text = if (it.bidUI == "-") {
                    "--"
                } else {
                    it.bidUI
                }

                // Only a strictly positive rose gets a plus sign; a rose of 0 is shown with no
                // sign.
                val roseUIFlag = if (it.rose > 0) {
                    "+"
                } else {
                    ""
                }
                tvRose.text = "(${roseUIFlag}${it.roseUI}%)"

                val diff = it.diff
                val diffUIFlag = if (diff > 0) {
                    "+"
                } else {
                    ""
                }
                tvDiff.text = diffUIFlag + it.diffUI
                // Colour follows the sign of diff: below zero uses cf44040, and zero or above uses
                // c00c79c. So a zero diff gets the positive colour but no plus sign, because the
                // sign check above is strictly greater than zero.
                if (diff < 0) {
                    tvDiff.setTextColor(ContextCompat.getColor(context, R.color.cf44040))
                    tvRose.setTextColor(ContextCompat.getColor(context, R.color.cf44040))
                } else {
                    tvDiff.setTextColor(ContextCompat.getColor(context, R.color.c00c79c))
                    tvRose.setTextColor(ContextCompat.getColor(context, R.color.c00c79c))
                }
            }

            // productBid falls back to 0F when there is no product or its bid is unreadable, and
            // that value drives all three rates and bars below.
            priceChange?.also { priceChange ->
                val productBid = NumberUtil
                    .getFloatOrDefault(productData?.bid, 0F)

                // Day
                val fixedYesterdayClose = DecimalFormatUtils
                    .parseDoubleOrDefault(priceChange.yesterdayClose, -1.0)
                // -1.0 is the parse fallback, so a missing or unreadable yesterdayClose shows a
                // double dash in the theme text colour instead of a rate.
                if (fixedYesterdayClose == -1.0) {
                    tvDayRate.text = "--"
                    tvDayRate.setTextColor(
                        ThemeColorUtil.getThemeColor(
                            context, R.attr.color_c1e1e1e_cebffffff
                        )
                    )
                } else {
                    // Example: bid 105 and yesterdayClose 100 give a diff of 5. That becomes 5 /
                    // 100 * 100 = 5.0, passed to formatNumber with 2 and true, and the result is
                    // shown with a plus in front and a percent sign after.
                    val diffYesterday =
                        productBid - fixedYesterdayClose
                    // Unlike rose and diff above, this check is greater-or-equal, so an unchanged
                    // price shows a plus sign.
                    val diffYesterdayFlag = if (diffYesterday >= 0) {
                        "+"
                    } else {
                        ""
                    }
                    tvDayRate.text = "$diffYesterdayFlag${
                        DecimalFormatUtils.formatNumber(
                            diffYesterday / fixedYesterdayClose * 100,
                            2,
                            true
                        )
                    }%"
                    if (diffYesterday < 0) {
                        tvDayRate.setTextColor(ContextCompat.getColor(context, R.color.cf44040))
                    } else {
                        tvDayRate.setTextColor(ContextCompat.getColor(context, R.color.c00c79c))
                    }
                }

                // Week
                val weekClose = DecimalFormatUtils
                    .parseDoubleOrDefault(priceChange.weekClose, -1.0)
                // Same scheme as the day rate: the -1.0 fallback shows a double dash, otherwise it
                // shows the percentage change from weekClose.
                if (weekClose == -1.0) {
                    tvWeekRate.text = "--"
                    tvWeekRate.setTextColor(
                        ThemeColorUtil.getThemeColor(
                            context, R.attr.color_c1e1e1e_cebffffff
                        )
                    )
                } else {
                    val diffWeek = productBid - weekClose
                    val diffWeekFlag = if (diffWeek >= 0) {
                        "+"
                    } else {
                        ""
                    }
                    tvWeekRate.text = "$diffWeekFlag${
                        DecimalFormatUtils.formatNumber(
                            diffWeek / weekClose * 100,
                            2,
                            true
                        )
                    }%"
                    if (diffWeek < 0) {
                        tvWeekRate.setTextColor(ContextCompat.getColor(context, R.color.cf44040))
                    } else {
                        tvWeekRate.setTextColor(ContextCompat.getColor(context, R.color.c00c79c))
                    }
                }

                // Month
                val monthClose = DecimalFormatUtils
                    .parseDoubleOrDefault(priceChange.monthClose, -1.0)
                // Same scheme again, for monthClose.
                if (monthClose == -1.0) {
                    tvMonthRate.text = "--"
                    tvMonthRate.setTextColor(
                        ThemeColorUtil.getThemeColor(
                            context, R.attr.color_c1e1e1e_cebffffff
                        )
                    )
                } else {
                    val diffMonth = productBid - monthClose
                    val diffMonthFlag = if (diffMonth >= 0) {
                        "+"
                    } else {
                        ""
                    }
                    tvMonthRate.text = "$diffMonthFlag${
                        DecimalFormatUtils.formatNumber(
                            diffMonth / monthClose * 100,
                            2,
                            true
                        )
                    }%"
                    if (diffMonth < 0) {
                        tvMonthRate.setTextColor(ContextCompat.getColor(context, R.color.cf44040))
                    } else {
                        tvMonthRate.setTextColor(ContextCompat.getColor(context, R.color.c00c79c))
                    }
                }
                // All three bars get the same bid; its position within each bar depends on the min
                // and max set in bindPriceChange.
                hourChangeBar.setCurrentPrice(productBid)
                dayChangeBar.setCurrentPrice(productBid)
                monthChangeBar.setCurrentPrice(productBid)
            }
        }
    }

    /**
     * Call setProductData before build, because createDialog hands the stored product to the private
     * constructor. Later calls don't reach a dialog that already exists.
     */
    class Builder(activity: Activity) : PopupBuilder(activity) {
        /**
         * Held until build; createDialog reads it once, when the dialog is constructed.
         */
        private var productData: ShareProductData? = null

        override fun build(): BottomKLinePriceChangeDialog {
            // The cast holds because createDialog always returns this class.
            return super.build() as BottomKLinePriceChangeDialog
        }

        /**
         * Passes whatever productData is set at this moment into the private constructor.
         */
        override fun createDialog(context: Context): BaseDialog {
            return BottomKLinePriceChangeDialog(context, productData)
        }

        /**
         * Returns the builder itself so the call can be chained before build.
         */
        fun setProductData(data: ShareProductData?) = apply {
            this.productData = data
        }
    }
}
