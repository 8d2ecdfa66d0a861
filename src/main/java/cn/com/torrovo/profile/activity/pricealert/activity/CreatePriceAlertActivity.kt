/*
 * Carries a symbol, an edit flag and an alert serialized as JSON into the screen, where onCreate
 * copies them into CreatePriceAlertViewModel before any button can fire. The save and delete
 * buttons call the view model, whose eventFlow this screen collects for the rest of its lifecycle
 * to decide between closing and showing a message.
 */
package cn.com.torrovo.profile.activity.pricealert.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.data.pricealtert.ProduceAlterData
import cn.com.torrovo.profile.activity.pricealert.viewmodel.CreatePriceAlertViewModel
import cn.com.valbenia.common.utils.GsonUtil
import kotlinx.coroutines.launch
import unnamed.ShareDataManager
import unnamed.ToastUtil

/**
 * Sets a price alert on a symbol, or, opened with isEdit and an alert of the list, changes or
 * deletes that alert. The value typed is the alert's price; the rest keeps CreatePriceAlertViewModel's
 * defaults. The screen closes once the server took the change.
 */
class CreatePriceAlertActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, symbol: String?, isEdit: Boolean = false, alterData: ProduceAlterData? = null) {
            // The alert travels as a JSON string and is read back with GsonUtil.fromJson in
            // onCreate, so both sides must name ProduceAlterData.
            context.startActivity(
                Intent(context, CreatePriceAlertActivity::class.java)
                    .putExtra("symbol", symbol)
                    .putExtra("isEdit", isEdit)
                    .putExtra("alterData", GsonUtil.toJson(alterData))
            )
        }
    }

    private val viewModel by viewModels<CreatePriceAlertViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_price_alert)
        val symbol = intent.getStringExtra("symbol").orEmpty()
        viewModel.productName = symbol
        // The view model fields are filled before the click listeners exist, so every request sees
        // the symbol, product and edit state.
        viewModel.data = ShareDataManager.findProductBySymbol(symbol)
        viewModel.isEdit = intent.getBooleanExtra("isEdit", false)
        viewModel.alterData = GsonUtil.fromJson(intent.getStringExtra("alterData"), ProduceAlterData::class.java)
        // For a new alert, alterData is normally absent, so groupName stays null.
        viewModel.groupName = viewModel.alterData?.groupName

        val etValue = findViewById<EditText>(R.id.etValue)
        if (viewModel.isEdit) etValue.setText(viewModel.alterData?.value)
        findViewById<View>(R.id.tvNext).setOnClickListener {
            viewModel.addOrUpdatePriceAlert(etValue.text.toString())
        }
        findViewById<View>(R.id.tvDelete).apply {
            // The delete listener is set either way, but the button is only reachable in edit
            // mode.
            visibility = if (viewModel.isEdit) View.VISIBLE else View.GONE
            setOnClickListener { viewModel.deletePriceWarn() }
        }

        lifecycleScope.launch {
            viewModel.eventFlow.collect {
                // Events that are not DataEvent are ignored; any DataEvent tag other than
                // "success" shows its data as a toast, or null when the data is not a String.
                if (it !is DataEvent) return@collect
                if (it.tag == "success") {
                    finish()
                } else {
                    ToastUtil.show(it.data as? String)
                }
            }
        }
    }
}
