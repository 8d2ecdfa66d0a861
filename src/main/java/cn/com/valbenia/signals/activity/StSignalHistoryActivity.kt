/*
 * Shows the header of one copy-trading signal, hosts a fragment listing trades for an account and
 * portfolio, and turns header taps into network requests and screen changes. The intent's
 * signalId, accountId and portfolioId, the matching entry in TradeDataUtils' shared follow-order
 * list (signalSource) and the user's openAccountType are read once in initParam. That matching
 * entry decides the manage-menu labels built there. initData then loads the signal profile, and
 * setSignalInfo fills the header and copyPosition from the result. The copy, add-funds, watch-star
 * and manage-menu actions depend on that loaded signalData and on copyPosition, and successful
 * pause, resume or stop requests end with a dialog that closes the screen.
 */
package cn.com.valbenia.signals.activity

import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.common.utils.numCurrencyFormat
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.CopySignalData
import cn.com.valbenia.common.StFollowOrderBean
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.common.view.dialog.StSuccessDialog
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.StBaseData
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import cn.com.valbenia.page.st.bean.StSignalInfoData
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeData
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.signals.bean.SignalDetailData
import cn.com.valbenia.signals.event.StSuccessEvent
import cn.com.valbenia.signals.fragment.StSignalFollwedHistoryFragment

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

/**
 * State is split between values fixed at init (ids, signalSource, openAccountType, manageType) and
 * values filled only after the profile request succeeds (signalData, property, copyPosition), so
 * actions that use the latter do nothing useful before that response arrives.
 */
class StSignalHistoryActivity : BaseActivity() {


    /**
     * Signal account id taken from the intent; used to find signalSource, to request the profile
     * and as watchFansAccountId in the star requests.
     */
    private lateinit var signalId: String
    /**
     * Passed only to the trades fragment; the star and follow requests use the logged-in ST
     * account id from DbManager instead.
     */
    private lateinit var accountId: String
    /**
     * Read from the stored user info in initParam and never refreshed, so the branch chosen in
     * onBtnFollowClicked and onBtnDepositClicked reflects the value at screen start.
     */
    private var openAccountType: Int = 0
    private lateinit var portfolioId: String
    /**
     * Entry of the shared follow-order list whose signalAccountId equals signalId, or null when
     * the user has no such entry; its followingStatus drives the pause/resume label and its
     * portfolioId is used by pause, resume and stop.
     */
    private var signalSource: StFollowOrderBean? = null

    private var fragment: StSignalFollwedHistoryFragment? = null


    /**
     * Index into stShareFollowOrderList for this signal, set by setSignalInfo; it stays -1 until a
     * match is found, and the add, remove and SL/TP menu actions do nothing while it is -1.
     */
    var copyPosition = -1

    /**
     * Labels shown by the manage menu; onClick matches the chosen label back to an action by
     * string equality, so the same getString calls must be used in both places.
     */
    private var manageType: MutableList<String>? = null

    /**
     * Funds allocated to this signal as reported by the profile, defaulting to 0.0 when absent.
     */
    private var property: Double? = null
    /**
     * Last successfully loaded profile; null until getSignalProfile returns a 200 response with
     * data.
     */
    private var signalData: StSignalInfoData? = null

    /**
     * Request code for StCopyFollowActivity; onActivityResult closes this screen only when the
     * result arrives with this code and RESULT_OK.
     */
    private val REQUEST_COPY_SIGNAL = 17

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_st_signal_history)
    }

    override fun initParam() {
        super.initParam()

        // A missing key yields the empty default from getString; a null extras bundle makes the
        // whole expression null, which is handed to ifNull.
        signalId = (intent.extras?.getString("signalId", "")).ifNull()
        accountId = (intent.extras?.getString("accountId", "")).ifNull()
        portfolioId = (intent.extras?.getString("portfolioId", "")).ifNull()

        // firstOrNull gives null when no entry matches, and every status check below then treats
        // the follow as not ACTIVE_FOLLOWING.
        signalSource = TradeDataUtils.getInstance().stShareFollowOrderList.firstOrNull { it.signalAccountId == signalId }
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.trades)

        openAccountType = DbManager.getInstance().userInfo.openAccountType
        // Must run after signalSource is set, because the fourth menu label is chosen from its
        // followingStatus.
        setManageType()

    }

    override fun initView() {
        super.initView()
        fragment = StSignalFollwedHistoryFragment.newInstance(accountId,portfolioId)
        val transaction = supportFragmentManager.beginTransaction()
        // Lets the fragment manager reorder and optimise the operations in this transaction; the
        // fragment is added once into fragment_container.
        transaction.setReorderingAllowed(true)
        transaction.add(R.id.fragment_container, fragment!!)
        transaction.commit()
    }

    override fun initData() {
        super.initData()
        getSignalProfile()
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add_funds).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_more).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStar).setOnClickListener(this)
    }

    /**
     * 获取信号详情
     */
    private fun getSignalProfile() {
        // Without an ST login the request sends an empty stAccountId, so the profile is loaded for
        // a viewer with no copy-trading account.
        showNetDialog()
        var stAccountId = ""
        if (DbManager.getInstance().userInfo.isStLogin) {
            stAccountId = DbManager.getInstance().stAccountInfo.accountId
        }
        HttpUtils.loadData(
            RetrofitHelper.getStHttpService().getSignalInfoNew(stAccountId,signalId),
            object : BaseObserver<StSignalInfoBean>() {
                override fun onNext(data: StSignalInfoBean?) {
                    hideNetDialog()
                    // A 200 response with null data only hides the loading dialog and leaves the
                    // header empty; any other code shows the server message.
                    if (data?.code == "200") {
                        val resultData = data.data
                        if (resultData != null) {
                            signalData = resultData
                            setSignalInfo(true)
                        }

                    } else {
                        if (context != null) {
                            ToastUtils.showToast(data?.msg)
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    hideNetDialog()
                }

                override fun onHandleSubscribe(d: Disposable) {
                    // Registers the subscription with rxManager, which the base activity provides.
                    rxManager.add(d)
                }

            })
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.ivLeft -> {
                finish()
            }

            R.id.tv_add_funds -> {
                // The tap proceeds only when ClickUtil.isFastClick() returns true; otherwise it is
                // dropped.
                if (!ClickUtil.isFastClick()) return
                // forEach is inline, so the return inside the lambda leaves onClick entirely and
                // neither the deposit nor the follow path runs for a follow that is PENDING_CLOSE.
                TradeDataUtils.getInstance().stShareFollowOrderList.forEach {
                    val accountId = it.signalAccountId
                    if (accountId == signalId && it.followingStatus == "PENDING_CLOSE") {
                        ToastUtils.showToast(resources.getString(R.string.being_stopped_copying_cannot_copy_now))
                        return
                    }
                }
                // followed being false or null, including before the profile has loaded, routes to
                // the follow flow rather than adding funds.
                if (signalData?.followed == true) {
                    onBtnDepositClicked()
                } else {
                    onBtnFollowClicked()
                }

            }

            R.id.ivStar -> {
                // A null watched value is treated as not watched, so a tap before the profile
                // loads sends an add-watch request.
                val watched = signalData?.watched
                if (watched == true) {
                    removeStar()
                } else {
                    addStar()
                }
            }

            R.id.iv_more -> {
                LogUtils.e("------------")

                LogUtils.e(GsonUtil.buildGson().toJson(manageType))
                // setManageType always fills five labels in initParam, so in practice the menu
                // opens whenever this icon is tapped.
                if (manageType?.isNotEmpty() == true) {
                    LogUtils.e("------------")

                    CommonListBeanDialog(this)
                        .setData(manageType ?: mutableListOf())
                        .setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {
                            override fun onSelect(select: Any) {
                                // The label is compared with freshly resolved strings, so the menu
                                // order built in setManageType does not matter here, only the
                                // texts.
                                if (select as String == getString(R.string.add_funds)) {
                                    if (copyPosition != -1) {
                                        gotoAddFund()
                                    }
                                } else if (select == getString(R.string.remove_funds)) {
                                    if (copyPosition != -1) {
                                        val bundle = Bundle()
                                        bundle.putInt(
                                            "COPY_POSITION_POSITION", copyPosition
                                        )
                                        bundle.putSerializable(
                                            Constants.COPY_STSIGNALINFODATA, signalData
                                        )
                                        openActivity(StRemoveFollowActivity::class.java, bundle)
                                    }
                                } else if (select == getString(R.string.set_copy_sl_tp)) {
                                    if (copyPosition != -1) {
                                        val bundle = Bundle()
                                        bundle.putInt(
                                            "COPY_POSITION_POSITION", copyPosition
                                        )
                                        bundle.putSerializable(
                                            Constants.COPY_STSIGNALINFODATA, signalData
                                        )
                                        openActivity(
                                            StSetStopLossTakeProfitFollowActivity::class.java,
                                            bundle
                                        )
                                    }
                                } else if (select == getString(
                                        if (signalSource?.followingStatus == "ACTIVE_FOLLOWING") R.string.pause_copy
                                        else R.string.resume_copy
                                    )
                                ) {
                                    showPauseCopyDialog()
                                } else if (select == getString(R.string.stop_copying)) {
                                    // Stop copying uses signalSource's portfolioId, not the
                                    // intent's portfolioId; with no matching follow entry nothing
                                    // is sent.
                                    signalSource?.portfolioId?.let { removeFollower(it) }
                                }
                            }
                        }).show()
                }
            }
        }
    }

    /**
     * 添加关注
     */
    private fun addStar() {
        // The star request is built from the stored ST account id, an empty type and this signal's
        // id, and is sent with the stored ST token.
        showNetDialog()
        val json = JsonObject()
        json.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId ?: "")
        json.addProperty("type", "")
        json.addProperty("watchFansAccountId", signalId)
        val map = json.toString()
        val body = map.toRequestBody("application/json".toMediaTypeOrNull())
        HttpUtils.loadData(
            RetrofitHelper.getStHttpService().watchFans(body, DbManager.getInstance().stAccountInfo.stToken),
            object : BaseObserver<BaseStBean>() {
                override fun onNext(data: BaseStBean?) {
                    if (data?.code == "200") {
                        // Only a 200 code updates the icon and watched flag; any other code shows
                        // the message and leaves the state unchanged.
                        addWatchFansSucceed(signalId)
                    } else {
                        ToastUtils.showToast(data?.msg)
                    }
                    hideNetDialog()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    hideNetDialog()
                }

                override fun onHandleSubscribe(d: Disposable) {

                }
            })
    }

    /**
     * 添加关注成功
     * @param watchFansID String
     */
    private fun addWatchFansSucceed(watchFansID: String) {
        // Updates the icon and the cached flag together so the next tap on the star sends the
        // opposite request.
        findViewById<ImageView>(R.id.ivStar).setImageResource(R.mipmap.ic_star_yellow)
        signalData?.watched = true
        // Posts the change on the default EventBus so other subscribers can react; the third
        // argument is true here and false in removeWatchFansSucceed.
        EventBus.getDefault().post(
            StSuccessEvent(watchFansID, null, true)
        )
    }

    /**
     * 移除关注
     */
    private fun removeStar() {
        showNetDialog()
        val json = JsonObject()
        json.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId ?: "")
        json.addProperty("type", "")
        json.addProperty("watchFansAccountId", signalId)
        val map = json.toString()
        val body = map.toRequestBody("application/json".toMediaTypeOrNull())
        HttpUtils.loadData(
            RetrofitHelper.getStHttpService().watchFansRemove(body,DbManager.getInstance().stAccountInfo.stToken),
            object : BaseObserver<BaseStBean>() {
                override fun onNext(data: BaseStBean?) {
                    if (data?.code == "200") {
                        removeWatchFansSucceed(signalId)
                    } else {
                        ToastUtils.showToast(data?.msg)
                    }
                    hideNetDialog()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    hideNetDialog()
                }

                override fun onHandleSubscribe(d: Disposable) {

                }
            })
    }

    /**
     * 移除关注成功
     * @param watchFansID String
     */
    private fun removeWatchFansSucceed(watchFansID: String) {
        // Mirror of addWatchFansSucceed: grey star, watched false, and an event whose third
        // argument is false.
        findViewById<ImageView>(R.id.ivStar).setImageResource(R.mipmap.icon_st_signal_star)
        signalData?.watched = false
        EventBus.getDefault().post(
            StSuccessEvent(watchFansID, null, false)
        )
    }

    /**
     * Passes copyPosition as the follow-order index along with the signal id and the loaded
     * profile; callers check copyPosition is not -1 first.
     */
    private fun gotoAddFund() {
        val bundle = Bundle()
        bundle.putInt("COPY_POSITION_POSITION", copyPosition)
        bundle.putString("signalId", signalId)
        bundle.putSerializable(Constants.COPY_STSIGNALINFODATA, signalData)
        openActivity(StAddFollowActivity::class.java, bundle)
    }

    private fun handleRemove() {
        // Posts this constant on EventBus so subscribers can request the copy-trading orders
        // again.
        EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)
        // A null signalSource or null positions list counts as zero, so the closing-positions
        // toast appears only when open positions are known.
        val positionCount = signalSource?.positions?.size ?: 0
        if (positionCount > 0) {
            ToastUtils.showToast(getString(R.string.the_following_position_is_being_closed))
        }
        // Confirming the success dialog closes this screen, since the follow it showed has been
        // removed.
        StSuccessDialog(context, object : StSuccessDialog.OnConfirmListener {
            override fun onConfirm() {
                finish()
            }
        }, false).show()
    }

    private fun removeFollower(portfolioID: String) {
        showNetDialog()

        HttpUtils.loadData(RetrofitHelper.getStHttpService().stAccountRemoveFollower(portfolioID), object : BaseObserver<StBaseData>() {
            override fun onNext(baseData: StBaseData?) {
                hideNetDialog()


                // This response type reports success through code and msg, unlike BaseData in
                // pause and resume, which uses resultCode and msgInfo.
                if (baseData?.code == "200") {
                    handleRemove()

                } else {
                    ToastUtils.showToast(baseData?.msg)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                rxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                hideNetDialog()
            }
        })
    }


    /**
     * The dialog text and the action run by initPauseCopy are both derived from signalSource's
     * status, so an ACTIVE_FOLLOWING follow gets pause and every other state, including no entry,
     * gets resume.
     */
    private fun showPauseCopyDialog() {
        val pauseCopying = signalSource?.followingStatus == "ACTIVE_FOLLOWING"
        BaseDialog(context).setMsg(getString(if (pauseCopying) R.string.do_you_want_to_pause_copy else R.string.do_you_want_to_resume_copy))
            .setConfirmStr(getString(R.string.yes)).setCancelStr(getString(R.string.no)).setButtonListener {
                initPauseCopy()
            }.show()
    }

    private fun initPauseCopy() {
        val pauseCopying = signalSource?.followingStatus == "ACTIVE_FOLLOWING"
        if (pauseCopying) {
            // With no signalSource the request is sent with an empty portfolioId.
            pauseFollowing(signalSource?.portfolioId ?: "")
        } else {
            resumeFollowing(signalSource?.portfolioId ?: "")
        }
    }

    private fun pauseFollowing(portfolioID: String) {
        val json = JsonObject()

        json.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId ?: "")
        json.addProperty("portfolioId", portfolioID)

        val map = json.toString()
        val body = map.toRequestBody("application/json".toMediaTypeOrNull())

        HttpUtils.loadData(
            RetrofitHelper.getStHttpService().stAccountPauseFollowing(body), object : BaseObserver<BaseData>() {
                override fun onNext(baseData: BaseData?) {
                    hideNetDialog()


                    // On 200 the orders are requested again through EventBus and a success dialog
                    // closes the screen on confirm; otherwise the server's msgInfo is shown.
                    if (baseData?.resultCode == "200") {
                        EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)
                        StSuccessDialog(context, object : StSuccessDialog.OnConfirmListener {
                            override fun onConfirm() {
                                finish()
                            }
                        }, false).show()
                    } else {
                        ToastUtils.showToast(baseData?.msgInfo)
                    }
                }

                override fun onHandleSubscribe(d: Disposable) {
                    rxManager.add(d)

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideNetDialog()
                }
            })
    }


    private fun resumeFollowing(portfolioID: String) {
        val json = JsonObject()
        json.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId ?: "")
        json.addProperty("portfolioId", portfolioID)
        val map = json.toString()
        val body = map.toRequestBody("application/json".toMediaTypeOrNull())
        HttpUtils.loadData(
            RetrofitHelper.getStHttpService().stAccountResumeFollowing(body),
            object : BaseObserver<BaseData>() {
                override fun onNext(baseData: BaseData?) {
                    hideNetDialog()
                    // Same success handling as pauseFollowing, for the resume endpoint.
                    if (baseData?.resultCode == "200") {
                        EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)
                        StSuccessDialog(context, object : StSuccessDialog.OnConfirmListener {
                            override fun onConfirm() {
                                finish()
                            }
                        }, false).show()
                    } else {
                        ToastUtils.showToast(baseData?.msgInfo)
                    }
                }

                override fun onHandleSubscribe(d: Disposable) {
                    rxManager.add(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideNetDialog()
                }
            })
    }

    /**
     * Builds the five menu entries in display order; only the fourth depends on state, reading
     * pause_copy when signalSource is ACTIVE_FOLLOWING and resume_copy otherwise.
     */
    private fun setManageType() {
        manageType = ArrayList()
        manageType?.add(getString(R.string.add_funds))
        manageType?.add(getString(R.string.remove_funds))
        manageType?.add(getString(R.string.set_copy_sl_tp))
        val pauseCopying = signalSource?.followingStatus == "ACTIVE_FOLLOWING"
        manageType?.add(getString(if (pauseCopying) R.string.pause_copy else R.string.resume_copy))
        manageType?.add(getString(R.string.stop_copying))
    }


    /**
     * 追加跟单资金
     */
    private fun onBtnDepositClicked() {

        // Unlike copyPosition, this loop stops at the first entry whose portfolioId equals
        // followPortFolioId; for example, matches at indexes 1 and 3 give isFollow 1, while
        // setSignalInfo would leave copyPosition at 3.
        var isFollow = -1
        if (!TextUtils.isEmpty(signalData?.followPortFolioId)) {
            for ((index, value) in TradeDataUtils.getInstance().stShareFollowOrderList.withIndex()) {
                if (value.portfolioId == signalData?.followPortFolioId) {
                    isFollow = index
                    break
                }
            }
        }

        // Treated as logged out only when both the main login and the ST login are false.
        if (!DbManager.getInstance().isLogin && !DbManager.getInstance().userInfo.isStLogin) {
            //未登录跳转登录页面
            openActivity(LoginActivity::class.java)
        } else if (openAccountType == 0 || openAccountType == 1 || openAccountType == 2) {
            // Types 0, 1 and 2 first ask the server whether an account can be opened.
            queryMT4AccountType(true)
        } else if ((openAccountType == 4 && DbManager.getInstance().userInfo.isStLogin) || openAccountType == 3) {
            // For type 3, or type 4 with an ST login, funds are added only when a matching follow
            // entry was found; with isFollow -1 the tap does nothing.
            if (isFollow != -1) {
                val bundle = Bundle()
                bundle.putInt("COPY_POSITION_POSITION", isFollow)
                bundle.putString("signalId", signalId)
                bundle.putSerializable(Constants.COPY_STSIGNALINFODATA, signalData)
                openActivity(StAddFollowActivity::class.java, bundle)
            }
        } else if (!DbManager.getInstance().userInfo.isStLogin) {
            BaseDialog(this).setIcon(R.drawable.ic_exclamation_blue).setMsg(
                resources.getString(R.string.please_switch_to_your_copy_trading_to_proceed)
            ).setConfirmStr(resources.getString(R.string.confirm)).setButtonListener {
                val bundle = Bundle()
                bundle.putInt("is_from", 2)
                openActivity(
                    AccountManagerActivity::class.java, bundle
                )
            }.show()
        }
    }

    /**
     * MT4是否可以注册
     */
    private fun queryMT4AccountType(needDialog: Boolean) {
        // Both callers in this class pass true for needDialog, so the confirm dialog path is the
        // one taken from this screen.
        showNetDialog()
        val map: HashMap<String, String> = HashMap()
        map["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().queryMT4AccountType(map),
            object : BaseObserver<MT4AccountTypeBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    rxManager.add(d)
                }

                override fun onNext(resMT4AccountTypeModel: MT4AccountTypeBean) {
                    hideNetDialog()
                    // Success here is marked by the resultCode V00000, not by 200; other codes
                    // show msgInfo.
                    if ("V00000" == resMT4AccountTypeModel.resultCode) {
                        val data: MT4AccountTypeData? = resMT4AccountTypeModel.data
                        val obj: MT4AccountTypeObj? = data?.obj
                        // An applyTpe of 2 sends the user to the web page, behind a confirm dialog
                        // when needDialog is true. Any other value goes to the account-opening
                        // guide, when the response carries an obj.
                        if (obj != null && obj.applyTpe == 2) {
                            //不能直接创建，显示H5页面
                            if (needDialog) {
                                BaseDialog(context).setMsg(
                                    context.resources.getString(R.string.you_need_to_do_to_open)
                                )
                                    .setConfirmStr(context.resources.getString(R.string.yes_register))
                                    .setCancelStr(context.resources.getString(R.string.no))
                                    .setButtonListener {
                                        val bundle = Bundle()
                                        bundle.putInt("tradeType", 17)
                                        openActivity(HtmlActivity::class.java, bundle)
                                    }.show()
                            } else {
                                val bundle = Bundle()
                                bundle.putInt("tradeType", 17)
                                openActivity(HtmlActivity::class.java, bundle)
                            }
                        } else if (obj != null) {
                            // Any applyTpe other than 2 with a non-null obj goes to the
                            // account-opening guide; a success response with no obj does nothing
                            // after hiding the loading dialog.
                            OpenStartUtils.openAccountGuide(
                                this@StSignalHistoryActivity, obj, 0
                            )
                        }
                    } else {
                        ToastUtils.showToast(resMT4AccountTypeModel.msgInfo)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    hideNetDialog()
                }
            })
    }

    /**
     * 跟单
     */
    private fun onBtnFollowClicked() {

        if (!DbManager.getInstance().isLogin && !DbManager.getInstance().userInfo.isStLogin) {
            //未登录跳转登录页面
            openActivity(LoginActivity::class.java)
        } else if (openAccountType == 0 || openAccountType == 1 || openAccountType == 2) {
            queryMT4AccountType(true)
        } else if ((openAccountType == 4 && DbManager.getInstance().userInfo.isStLogin) || openAccountType == 3) {
            // Star-signal accounts are blocked from copying here with a toast, before any copy
            // screen is built.
            if (DbManager.getInstance().stAccountInfo.isStarSignal) {
                ToastUtils.showToast(resources.getString(R.string.star_signal_cannot_copy_note))

                return
            }
            // Without a loaded profile the tap does nothing, since the copy screen needs the
            // signal's name, id, picture and level.
            val signal = signalData ?: return
            // Packs the signal's name, id, picture URL, account level and face status for
            // StCopyFollowActivity; accountLevel is asserted non-null, so a profile without it
            // throws here.
            val copySignalData = CopySignalData(
                signal.name,
                signal.signalId,
                100.0,
                signal.profilePictureUrl,
                signal.accountLevel!!,
                signal.signalFaceStatus.toString(),
                ""
            )

            val extras = Bundle()
            val thisIntent = Intent()
            // The detail data carries only the signal id and is passed under the key mData
            // alongside the full profile.
            val followSuccessEvent = SignalDetailData(signalId)
            extras.putSerializable("COPY_SIGNAL", copySignalData)
            extras.putBoolean("isFromDetail", true)
            extras.putSerializable("mData", followSuccessEvent)
            extras.putSerializable(
                Constants.COPY_STSIGNALINFODATA, signalData
            )
            extras.putInt("from", 5)
            thisIntent.putExtras(extras)
            thisIntent.setClass(this@StSignalHistoryActivity, StCopyFollowActivity::class.java)
            // Started for a result so that a successful copy, reported back with RESULT_OK, closes
            // this screen in onActivityResult.
            startActivityForResult(
                thisIntent, REQUEST_COPY_SIGNAL
            )
        } else if (!DbManager.getInstance().userInfo.isStLogin) {
            BaseDialog(this).setIcon(R.drawable.ic_exclamation_blue).setMsg(
                resources.getString(R.string.please_switch_to_your_copy_trading_to_proceed)
            ).setConfirmStr(resources.getString(R.string.confirm)).setButtonListener {
                val bundle = Bundle()
                bundle.putInt("is_from", 2)
                openActivity(
                    AccountManagerActivity::class.java, bundle
                )
            }.show()
        }
    }


    /**
     * Called after each successful profile load; every read goes through signalData, which the
     * outer check has already confirmed is not null.
     */
    private fun setSignalInfo(refresh: Boolean) {
        if (signalData != null) {
            findViewById<TextView>(R.id.tv_name).text = signalData?.name
            Glide.with(this).load(signalData?.profilePictureUrl).placeholder(R.mipmap.ic_launcher).centerCrop()
                .apply(RequestOptions.circleCropTransform()).into(findViewById<ShapeableImageView>(R.id.iv_header))


            // Stored in property so the formatted value and any later use share the same zero
            // default.
            property = (signalData?.assestAllocatedForSignal).ifNull(0.0)
            findViewById<TextView>(R.id.tv_invested_value).text = property.ifNull(0.0).numCurrencyFormat() // the copy's invested funds, in their slot
            // Builds a two-line text with the specialise_in label in bold, then a newline and the
            // products; for a 13-character label, characters 0 to 13 are bold and the product line
            // stays regular.
            if (signalData?.topThreeFrequentTradeProducts?.isNotEmpty() == true) {
                val tradeType = getString(R.string.specialise_in)
                val tradeGoods = "\n" + signalData?.topThreeFrequentTradeProducts
                val fullText = tradeType + tradeGoods
                val contentText = getString(R.string.specialise_in)
                val spannable = SpannableString(fullText)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD), 0, contentText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                findViewById<TextView>(R.id.tv_content).text = spannable
            } else {
                findViewById<TextView>(R.id.tv_content).text = ""
            }

            // INVISIBLE rather than GONE keeps the icon's space in the layout for signals the user
            // does not follow.
            findViewById<ImageView>(R.id.iv_more).visibility = if (signalData?.followed == true) View.VISIBLE else View.INVISIBLE

            // A followed signal that is PENDING_CLOSE hides both the manage icon and the add-funds
            // button, overriding the visibility set just above.
            if (signalData?.status == "PENDING_CLOSE" && signalData?.followed == true) {
                findViewById<ImageView>(R.id.iv_more).visibility = View.GONE
                findViewById<TextView>(R.id.tv_add_funds).visibility = View.INVISIBLE
            }
            findViewById<TextView>(R.id.tv_fans_value).text = signalData?.fans.toString()
            findViewById<TextView>(R.id.tv_watch_list_value).text = signalData?.followerCount.toString()
            // The same button reads add_funds for a followed signal and copy otherwise, matching
            // the choice onClick makes.
            findViewById<TextView>(R.id.tv_add_funds).text = getString(if (signalData?.followed == true) R.string.add_funds else R.string.copy)

            findViewById<ImageView>(R.id.ivStar)
                .setImageResource(if (signalData?.watched == true) R.mipmap.ic_star_yellow else R.mipmap.icon_st_signal_star)

            // The loop does not break, so the last entry matching either the followed portfolio id
            // or the signal id wins; with matches at indexes 0 and 2, copyPosition ends as 2. With
            // no match it keeps its previous value.
            for ((index, value) in TradeDataUtils.getInstance().stShareFollowOrderList.withIndex()) {
                if (value.portfolioId == signalData?.followPortFolioId || value.signalAccountId == signalData?.signalId) {
                    copyPosition = index
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the copy screen, started with REQUEST_COPY_SIGNAL, closes
        // this screen; cancels and other requests leave it open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_COPY_SIGNAL) {
            finish()
        }
    }
}
