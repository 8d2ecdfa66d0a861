/*
 * Shows an account's current leverage and lets the user pick and submit a new one, acting as the
 * View of the leverage MVP trio. The account id and server come from intent extras and are stored
 * in the presenter; initView then asks the presenter to load the leverage, and each button click
 * is passed to the presenter. The presenter calls back showOldLeverage with the loaded value, and
 * showDialog once a non-empty choice list exists. The picked value is written into the
 * desired-leverage field, which the confirm button reads back.
 */
package cn.com.valbenia.page.user.leverage

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog

class LeverageActivity : BaseFrameActivity<LeveragePresenter, LeverageModel>(), LeverageContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leverage)
    }

    override fun initParam() {
        super.initParam()
        // The presenter's load request sends these values, so they must be stored before
        // getLeverage runs.
        mPresenter.accountCd = intent?.extras?.getString("accountCd")
        mPresenter.accountServer = intent?.extras?.getString("accountServer")
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.leverage)

        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvDesiredLeverage).setOnClickListener(this)
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(this)

        mPresenter.getLeverage()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {
                finish()
            }
            R.id.tvDesiredLeverage -> {
                mPresenter.selectLeverage()
            }
            R.id.tvConfirm -> {
                // The desired text is trimmed, so a blank field arrives empty; the presenter
                // rejects an empty choice and an unchecked agreement box.
                mPresenter.saveCurrentLeverage(findViewById<TextView>(R.id.tvDesiredLeverage).text.toString().trim(),findViewById<CheckBox>(R.id.cbAgreement).isChecked);

            }

        }
    }

    override fun showDialog() {
        CommonListBeanDialog(this)
                .setData(mPresenter.leverageList!!)
                .setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {
                    override fun onSelect(select: Any) {
                        var leverage:String = select as String
                        findViewById<TextView>(R.id.tvDesiredLeverage).text = leverage
                        // Entries are built as "N:1", so picking 1000:1 swaps in the alternate
                        // terms text, and every other choice shows the standard terms.
                        if(leverage.equals("1000:1",ignoreCase = true)){
                            findViewById<TextView>(R.id.textView8).text = getString(R.string.tnc_desc_1000)
                        }else{
                            findViewById<TextView>(R.id.textView8).text = getString(R.string.tnc_desc)
                        }
                    }
                }).show()
    }


    override fun showOldLeverage(currentLeverage: String) {
        findViewById<TextView>(R.id.textOldLeverageValue).text = currentLeverage
    }



}
