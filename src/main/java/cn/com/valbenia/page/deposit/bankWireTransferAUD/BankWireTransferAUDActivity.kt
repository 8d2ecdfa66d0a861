/*
 * Shows the bank details for an AUD wire transfer deposit and lets the user attach transfer
 * screenshots before submitting the order. The deposit parameters arrive in a serialized
 * DepositBundleData extra and are copied onto the presenter in initParam. initView then builds the
 * screenshot list and asks the presenter for the bank info. Image picks, deletions and submission
 * are handed to the presenter, and results come back through showBankInfo, showPhotoBottomDialog,
 * updateImage and showDepositResultDialog. In presenter calls, type 0 means the horizontal
 * screenshot list backed by transferImageOss, and type 1 means the single bill image held in
 * billImageOss.
 */
package cn.com.valbenia.page.deposit.bankWireTransferAUD

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.torrovo.common.view.dialog.CommonListMenuDialog
import cn.com.torrovo.page.common.CommonListMenuAdapter
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.view.dialog.DepositeResultDialog
import cn.com.valbenia.page.deposit.bankWireTranfer.BankWireTransferContract
import cn.com.valbenia.page.deposit.bankWireTranfer.BankWireTransferModel
import cn.com.valbenia.page.deposit.bankWireTranfer.BankWireTransferPresenter
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.deposit.data.WireTransferBankInfoObj
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.openAcountForth.UploadImageAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class BankWireTransferAUDActivity : BaseFrameActivity<BankWireTransferPresenter, BankWireTransferModel>(), BankWireTransferContract.View{
    /**
     * Created in initView, so updateImage, which dereferences it with !!, must not run before
     * initView.
     */
    var addressAdapter: UploadImageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_wire_transfer_aud)
    }

    override fun initParam() {
        super.initParam()
        // The extra must be present and be a DepositBundleData, because the cast on the next line
        // throws otherwise.
        var serializable = intent?.getExtras()?.getSerializable("depositBundleData");
        var depositBundleData = serializable as DepositBundleData
        // A missing isMuchOf falls back to 1, which makes initView show the screenshot section,
        // and a missing amount falls back to "0.00".
        mPresenter.isMuchOf = depositBundleData.isDepositeMuchOf ?: 1
        mPresenter.orderAmount = depositBundleData.orderAmount ?: "0.00"
        mPresenter.couponId = depositBundleData?.couponId
        mPresenter.userCouponId = depositBundleData?.userCouponId
        mPresenter.mt4AccountId = depositBundleData?.mt4AccountId
        mPresenter.currency = depositBundleData?.currency
    }

    //页面的初始化以及赋值
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.deposit)
        findViewById<ImageView>(R.id.ivRight).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivRight).setImageResource(R.mipmap.pu_quotes_msg)
        // Only isMuchOf == 1 reveals the screenshot upload views; any other value leaves them as
        // the layout declares them.
        if (mPresenter.isMuchOf == 1){
            findViewById<RecyclerView>(R.id.rcyUploadScreenshots).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvUploadScreenshots).visibility = View.VISIBLE
            findViewById<View>(R.id.viewLine2).visibility = View.VISIBLE
            findViewById<View>(R.id.viewUploadScreenshot).visibility = View.VISIBLE
        }
        // The adapter is given the presenter's transferImageOss list, and updateImage later
        // refreshes it with notifyDataSetChanged.
        addressAdapter = UploadImageAdapter(this,mPresenter.transferImageOss)
        findViewById<RecyclerView>(R.id.rcyUploadScreenshots).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rcyUploadScreenshots).adapter = addressAdapter
        addressAdapter?.listener = (object : UploadImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, type: Int) {
                // Item type 0 asks the presenter for an image for that slot and any other type
                // deletes it; both calls use list type 0, the screenshot list.
                if (type ==0){
                    mPresenter.getImagePath(0,position)
                }else{
                    mPresenter.deleteItem(0,position)
                }
            }
        })
        // Bank details are requested only after the list is set up, and showBankInfo is where they
        // are written to the screen.
        mPresenter.getBankInfo()
    }

    //初始化总体的点击回掉事件
    override fun initListener() {
        super.initListener()
        // Every registered view routes to onClick below.
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivUploadScreenshot).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_delete_image).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivRight).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.ivLeft -> finish()
            // The single bill image always uses list type 1 with slot 0.
            R.id.ivUploadScreenshot -> mPresenter.getImagePath(1,0)
            R.id.iv_delete_image -> mPresenter.deleteItem(1,0)
            R.id.tvSubmit -> mPresenter.createOrder()
            R.id.ivRight -> openActivity(CustomServiceKt::class.java)
        }
    }


    override fun showBankInfo(bankInfo: WireTransferBankInfoObj?) {
        // A null bankInfo sets each text to null, which a TextView shows as empty.
        findViewById<TextView>(R.id.tvBankNameValue).text = bankInfo?.bankName
        findViewById<TextView>(R.id.tvAddressValue).text = bankInfo?.bankAddress
        findViewById<TextView>(R.id.tvAcountNameValue).text = bankInfo?.accountName
        findViewById<TextView>(R.id.tvBSBNumberValue).text = bankInfo?.bsbNum
        findViewById<TextView>(R.id.tvAcountNumberValue).text = bankInfo?.accountNum
        findViewById<TextView>(R.id.tvSwiftValue).text = bankInfo?.swiftCode
    }

    //弹出底部弹窗
    override fun showPhotoBottomDialog() {
        var list = listOf(resources.getString(R.string.take_photo), resources.getString(R.string.choose_from_album), resources.getString(R.string.cancel))
        CommonListMenuDialog(this,object : CommonListMenuAdapter.OnSelectListener {
            override fun onSelect(position: Int) {
                // Only positions 0 and 1 reach the presenter; position 2, cancel, matches no
                // branch and makes no presenter call.
                when(position){
                    0 ->{
                        mPresenter.onSelectMethod(0)
                    }
                    1 ->{
                        mPresenter.onSelectMethod(1)
                    }
                }
            }
        }).setData(list).setLastItemShowLight(true).show()
    }

    //图片更新事件处理
    override fun updateImage(currentType: Int) {
        if(currentType == 1){
            // Error, placeholder and fallback all use the upload image, so an empty or null
            // billImageOss shows the upload prompt again.
            Glide.with(this).load(mPresenter.billImageOss).apply(RequestOptions().error(R.mipmap.upload_big).placeholder(R.mipmap.upload_big).fallback(R.mipmap.upload_big)).into(findViewById<ImageView>(R.id.ivUploadScreenshot))
            // TextUtils.isEmpty treats null and "" alike, so the delete icon is visible only while
            // a bill image path is set.
            if(TextUtils.isEmpty(mPresenter.billImageOss)){
                findViewById<ImageView>(R.id.iv_delete_image).visibility = View.GONE
            }else{
                findViewById<ImageView>(R.id.iv_delete_image).visibility = View.VISIBLE
            }
        }else{
            // For the screenshot list the adapter is redrawn and scrolled toward its end, to the
            // index equal to transferImageOss's size.
            addressAdapter!!.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.rcyUploadScreenshots).smoothScrollToPosition(mPresenter.transferImageOss.size)
        }
    }

    override fun showDepositResultDialog(result: Boolean, result_str:String) {
        // Each call builds and shows a new dialog.
        DepositeResultDialog(this, result, result_str).show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The photo dialog opens only for request code 100 when exactly two results came back and
        // both were granted; any denial leaves the screen unchanged.
        if (requestCode == 100 && grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
            showPhotoBottomDialog()
        }
    }
}
