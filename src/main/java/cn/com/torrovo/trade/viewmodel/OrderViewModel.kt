package cn.com.torrovo.trade.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.trade.data.AccountInfoItemBean
import cn.com.valbenia.trade.activity.NewOrderActivity

/**
 * State the orders tab shares with its pages: the product the lists are filtered by, the side a new
 * order starts with, and the account summary item the header shows.
 */
class OrderViewModel : BaseViewModel() {

    /** Symbol the open and pending lists start filtered by ("" for all). */
    var productName: String = ""

    /** The product chosen for a new order; pages that filter by symbol follow its changes. */
    var productData: ShareProductData? = null
        set(value) {
            field = value
            value?.let { productDataChangeLieData.value = it }
        }

    val productDataChangeLieData = MutableLiveData<ShareProductData>()

    /** "0" buy, "1" sell. */
    var tradeType: String = "0"

    val accountInfoItemLiveData = MutableLiveData<AccountInfoItemBean>()

    fun changeAccountInfoItem(item: AccountInfoItemBean) {
        accountInfoItemLiveData.value = item
    }

    companion object {
        /**
         * Opens the order screen for symbol with the given side ("0" buy, "1" sell); an empty
         * symbol lets the screen pick the first tradable product.
         */
        fun openOrder(
            activity: Activity,
            symbol: String,
            tradeType: String = "0",
            needCheck: Boolean = true,
            showOrderPage: Boolean = true,
            isTradeEnabled: Boolean = true,
        ) {
            val bundle = Bundle()
            if (symbol.isNotEmpty()) bundle.putString("product_name", symbol)
            bundle.putInt("trade_type", tradeType.toIntOrNull() ?: 0)
            activity.startActivity(Intent(activity, NewOrderActivity::class.java).putExtras(bundle))
        }
    }
}
