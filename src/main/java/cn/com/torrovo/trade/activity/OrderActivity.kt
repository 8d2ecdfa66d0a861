package cn.com.torrovo.trade.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.com.valbenia.trade.activity.NewOrderActivity

/**
 * The newer version's opener of the order screen. The screen is the built
 * cn.com.valbenia.trade.activity.NewOrderActivity: the symbol ("param_product_name"), the direction
 * ("param_order_type", cmd "0" buy, "1" sell) and the lots ("param_order_volume") go to the keys it
 * reads.
 */
class OrderActivity private constructor() {

    companion object {

        @JvmStatic
        fun open(context: Context?, bundle: Bundle?) {
            context ?: return
            val extras = Bundle().apply {
                bundle?.getString("param_product_name")?.let { putString("product_name", it) }
                putInt("trade_type", bundle?.getString("param_order_type")?.toIntOrNull() ?: 0)
                putString("product_volume", bundle?.getString("param_order_volume").orEmpty())
            }
            val intent = Intent(context, NewOrderActivity::class.java).putExtras(extras)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
