/*
 * Shows the outcome of an order, with the result text, symbol, volume, trade type and order number
 * taken from the intent extras. Tapping the check-order button or pressing back sets backMode to
 * "Close". When finish runs in that mode, it posts Constants.TAB_TO_HISTORY_ORDER on the default
 * EventBus before closing. A finish from anywhere else leaves backMode at "None" and posts
 * nothing.
 */
package cn.com.valbenia.trade.activity

import android.os.Bundle
import android.view.View

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity

import kotlinx.android.synthetic.main.activity_result_order.*

import org.greenrobot.eventbus.EventBus

class ResultOrderActivity: BaseActivity() {

    private var title:String = ""
    private var text:String = ""
    private var symbol:String = ""
    private var volume:String = ""
    private var type:String = ""
    private var orderNo:String = ""

    /**
     * Stays "None" unless the user leaves through the button or the back key.
     */
    private var backMode = "None"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result_order)
    }

    override fun initParam() {
        super.initParam()
        // Missing extras, or a missing extras bundle, become empty strings. The symbol is read
        // from the "name" key.
        this.title = intent.extras?.getString("title") ?: ""
        this.text = intent.extras?.getString("text") ?: ""
        this.symbol = intent.extras?.getString("name") ?: ""
        this.volume = intent.extras?.getString("volume") ?: ""
        this.type = intent.extras?.getString("type") ?: ""
        this.orderNo = intent.extras?.getString("orderNo") ?: ""
    }

    override fun initView() {
        super.initView()

        tvResult.text = text
        tvSymbolValue.text = symbol
        tvVolumeValue.text = volume
        tvTradeValue.text = type
        tvOrderNumValue.text = orderNo
        tvCheckOrder.text = resources.getString(R.string.go_to_trade_page)
    }

    override fun initListener() {
        tvCheckOrder.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.tvCheckOrder -> {
                backMode = "Close"
                finish()
            }
        }
    }

    override fun onBackPressed() {
        backMode = "Close"
        // The flag is set before super.onBackPressed because the default back handling closes the
        // activity through finish, which reads the flag.
        super.onBackPressed()
    }

    override fun finish() {
        // The event is posted only when backMode is "Close", and it happens before super.finish.
        if(backMode != "None" && backMode == "Close"){
            EventBus.getDefault().post(Constants.TAB_TO_HISTORY_ORDER)
        }

        super.finish()
    }
}
