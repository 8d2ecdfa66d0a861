/*
 * Shows three verification levels for the signed-in user (account opening, proof of identity and
 * proof of address), styles each level's card from the audit codes the server returns, and sends
 * taps on each level's button to the matching submission screen. Each onResume fetches the status,
 * and updateView stores the result in statusData. It then calls setLv1Status, setLv2Status and
 * setLv3Status, which choose a branch per code and pass strings, drawables and colours to
 * setStatusWithColor. setLv2Status and setLv3Status also set lv2CanClick and lv3CanClick, which
 * onClick reads together with statusData to decide whether a tap may navigate.
 */
package cn.com.valbenia.profile.activity.authentication

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.ifNullToInt
import cn.com.valbenia.databinding.ActivityAuthenticationBinding
import cn.com.valbenia.page.accountOpen.activity.AccountOpenActivity
import cn.com.valbenia.page.accountOpen.activity.ProofAddressActivity
import cn.com.valbenia.page.accountOpen.activity.ProofOfIdentityActivity
import cn.com.valbenia.profile.bean.AuditStatusDataBean

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

import io.reactivex.disposables.Disposable

/**
 * Every click listener is this activity itself, so all taps arrive in the onClick override below
 * and are told apart by view id.
 */
class AuthenticationActivity : BaseActivity(){

    /**
     * Inflated on first access. onCreate touches it first through setContentView, so every later
     * mBinding view reference points at the views actually on screen.
     */
    private val mBinding by lazy{
        ActivityAuthenticationBinding.inflate(layoutInflater)
    }

    /**
     * Holds the latest non-null status object and is replaced on each successful refresh. It stays
     * uninitialised until the first response that carries an obj, so onClick must check
     * isInitialized before reading it.
     */
    private lateinit var statusData: AuditStatusDataBean.AuditStatusObj

    /**
     * lv2CanClick and lv3CanClick start true and are rewritten on every refresh. Each becomes
     * false only in the final else branch of setLv2Status or setLv3Status, and onClick reads them
     * to block navigation for a locked level.
     */
    private var lv2CanClick = true
    private var lv3CanClick = true

    companion object{

        private const val Key_Icon = "icon"
        private const val Key_Name = "name"

        fun openActivity(context: Context){
            val intent = Intent(context, AuthenticationActivity::class.java)
            context.startActivity(intent)
        }

        /** Shows a level's status ("Verified", "Under Review", "Rejected", "Unverified") on its label. */
        fun setStatusText(view: TextView, status: String) {
            view.text = status
        }

        /** The text a verify status ("Verified", "Semi-Verified", "Get Verified") shows as. */
        fun getVerifiedText(context: Context, status: String): CharSequence = status

        /**
         * Colours a level's views by status: "green" verified, "orange" under review, "Rejected" red,
         * anything else ("grey") not verified. Text takes the colour, an icon its tint.
         */
        fun setStatusColor(view: View, status: String) {
            val color = ContextCompat.getColor(view.context, when (status) {
                "green" -> R.color.c00c79c
                "orange" -> R.color.cff8e5c
                "Rejected" -> R.color.cf44040
                else -> R.color.c868686
            })
            // A view that is neither a TextView nor an ImageView gets the colour as its background
            // instead.
            when (view) {
                is TextView -> view.setTextColor(color)
                is ImageView -> view.setColorFilter(color)
                else -> view.setBackgroundColor(color)
            }
        }

        // 0,"已提交"
        // 1,"处理中"
        // 2,"已完成"
        // 3,"拒绝"
        // 4,"需重新提交"
        const val Type_Submitted = "0"
        /**
         * All these codes are compared as text with ==, so a server value such as "01" or " 1"
         * matches none of them and falls to each method's later branches.
         */
        const val Type_Pending = "1"
        const val Type_Completed = "2"
        const val Type_Rejected = "3"
        const val Type_ReAudit = "4"
        const val Type_Lv1_Rejected9 ="9"
        // 1,"已完成"
        const val Type_Lv1_Completed= "1"
        // 2,"拒绝"
        const val Type_Lv1_Rejected2= "2"
        // -1,"未提交"
        const val Type_Lv1_NotSubmitted = "-1"
        // 0,"已提交"
        const val Type_Lv1_Submitted = "0"
        // 3,"处理中"
        const val Type_Lv1_Pending = "3"
        // 4,"需重新提交"
        const val Type_Lv1_ReAudit = "4"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
    }

    override fun initView() {
        super.initView()
        mBinding.run{
            loginTitleView.tvTitle.text = getString(R.string.authentication)
        }
    }

    /**
     * Fetching here rather than in onCreate means that returning from AccountOpenActivity,
     * ProofOfIdentityActivity or ProofAddressActivity redraws the cards with the newest codes.
     */
    override fun onResume() {
        super.onResume()
        getAuditStatus()
    }

    override fun initListener() {
        super.initListener()
        mBinding.run{
            loginTitleView.ivLeft.setOnClickListener(this@AuthenticationActivity)
            tvLv1Next.setOnClickListener(this@AuthenticationActivity)
            tvLv2Next.setOnClickListener(this@AuthenticationActivity)
            tvLv3Next.setOnClickListener(this@AuthenticationActivity)
        }
    }

    /**
     * Shows the loading dialog, then requests the audit status with the stored login token, or an
     * empty string when the token is null. Both the success and error callbacks hide the dialog.
     * The subscription is handed to rxManager as soon as it starts.
     */
    private fun getAuditStatus(){
        showNetDialog()
        val userInfo = DbManager.getInstance().getUserInfo()
        val loginToken = userInfo.loginToken
        HttpUtils.loadData(RetrofitHelper.getHttpService().getAuditStatus(loginToken?:""), object : BaseObserver<AuditStatusDataBean>(){
            override fun onNext(data: AuditStatusDataBean?) {
                hideNetDialog()
                // The nested obj may be null; updateView then leaves the views and statusData
                // exactly as they were.
                updateView(data?.data?.obj)
            }

            override fun onHandleSubscribe(d: Disposable) {
                rxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                hideNetDialog()
                ToastUtils.showToast(e?.message)
            }
        })
    }

    /**
     * statusData is assigned before any styling runs. Level 2 reads accountAuditStatus and level 3
     * reads poiAuditStatus to decide whether they are unlocked, so each level depends only on the
     * response, not on the order of these calls.
     */
    private fun updateView(data:AuditStatusDataBean.AuditStatusObj?){
        data?.let {

            LogUtils.w(it)
            statusData = it

            setLv1Status(it)

            setLv2Status(it)

            setLv3Status(it)

        }
    }

    /**
     * The branches follow poiAuditStatus. "0" or "4" gives yellow Under Review styling. "1" or "3"
     * gives red Resubmit styling. "2" gives green Completed styling with an empty prompt. Any
     * other code gives blue Verify styling when level 1 has been started, and the locked look with
     * clicks off when it has not.
     */
    private fun setLv2Status(data: AuditStatusDataBean.AuditStatusObj){

        if (data.poiAuditStatus == Type_Submitted || data.poiAuditStatus == Type_ReAudit){
            lv2CanClick = true
            mBinding.run{

                setStatusWithColor(true,ivLv2Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv2_select),
                    tvLv2VerifiedStatus,listOf(tvLv2Title,tvLv2Info1,tvLv2Prompt),
                    listOf(ivLv2,viewLv2),
                    getString(R.string.under_review),R.drawable.shape_cffcb00_top_left_r20,
                    getString(R.string.proof_of_identity_status_is_currently_pending),tvLv2Next,
                    getString(R.string.pending_other),
                    getColor(R.color.yellow_ffcb00),R.drawable.shape_fffbeb_20_corner,
                    outLineLv2,getColor(R.color.yellow_ffcb00))
            }
        } else if (data.poiAuditStatus == Type_Pending
            || data.poiAuditStatus == Type_Rejected){
            lv2CanClick = true
            mBinding.run{
                setStatusWithColor(true,ivLv2Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv2_select),
                    tvLv2VerifiedStatus,listOf(tvLv2Title,tvLv2Info1,tvLv2Prompt),
                    listOf(ivLv2,viewLv2),
                    getString(R.string.unverified),R.drawable.shape_cee5253_top_left_r20,
                    getString(R.string.your_document_might_be_missing),tvLv2Next,
                    getString(R.string.resubmit_other),
                    getColor(R.color.red_ee5253),R.drawable.shape_fef2f2_20_corner,
                    outLineLv2,getColor(R.color.red_ee5253))
            }
        } else if (data.poiAuditStatus == Type_Completed){
            lv2CanClick = true
            mBinding.run{
                setStatusWithColor(true,ivLv2Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv2_select),
                    tvLv2VerifiedStatus,listOf(tvLv2Title,tvLv2Info1,tvLv2Prompt),
                    listOf(ivLv2,viewLv2),
                    getString(R.string.verified),R.drawable.shape_c1dd1a1_top_left_r20,
                    "",tvLv2Next,
                    getString(R.string.completed_other),
                    getColor(R.color.green_00dac4),R.drawable.shape_ebfcfa_r20,
                    outLineLv2,getColor(R.color.green_1dd1a1))
            }
        } else if ( data.accountAuditStatus.ifNullToInt(-1) > Type_Lv1_NotSubmitted.toInt()){
            lv2CanClick = true
            mBinding.run{
                // Passing null as the outline makes setStatusWithColor skip the border, so
                // outLineLv2 keeps whatever background it already had from the layout or an
                // earlier refresh.
                setStatusWithColor(true,ivLv2Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv2_select),
                    tvLv2VerifiedStatus,listOf(tvLv2Title,tvLv2Info1,tvLv2Prompt),
                    listOf(ivLv2,viewLv2),
                    getString(R.string.unverified),R.drawable.shape_cd3d3d3_top_left_r20,
                    getString(R.string.submit_and_verify_your_proof_of_identity_to_start_trading_),tvLv2Next,
                    getString(R.string.verify),
                    getColor(R.color.white),R.drawable.shape_004abc_20_corner,
                    null,getColor(R.color.cd3d3d3))
            }
        } else{
            // In unselected mode only bgDraw, promptStr and the view lists are used. The title
            // text, button text and colours are fixed inside setStatusWithColor.
            lv2CanClick = false
            mBinding.run{
                setStatusWithColor(false,ivLv2Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv2_select),
                    tvLv2VerifiedStatus,listOf(tvLv2Title,tvLv2Info1,tvLv2Prompt),
                    listOf(ivLv2,viewLv2),
                    getString(R.string.unverified),R.drawable.shape_cd3d3d3_top_left_r20,
                    getString(R.string.submit_and_verify_your_proof_of_identity_to_start_trading_),tvLv2Next,
                    getString(R.string.verify),
                    getColor(R.color.white),R.drawable.shape_004abc_20_corner,
                    outLineLv2,getColor(R.color.cd3d3d3))
            }
        }
    }

    /**
     * Uses the same code table as level 2 but reads poaAuditStatus. Only ivLv3 is recoloured, with
     * no connector view. The unlock test and the locked background drawable also differ from level
     * 2.
     */
    private fun setLv3Status(data: AuditStatusDataBean.AuditStatusObj){

        if (data.poaAuditStatus == Type_Submitted || data.poaAuditStatus == Type_ReAudit){
            lv3CanClick = true
            mBinding.run{

                setStatusWithColor(true,ivLv3Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv3_select),
                    tvLv3VerifiedStatus,listOf(tvLv3Title,tvLv3Info1,tvLv3Prompt),
                    listOf(ivLv3),
                    getString(R.string.under_review),R.drawable.shape_cffcb00_top_left_r20,
                    getString(R.string.proof_of_address_status_is_currently_pending),tvLv3Next,
                    getString(R.string.pending_other),
                    getColor(R.color.yellow_ffcb00),R.drawable.shape_fffbeb_20_corner,
                    outLineLv3,getColor(R.color.yellow_ffcb00))
            }
        } else if (data.poaAuditStatus == Type_Pending
            || data.poaAuditStatus == Type_Rejected){
            lv3CanClick = true
            mBinding.run{
                setStatusWithColor(true,ivLv3Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv3_select),
                    tvLv3VerifiedStatus,listOf(tvLv3Title,tvLv3Info1,tvLv3Prompt),
                    listOf(ivLv3),
                    getString(R.string.unverified),R.drawable.shape_cee5253_top_left_r20,
                    getString(R.string.your_document_might_be_missing),tvLv3Next,
                    getString(R.string.resubmit_other),
                    getColor(R.color.red_ee5253),R.drawable.shape_fef2f2_20_corner,
                    outLineLv3,getColor(R.color.red_ee5253))
            }
        } else if (data.poaAuditStatus == Type_Completed){
            lv3CanClick = true
            mBinding.run{
                setStatusWithColor(true,ivLv3Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv3_select),
                    tvLv3VerifiedStatus,listOf(tvLv3Title,tvLv3Info1,tvLv3Prompt),
                    listOf(ivLv3),
                    getString(R.string.verified),R.drawable.shape_c1dd1a1_top_left_r20,
                    "",tvLv3Next,
                    getString(R.string.completed_other),
                    getColor(R.color.green_00dac4),R.drawable.shape_ebfcfa_r20,
                    outLineLv3,getColor(R.color.green_1dd1a1))
            }
        } else if ( data.poiAuditStatus.ifNullToInt(-1)
                    >= Type_Submitted.ifNullToInt(0)
                ){
            lv3CanClick = true
            mBinding.run{
                // Unlike level 2's unlocked Verify branch, this one passes outLineLv3, so the grey
                // cd3d3d3 border is redrawn.
                setStatusWithColor(true,ivLv3Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv3_select),
                    tvLv3VerifiedStatus,listOf(tvLv3Title,tvLv3Info1,tvLv3Prompt),
                    listOf(ivLv3),
                    getString(R.string.unverified),R.drawable.shape_cd3d3d3_top_left_r20,
                    getString(R.string.submit_and_verify_your_proof),tvLv3Next,
                    getString(R.string.verify),
                    getColor(R.color.white),R.drawable.shape_004abc_20_corner,
                    outLineLv3,getColor(R.color.cd3d3d3))
            }
        }  else{
            lv3CanClick = false
            mBinding.run{
                // Only this locked branch uses the draw_lv3_unselect background. The blue outline
                // colour passed here is ignored, because unselected mode never draws a border.
                setStatusWithColor(false,ivLv3Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv3_unselect),
                    tvLv3VerifiedStatus,listOf(tvLv3Title,tvLv3Info1,tvLv3Prompt),
                    listOf(ivLv3),
                    getString(R.string.unverified),R.drawable.shape_cd3d3d3_top_left_r20,
                    getString(R.string.submit_and_verify_your_proof),tvLv3Next,
                    getString(R.string.verify),
                    getColor(R.color.white),R.drawable.shape_004abc_20_corner
                    ,outLineLv3,getColor(R.color.blue_004abc))
            }
        }

    }

    /**
     * Level 1 has no click flag. Every branch passes true, so this card is never drawn in the
     * locked look, and onClick decides from the code alone.
     */
    private fun setLv1Status(data:AuditStatusDataBean.AuditStatusObj){
        // Level 1 mixes both tables: "0" and "4" use the shared codes, while "1", "2" and "-1" use
        // the Type_Lv1_ ones. Any other value, including "3" and null, gets the same Verify styling
        // as not submitted.
        if (data.accountAuditStatus == Type_Submitted || data.accountAuditStatus == Type_ReAudit){
            mBinding.run{

                // outLineLv1 is in the recolour list here. setStatusWithColor tints it first and
                // then replaces its background with the stroked border, so the yellow border is
                // what remains on screen.
                setStatusWithColor(true,ivLv1Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv1),
                    tvLv1VerifiedStatus,listOf(tvLv1Title,tvLv1Info1,tvLv1Info2,tvLv1Prompt),
                    listOf(ivLv1,viewLv1,outLineLv1),
                    getString(R.string.under_review),R.drawable.shape_cffcb00_top_left_r20,
                    getString(R.string.account_opening_status_is_currently_pending),tvLv1Next,
                    getString(R.string.pending_other),
                    getColor(R.color.yellow_ffcb00), R.drawable.shape_fffbeb_20_corner,
                    outLineLv1,getColor(R.color.yellow_ffcb00))
            }
        } else if (data.accountAuditStatus == Type_Lv1_Rejected2){
            mBinding.run{
                setStatusWithColor(true,ivLv1Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv1),
                    tvLv1VerifiedStatus,listOf(tvLv1Title,tvLv1Info1,tvLv1Info2,tvLv1Prompt),
                    listOf(ivLv1,viewLv1),
                    getString(R.string.unverified),R.drawable.shape_cee5253_top_left_r20,
                    getString(R.string.your_information_might_be_missing),tvLv1Next,
                    getString(R.string.resubmit_other),
                    getColor(R.color.red_ee5253),R.drawable.shape_fef2f2_20_corner,
                    outLineLv1,getColor(R.color.red_ee5253))
            }
        } else if (data.accountAuditStatus == Type_Lv1_Completed){
            mBinding.run{
                // ivLv1Bg is in the recolour list only in this branch. Its image is set from
                // bgDraw, while its background drawable, if it has one, is tinted green.
                setStatusWithColor(true,ivLv1Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv1),
                    tvLv1VerifiedStatus,listOf(tvLv1Title,tvLv1Info1,tvLv1Info2,tvLv1Prompt),
                    listOf(ivLv1,viewLv1,ivLv1Bg),
                    getString(R.string.verified),R.drawable.shape_c1dd1a1_top_left_r20,
                    "",
                    tvLv1Next,getString(R.string.completed_other),
                    getColor(R.color.green_00dac4),R.drawable.shape_ebfcfa_r20,
                    outLineLv1,getColor(R.color.green_1dd1a1))
            }
        } else if (data.accountAuditStatus == Type_Lv1_NotSubmitted){
            mBinding.run{
                setStatusWithColor(true,ivLv1Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv1),
                    tvLv1VerifiedStatus,listOf(tvLv1Title,tvLv1Info1,tvLv1Info2,tvLv1Prompt),
                    listOf(ivLv1,viewLv1),
                    getString(R.string.unverified),R.drawable.shape_cd3d3d3_top_left_r20,
                    getString(R.string.create_a_live_account_to_start_funding_your_account_),
                    tvLv1Next,getString(R.string.verify),
                    getColor(R.color.white),R.drawable.shape_004abc_20_corner,
                    null,getColor(R.color.cd3d3d3))
            }
        } else{
            // Gets the same arguments as the not-submitted branch above, so null, "3" and any
            // unknown account code all look not submitted.
            mBinding.run{
                setStatusWithColor(true,ivLv1Bg,
                    AttrResourceUtil.getInstance().getDrawable(this@AuthenticationActivity,
                        R.attr.draw_lv1),
                    tvLv1VerifiedStatus,listOf(tvLv1Title,tvLv1Info1,tvLv1Info2,tvLv1Prompt),
                    listOf(ivLv1,viewLv1),
                    getString(R.string.unverified),R.drawable.shape_cd3d3d3_top_left_r20,
                    getString(R.string.create_a_live_account_to_start_funding_your_account_),
                    tvLv1Next,getString(R.string.verify),
                    getColor(R.color.white),R.drawable.shape_004abc_20_corner,
                    null,getColor(R.color.cd3d3d3))
            }
        }
    }

    /**
     * Works in two modes. With isSelect true, it applies every passed text, drawable and colour
     * and redraws the outline when one is given. With isSelect false, it keeps only bgDraw,
     * promptStr and the two lists, and uses fixed greyed-out styling. The last entry of viewList
     * is always treated as the prompt line.
     */
    private fun setStatusWithColor(isSelect:Boolean,
                                   bgView:ImageView,bgDraw:Int,
                                   topTextView:TextView,viewList:List<TextView>,colorViewList:List<View>,
                                   topStr:String,topDraw:Int,
                                   promptStr:String,statusTextView:TextView,statusStr:String,
                                   statusTextColor:Int,statusDraw:Int,
                                   outLineView:View?,outLineColor:Int){
        bgView.setImageResource(bgDraw)
        if (isSelect){
            topTextView.text = topStr
            topTextView.setBackgroundResource(topDraw)

            // Only middle entries get the " · " prefix. With level 1's four views, indices 1 and 2
            // get it; with three views, only index 1 does. The contains check stops repeated
            // onResume refreshes from stacking prefixes.
            viewList.forEachIndexed { index, textView ->
                textView.setTextColor(
                    AttrResourceUtil.getInstance().getColor(this@AuthenticationActivity,
                    R.attr.textColorMain)
                )
                // 处理认证内容前的·号
                if (index != 0 && index != viewList.size-1)
                    // 不是第一个 也不是最后一个 添加·号
                    if (!textView.text.contains("·")) textView.text = " · ${textView.text}"
            }
            // An empty promptStr, as in the completed branches, clears the prompt line.
            viewList.last().text = promptStr
            // The prompt takes the status colour only when the button reads Resubmit, which
            // happens in the red branches. Otherwise it keeps the main text colour set in the loop
            // above.
            if (statusStr == this.getString(R.string.resubmit_other))
                viewList.last().setTextColor(statusTextColor)

            statusTextView.text = statusStr
            statusTextView.setBackgroundResource(statusDraw)
            statusTextView.setTextColor(statusTextColor)

            // The icons and connector views take outLineColor, not statusTextColor. In the
            // completed branches, for example, the button text is green_00dac4 while the icons are
            // green_1dd1a1.
            colorViewList.forEach {
                modifyViewBackground(it,outLineColor)
            }

            // Converts 2dp and 20dp to pixels with the app's display metrics, truncating the width
            // to an Int. At density 3.0, for example, this gives a 6px stroke and a 60f corner
            // radius.
            outLineView?.let {
                setViewBorderWithRadius(it,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                        Utils.getApp().resources.displayMetrics).toInt(),outLineColor,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
                        Utils.getApp().resources.displayMetrics))
            }

        } else{
            // The title's background is not reset in this mode, so it keeps any drawable set by an
            // earlier selected refresh. Dots added earlier also stay.
            topTextView.text = this.getString(R.string.unverified)
            topTextView.setTextColor(AttrResourceUtil.getInstance()
                .getColor(this,R.attr.mainblue_white))

            viewList.forEach { textView ->
                textView.setTextColor(AttrResourceUtil.getInstance()
                    .getColor(this,R.attr.cbbbbbb_c475c81))
            }
            viewList.last().text = promptStr

            statusTextView.text = this.getString(R.string.verify)
            statusTextView.setBackgroundResource(R.drawable.shape_b1c7ea_20_corner)
            statusTextView.setTextColor(AttrResourceUtil.getInstance()
                .getColor(this,R.attr.cbfdcff_c8497B9))
            // ImageViews first get the unselected radio background and then have it tinted. Other
            // views are tinted only if they already have a background.
            colorViewList.forEachIndexed { _, view ->
                if (view is ImageView){
                    view.setBackgroundResource(R.drawable.ic_radio_unselect)
                }
                modifyViewBackground(view,
                    AttrResourceUtil.getInstance().getColor(this,R.attr.cb1c7ea_cbbbbbb))

            }
        }
    }

    /**
     * Builds a fresh rectangle drawable on every call and assigns it as the background, so any
     * tint earlier applied to this view's background is discarded.
     */
    private fun setViewBorderWithRadius(view: View, borderWidth: Int, borderColor: Int, cornerRadius: Float) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setStroke(borderWidth, borderColor)
        gradientDrawable.cornerRadius = cornerRadius
        view.background = gradientDrawable
    }

    /**
     * Does nothing when the view has no background. mutate() gives this view its own drawable
     * state, so resources shared with other views are not recoloured.
     */
    private fun modifyViewBackground(view: View, newColor: Int) {
        val background = view.background
        if (background != null) {
            val newBackground = background.mutate()
            // A plain colour keeps its own alpha and takes only the RGB of newColor. For example,
            // a background of 0x80FFFFFF with a newColor of 0xFF00C79C becomes 0x8000C79C.
            if (newBackground is ColorDrawable) {
                // 如果背景是颜色
                newBackground.color =
                    Color.argb(Color.alpha(newBackground.color), newColor shr 16 and 0xFF,
                        newColor shr 8 and 0xFF, newColor and 0xFF)
            } else {
                // 如果背景是其他类型（如图片、渐变等）
                val coloredDrawable = DrawableCompat.wrap(newBackground)
                // With SRC_IN, the tint colour fills exactly the non-transparent pixels of the
                // drawable, so shapes and icons become solid newColor.
                DrawableCompat.setTint(coloredDrawable, newColor)
                DrawableCompat.setTintMode(coloredDrawable, PorterDuff.Mode.SRC_IN)
            }
            // 设置新的背景
                view.background = newBackground
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)


        when(view?.id){
            R.id.ivLeft -> finish()
            R.id.tvLv1Next -> {
                // Returns before the first response with an obj arrives, so taps during the
                // initial load do nothing.
                if (!::statusData.isInitialized)
                    return

                // Type_Pending has the same value as Type_Lv1_Completed ("1"), so this check also
                // blocks a completed account. Codes "2", "-1", "3" and others go on to the
                // account-opening screen.
                if (statusData.accountAuditStatus == Type_Pending
                    || statusData.accountAuditStatus == Type_Submitted
                    || statusData.accountAuditStatus == Type_ReAudit
                ) return

                AppsFlyerBuryPoint.send("register_live_lvl1_button_click",
                    hashMapOf<String?, Any?>("Position" to "Setting"))
                val bundle = Bundle()
                // basicInfo 0 gives index 0. basicInfo 1 with tradeAccount 0 gives index 1. Any
                // other combination sends an empty bundle.
                if (statusData.basicInfo == 0
                    ) {
                    // 没填过个人信息
                    bundle.putInt("index", 0)
                } else if (
                    statusData.basicInfo == 1 &&
                    statusData.tradeAccount == 0
                ) {
                    // 有个人信息 未完善
                    bundle.putInt("index", 1)
                }
                openActivity(AccountOpenActivity::class.java,bundle)
            }
            R.id.tvLv2Next -> {
                // lv2CanClick is false only when the card was drawn locked. "1", "3" and
                // unrecognised codes pass the check below and open the identity screen.
                if (!::statusData.isInitialized || !lv2CanClick)
                    return

                if (statusData.poiAuditStatus == Type_Submitted
                    // 0"审核中"
                    || statusData.poiAuditStatus == Type_ReAudit
                // 4"需重新提交"
                    || statusData.poiAuditStatus == Type_Completed)
                    // 2"已完成"
                    return


                AppsFlyerBuryPoint.send("register_live_lvl2_button_click",
                    hashMapOf<String?, Any?>("Position" to "Setting"))
                openActivity(ProofOfIdentityActivity::class.java)
            }
            R.id.tvLv3Next -> {
                // Follows the same rules as level 2 but uses lv3CanClick and poaAuditStatus, and
                // opens the address screen.
                if (!::statusData.isInitialized || !lv3CanClick)
                    return

                if (statusData.poaAuditStatus == Type_Submitted
                    // 0"审核中"
                    || statusData.poaAuditStatus == Type_ReAudit
                    // 4"需重新提交"
                    || statusData.poaAuditStatus == Type_Completed)
                    // 2"已完成"
                    return

                AppsFlyerBuryPoint.send("register_live_lvl3_button_click",
                    hashMapOf<String?, Any?>("Position" to "Setting"))
                openActivity(ProofAddressActivity::class.java)
            }
        }

    }
}
