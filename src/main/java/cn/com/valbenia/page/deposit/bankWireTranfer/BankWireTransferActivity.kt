/*
 * Runs the bank wire transfer deposit screen. It copies the deposit parameters from the launching
 * intent into the presenter, then shows the receiving bank's details and lets the user attach
 * images and submit the order. Image type 1 is the single picture in ivUploadScreenshot, backed by
 * billImageOss. Type 0 is the horizontal list, backed by transferImageOss. Clicks are passed to
 * the presenter, which calls back through showBankInfo, showPhotoBottomDialog, updateImage and
 * showDepositResultDialog. initView reads isMuchOf, so it depends on initParam having filled the
 * presenter first.
 */
package cn.com.valbenia.page.deposit.bankWireTranfer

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
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.deposit.data.WireTransferBankInfoObj
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.openAcountForth.UploadImageAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class BankWireTransferActivity : BaseFrameActivity<BankWireTransferPresenter, BankWireTransferModel>()
    , BankWireTransferContract.View {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_wire_transfer)
    }

    override fun initParam() {
        super.initParam()
        // A missing intent or missing extras gives null here, which leads to the exception below.
        val bundleData = if (intent == null || intent.extras == null) {
            null
        } else {
            intent.extras!!.getSerializable("depositBundleData")
        }
        if (bundleData != null) {
            val depositBundleData = bundleData as DepositBundleData
            // Absent fields fall back to isMuchOf 1 and an order amount of "0.00"; the coupon,
            // account and currency values are copied as they are, null included.
            mPresenter.isMuchOf = depositBundleData.isDepositeMuchOf ?: 1
            mPresenter.orderAmount = depositBundleData.orderAmount ?: "0.00"
            mPresenter.couponId = depositBundleData.couponId
            mPresenter.userCouponId = depositBundleData.userCouponId
            mPresenter.mt4AccountId = depositBundleData.mt4AccountId
            mPresenter.currency = depositBundleData.currency
        } else {
            // Without the bundle the screen cannot start: this throws instead of running with an
            // unset presenter.
            throw NullPointerException("null cannot be cast to non-null type cn.com.valbenia.page.deposit.data.DepositBundleData")
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).setText(resources.getString(R.string.deposit))
        findViewById<ImageView>(R.id.ivRight).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivRight).setImageResource(R.mipmap.pu_quotes_msg)
        // Only isMuchOf equal to 1 makes the screenshot list, its title, divider and upload area
        // visible; any other value leaves the layout's own visibility.
        if (mPresenter.isMuchOf == 1) {
            findViewById<RecyclerView>(R.id.rcyUploadScreenshots).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvUploadScreenshots).visibility = View.VISIBLE
            findViewById<View>(R.id.viewLine2).visibility = View.VISIBLE
            findViewById<View>(R.id.viewUploadScreenshot).visibility = View.VISIBLE
        }
        // The adapter is given the presenter's transferImageOss; updateImage(0) later refreshes it
        // with notifyDataSetChanged.
        addressAdapter = UploadImageAdapter(this, mPresenter.transferImageOss)
        findViewById<RecyclerView>(R.id.rcyUploadScreenshots).setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        findViewById<RecyclerView>(R.id.rcyUploadScreenshots).setAdapter(addressAdapter)
        addressAdapter?.listener = (object : UploadImageAdapter.OnItemClickListener {
            // An adapter type of 0 picks an image for that position; any other type deletes the
            // item at that position.
            override fun onItemClick(position: Int, type: Int) {
                // Transfer screenshots in the list use image type 0
                if (type == 0) {
                    mPresenter.getImagePath(0, position)
                } else {
                    mPresenter.deleteItem(0, position)
                }
            }
        })
        // Bank details are requested only after the views are set up, so showBankInfo has its text
        // views to fill.
        mPresenter.getBankInfo()
    }

    /**
     * Set in initView; updateImage dereferences it with !!, so list updates must not arrive before
     * initView runs.
     */
    var addressAdapter: UploadImageAdapter? = null

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivUploadScreenshot).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_delete_image).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivRight).setOnClickListener(this)
    }

    /**
     * The base handler runs first, then the view id picks the action.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {
                finish()
            }

            R.id.ivUploadScreenshot -> {
                // Type 1 addresses the single image, which always uses position 0.
                mPresenter.getImagePath(1, 0)

            }

            R.id.iv_delete_image -> {
                mPresenter.deleteItem(1, 0)
            }

            R.id.tvSubmit -> {
                mPresenter.createOrder()
            }

            R.id.ivRight->{
                openActivity(CustomServiceKt::class.java)
            }
        }
    }

    /**
     * A null bankInfo sets every field to null text. The beneficiary address label and value are
     * hidden together when the address is null or empty.
     */
    override fun showBankInfo(bankInfo: WireTransferBankInfoObj?) {
        findViewById<TextView>(R.id.tvBankNameValue).setText(bankInfo?.bankName)
        findViewById<TextView>(R.id.tvSwiftValue).setText(bankInfo?.swiftCode)
        findViewById<TextView>(R.id.tvAcountNumberValue).setText(bankInfo?.accountNum)
        findViewById<TextView>(R.id.tvBranchNameValue).setText(bankInfo?.branchName)
        findViewById<TextView>(R.id.tvBranchAddressValue).setText(bankInfo?.branchAddress)
        findViewById<TextView>(R.id.tvAccountNameValue).setText(bankInfo?.accountName)
        findViewById<TextView>(R.id.tvAddressValue).setText(bankInfo?.beneficiaryAddress)
        findViewById<TextView>(R.id.tvAddress).setVisibility(if(TextUtils.isEmpty(bankInfo?.beneficiaryAddress)) View.GONE else View.VISIBLE)
        findViewById<TextView>(R.id.tvAddressValue).setVisibility(if(TextUtils.isEmpty(bankInfo?.beneficiaryAddress)) View.GONE else View.VISIBLE)
    }

    override fun showPhotoBottomDialog() {
        // The labels are listed in order: position 0 takes a photo, 1 chooses from the album and 2
        // is cancel.
        val listData = listOf<String>(resources.getString(R.string.take_photo), resources.getString(R.string.choose_from_album), resources.getString(R.string.cancel))
        CommonListMenuDialog(this, object : CommonListMenuAdapter.OnSelectListener {
            override fun onSelect(position: Int) {
                when (position) {
                    // Position 0 passes 0 and position 1 passes 1 to onSelectMethod; cancel at
                    // position 2 matches no branch and calls nothing.
                    0 -> mPresenter.onSelectMethod(0)

                    1 -> mPresenter.onSelectMethod(1)
                }
            }
        }).setData(listData).setLastItemShowLight(true).show()
    }

    override fun updateImage(currentType: Int) {
        // Type 1 reloads the single image with Glide, using upload_big as the error, placeholder
        // and fallback image. The delete icon is shown only when billImageOss is not empty.
        if (currentType == 1) {
            Glide.with(this).load(mPresenter.billImageOss).apply(RequestOptions()
                .error(R.mipmap.upload_big)
                .placeholder(R.mipmap.upload_big)
                .fallback(R.mipmap.upload_big)
            ).into(findViewById<ImageView?>(R.id.ivUploadScreenshot))
            findViewById<ImageView>(R.id.iv_delete_image).setVisibility(if(TextUtils.isEmpty(mPresenter.billImageOss)) View.GONE else View.VISIBLE)
        } else {
            addressAdapter!!.notifyDataSetChanged()
            // Scrolls to the index equal to the list size, for example 3 when three screenshots
            // are stored.
            findViewById<RecyclerView>(R.id.rcyUploadScreenshots).smoothScrollToPosition(mPresenter.transferImageOss.size)
        }
    }

    override fun showDepositResultDialog(result: Boolean, result_str: String) {
        // The dialog gets the success flag and the message text to show.
        val dialog = DepositeResultDialog(this, result, result_str)
        dialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The photo picker opens only when request 100 returns exactly two results and both are
        // granted; any denial silently does nothing.
        if (requestCode == 100 && grantResults.size == 2 && (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)) showPhotoBottomDialog()
    }
}
