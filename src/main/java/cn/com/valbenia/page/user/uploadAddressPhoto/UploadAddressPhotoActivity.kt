/*
 * Shows the screen for uploading an address document, with three document-type rows that hand
 * their choice to the presenter. Each tap reaches the presenter through onClick as onItemSelect
 * with the row's position. The presenter calls back through the View contract: showBottomDialog
 * asks how the picture is taken and forwards that through onSelectMthod. The back icon and the
 * hardware back key both go through goBack. initView and initListener look views up by id, so they
 * depend on the layout set in onCreate.
 */
package cn.com.valbenia.page.user.uploadAddressPhoto

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.view.dialog.CameraListDialog
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import cn.com.valbenia.page.user.register.UploadAddressPhotoModel

/**
 * Upload your address
 */
class UploadAddressPhotoActivity: BaseFrameActivity<UploadAddressPhotoPresenter, UploadAddressPhotoModel>(), UploadAddressPhotoContract.View {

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
        // This activity is the click listener for the back icon and all three document rows, and
        // onClick dispatches on the view id.
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvBankStatement).setOnClickListener(this)
        findViewById<TextView>(R.id.tvUtilityBills).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLetterIssued).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> goBack()
            // The position passed is the row's order on screen: 0, 1 and 2 for the three document
            // rows.
            R.id.tvBankStatement -> mPresenter.onItemSelect(0)
            R.id.tvUtilityBills -> mPresenter.onItemSelect(1)
            R.id.tvLetterIssued -> mPresenter.onItemSelect(2)
        }
    }

    override fun showBottomDialog() {
        // Called by the presenter through the View contract; the dialog's answer goes straight
        // back to the presenter.
        CameraListDialog(this).setOnSelectListener(object : CameraListDialog.OnSelectListener {
            override fun onSelect(select: Any) {
                // The picked item is compared with the localized take-photo string: a match sends
                // 0, and any other item sends 1.
                mPresenter.onSelectMthod(if (select == getString(R.string.take_photo)) 0 else 1)
            }
        }).show()
    }

    // This page lists no pictures and shows no saved details: the picked picture is sent at once.
    override fun updateAdapter() {
    }

    /**
     * Empty because this screen has no saved account details to show.
     */
    override fun showRealInfo(realAccountCacheObj: RealAccountCacheObj?) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is routed through goBack and consumed by returning true, so the default
        // back handling never runs for it; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The single exit used by both the back icon and the back key, so any extra cleanup on leaving
     * belongs here.
     */
    private fun goBack() {
        finish()
    }

}
