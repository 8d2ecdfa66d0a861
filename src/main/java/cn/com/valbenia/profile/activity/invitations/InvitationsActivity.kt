/*
 * Builds the invite screen and displays whatever the presenter loads. initParam copies the
 * intent's status flags into the presenter, and initView sizes the banner before starting the
 * presenter's Facebook setup and account request. refreshQRCode shows the QR image and the banner
 * pictures, and creates one indicator dot per picture; the dots change colour as pages change.
 * Tapping share asks the presenter for permissions, and a granted result opens a dialog that saves
 * a capture of the card. In IB mode an account row lets the user switch accounts, and each switch
 * queries the QR code again.
 */
package cn.com.valbenia.profile.activity.invitations

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import cn.com.valbenia.R
import cn.com.valbenia.common.Permission
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.BitmapUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.InviteShareDialog
import cn.com.valbenia.common.view.dialog.CommonListDialog
import cn.com.valbenia.home.banner.GlideImageLoader
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo
import cn.com.valbenia.profile.bean.invitations.InvitationsObj

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

/**
 * 邀请有奖
 */
class InvitationsActivity : BaseFrameActivity<InvitationsPresenter, InvitationsModel>(), InvitationsContract.View {

    /**
     * Index of the banner page selected last. createIndicator reads it when it rebuilds the dots,
     * so the highlight stays on that page.
     */
    var currentSelectPosition = 0
    /**
     * Set in initListener. Each text change is trimmed and stored under "shareTitle" in SPUtil, so
     * surrounding spaces are never saved.
     */
    var textChangedListener: CustomTextWatcher? = null

    /**
     * Holds the indicator dots in the same order as the banner pages, so onPageSelected can
     * recolour them by index. createIndicator clears and refills it.
     */
    val imageViewList = mutableListOf<ImageView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invitations)
    }

    override fun initParam() {
        super.initParam()
        // A missing extra, or an intent of null, falls back to "1" for each of the three flags.
        mPresenter.inviteStatus = this.intent?.getStringExtra("inviteStatus") ?: "1"
        mPresenter.ibStatus = this.intent?.getStringExtra("ibStatus") ?: "1"
        mPresenter.isIBLink = this.intent?.getStringExtra("isIBLink") ?:"1"
    }



    override fun initView() {
        super.initView()
        findViewById<ImageView?>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView?>(R.id.tvShare).setOnClickListener(this)
        //调整banner高度 =（屏幕宽-26dp）*470/388
        val layoutParams =  (findViewById<Banner<String, GlideImageLoader>>(R.id.bannerInvite)).layoutParams

        // Height is (screen width minus 26dp) times 470/388 in integer maths. For example, 1080px
        // wide at density 3 gives (1080-78)*470/388 = 470940/388, which truncates to 1213px.
        // Multiplying first keeps the ratio from rounding down to 1.
        layoutParams.height = (ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this,26f)) * 470/388
        findViewById<Banner<String, GlideImageLoader>>(R.id.bannerInvite).layoutParams = layoutParams

        mPresenter.initFaceBook()
        mPresenter.getAccountList()
    }

    override fun initListener() {
        super.initListener()
        textChangedListener = object : CustomTextWatcher() {
            override fun afterTextChanged(edt: Editable) {
                super.afterTextChanged(edt)
                // Runs on every edit, so the stored title always matches the latest text.
                SPUtil.saveData(this@InvitationsActivity, "shareTitle",edt.toString().trim())
            }
        }
        findViewById<LinearLayout>(R.id.ll_Account).setOnClickListener(this)

    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {
                finish()
            }

            R.id.tvShare -> {
                //检查用户权限并申请权限
                mPresenter.initPermission()

            }
            R.id.ll_Account -> {
                showAccountListDialog()
            }
        }
    }

    /**
     * IB != 1 适配IB状态
     */
    override fun showTittle() {
        // Only the exact string "1" means a normal invitation. Any other value shows the IB title
        // and the account row, with the current account or an empty label.
        if (mPresenter.isIBLink == "1"){
            findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.invitation)
            findViewById<LinearLayout>(R.id.ll_Account).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.ib_invitation)
            findViewById<LinearLayout>(R.id.ll_Account).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_Account).text = mPresenter.currentAccount?:""

        }


    }

    /**
     * The placeholder and the error image are the same default code image, so both a slow load and
     * a failed load show it.
     */
    override fun refreshQRCode(inviteData: InvitationsObj?) {
        //加载二维码
        Glide.with(this).load(inviteData?.qrcodeUrl)
            .apply(RequestOptions().placeholder(R.mipmap.icon_invite_default_code)
                .error(R.mipmap.icon_invite_default_code)).into(findViewById(R.id.ivInviteCode))
        //加载活动图片
        findViewById<Banner<String, GlideImageLoader>>(R.id.bannerInvite).setAdapter(GlideImageLoader())
        // A null picture list becomes an empty list, so the banner always gets non-null data.
        findViewById<Banner<String, GlideImageLoader>>(R.id.bannerInvite).setDatas(inviteData?.listActivityPic?: arrayListOf<String>())
        findViewById<Banner<String, GlideImageLoader>>(R.id.bannerInvite).start()
        (findViewById<Banner<String, GlideImageLoader>>(R.id.bannerInvite)).addOnPageChangeListener(object :
            OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Records the page and highlights the dot at the same index. For example, with 3
            // pictures and position 1, dot 1 takes the main red shape and dots 0 and 2 take the
            // other shape.
            override fun onPageSelected(position: Int) {
                currentSelectPosition = position
                for ((index, imageview) in imageViewList.withIndex()) {
                    if (index == position) {
                        imageview.setImageResource(R.drawable.shape_oval_redmain)
                    } else {
                        imageview.setImageResource(R.drawable.shape_oval_redaad72d2b)
                    }
                }
            }
        })
        // Rebuilds the dots from the same list that was given to the banner, so the dot count
        // matches the page count.
        createIndicator(inviteData?.listActivityPic)
    }


    /**
     * 添加圆点指示器
     */
    private fun createIndicator(list: List<String>?) {
        // Removes the old dots and their list entries first, so repeated refreshes do not pile up
        // duplicates.
        findViewById<LinearLayout>(R.id.llIndicator).removeAllViews()
        imageViewList.clear()
        // The 2dp value is doubled for each side, giving a 4dp margin left and right and 8dp
        // between neighbouring dots.
        val padding = ScreenUtil.dip2px(this, 2f)
        // The elvis operator binds before the comparison, so a null list counts as size 0. Dots
        // appear only with two or more pictures; zero or one picture hides the row.
        if (list?.size ?: 0 > 1) {
            findViewById<LinearLayout>(R.id.llIndicator).visibility = View.VISIBLE
            list?.forEachIndexed { index, _ ->
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                lp.rightMargin = padding * 2
                lp.leftMargin = padding * 2
                imageView.layoutParams = lp
                // If currentSelectPosition is past the end of the new list, no dot is highlighted.
                if (index == currentSelectPosition) {
                    imageView.setImageResource(R.drawable.shape_oval_redmain)
                } else {
                    imageView.setImageResource(R.drawable.shape_oval_redaad72d2b)
                }
                imageViewList.add(imageView)
                findViewById<LinearLayout>(R.id.llIndicator).addView(imageView)
            }
        } else {
            findViewById<LinearLayout>(R.id.llIndicator).visibility = View.GONE
        }
    }


    override fun showShareDialog() {
        findViewById<ConstraintLayout>(R.id.clCard).refreshDrawableState()
        // A null inviteData or a null refereeUrl passes an empty string to the dialog.
        InviteShareDialog(this,mPresenter.inviteData?.refereeUrl?:"",object : InviteShareDialog.OnSelectListener {
            override fun onSelect(selectType: Int) {
                // Types 0, 1 and 2 each capture clCard again at the moment of selection and pass
                // the same type to saveImage. Any other value does nothing.
                when(selectType){
                    0 ->{
                        mPresenter.saveImage(BitmapUtil.loadBitmapFromView(findViewById(R.id.clCard)),0)
                    }
                    1 ->{
                        mPresenter.saveImage(BitmapUtil.loadBitmapFromView(findViewById(R.id.clCard)),1)

                    }
                    2->{
                        mPresenter.saveImage(BitmapUtil.loadBitmapFromView(findViewById(R.id.clCard)),2)

                    }
                }
            }

            override fun onCancel() {

            }
        }).show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed to the presenter's callbackManager, so callbacks the presenter owns
        // receive them. While it is null, the results are ignored.
        mPresenter.callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Permission.REQUEST_CODE) {
            for (i in grantResults) {
                // A zero code means granted. Any non-zero code shows a toast and stops, so the
                // dialog opens only when no entry was refused.
                if (i != 0) {
                    //用户选择拒绝权限,重新引导开启权限
                    ToastUtils.showToast(getString(R.string.please_give_us_settings))
                    return
                }
            }
            showShareDialog()
        }

    }
    override fun showAccountListDialog() {
        // The cast is needed because accountList is not part of the contract's Presenter.
        val list = (mPresenter as InvitationsPresenter).accountList
        // A null or empty account list shows a toast instead of an empty dialog.
        if ((list == null) || list.isEmpty()) {
            ToastUtils.showToast(resources.getString(R.string.no_account_list))
            return
        }
        // Passes the current account code, or an empty string, to the dialog.
        CommonListDialog(
            this, mPresenter.currentAccount?:""
        ).setCommonData(list).setOnSelectListener(object : CommonListDialog.OnSelectListener {
            override fun onSelect(select: Any) {

            }
            override fun onClickOkayBtn(select: Any) {
                // The list items must be TransferAcountInfo. The chosen item's code becomes the
                // current account, the label updates, and the QR code is fetched again for that
                // account.
                val selectInfo = select as TransferAcountInfo
                mPresenter.currentAccount = selectInfo.code
                findViewById<TextView>(R.id.tv_Account).text = mPresenter.currentAccount
                mPresenter.queryInvitationsQRCode()
            }


        }).show()
    }

    override fun showAccountArchived() {
        // Shows the archived message, then closes the screen.
        ToastUtils.showToast(getString(R.string.your_rebate_account_archived))
        finish()
    }
}
