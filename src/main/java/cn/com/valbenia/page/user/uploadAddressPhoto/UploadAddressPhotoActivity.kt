package cn.com.valbenia.page.user.uploadAddressPhoto

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity

/**
 * Upload your address
 */
class UploadAddressPhotoActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_address_photo)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.upload_your_address)
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvBankStatement).setOnClickListener(this)
        findViewById<TextView>(R.id.tvUtilityBills).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLetterIssued).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> goBack()
        }
    }

    /**
     * The hardware back key goes through goBack, the same path as the title arrow. Returning true
     * consumes the event so the default back handling does not also run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Single exit point shared by the title arrow and the back key.
     */
    private fun goBack() {
        finish()
    }

}
