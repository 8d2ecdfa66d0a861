/*
 * Runs the customer support screen. On start it loads the stored user, calls the presenter's init
 * and requests contact details from the server to fill the phone and email rows. Entries delivered
 * to renderView decide which rows appear and what they are labelled. Clicks open a Zendesk
 * messaging screen, an HtmlActivity page or CustomContactUs, or copy the shown phone or email text
 * to the clipboard. The companion helpers let other screens open the same chat targets with only a
 * Context.
 */
package cn.com.valbenia.page.msg.activity.customerService

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.msg.activity.customerService.support.CustomContactUs
import cn.com.valbenia.page.msg.bean.customerService.CSConsultBean
import cn.com.valbenia.page.msg.bean.customerService.CSConsultObj
import cn.com.valbenia.page.msg.bean.customerService.CSContactusBean
import io.reactivex.disposables.Disposable
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_cs.*
import zendesk.answerbot.AnswerBotEngine
import zendesk.chat.Chat
import zendesk.chat.ChatEngine
import zendesk.chat.ChatProvidersConfiguration
import zendesk.chat.VisitorInfo
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.messaging.MessagingActivity
import zendesk.support.SupportEngine

class CustomServiceKt : BaseFrameActivity<CSPresenter, CSModel>(), CSContract.View {

    /**
     * Consult object from the last renderView call, read later by the contact-us click for its
     * extInfo text; null until renderView runs.
     */
    var data : CSConsultObj? = null
    /**
     * Filled in initData before request() reads the login token from it.
     */
    private var userInfo :UserInfoDetail? = null
    /**
     * Bundle handed to CustomContactUs. It is created once with the activity, so each contact-us
     * click overwrites the same two keys in it.
     */
    val bundle = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cs)
    }

    /**
     * Opens HtmlActivity with the same extras as toChatting, but through the base activity's
     * openActivity instead of the companion helper.
     */
    fun showH5CutomerService(){
        var _bundle = Bundle()
        _bundle.putInt("tradeType", 15)
        _bundle.putBoolean("isNeedFresh", false)
        openActivity(HtmlActivity::class.java, _bundle)
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        rl_faqs.setOnClickListener(this)
        rl_cs.setOnClickListener(this)
        rl_contactUs.setOnClickListener(this)
        rl_telegram.setOnClickListener(this)
        ivCopyText.setOnClickListener(this)
        ivCopyEmail.setOnClickListener(this)
        layoutLiveChat.setOnClickListener(this)
    }

    /**
     * userInfo has to be loaded before request(), because request() builds its token from it.
     */
    override fun initData() {
        super.initData()
        userInfo = DbManager.getInstance().userInfo
        tvTitle.text = resources.getString(R.string.customer_support)
        mPresenter.init()

        request()
    }



    /**
     * Shows the loading dialog and posts the login token, or an empty string when there is no
     * stored user or token. On a reply it hides the dialog; a resultCode of "00000000" fills the
     * contact rows, and any other code shows the server's msgInfo as a toast. A null reply only
     * hides the dialog.
     */
    private fun request(){
        showNetDialog()
        val map = HashMap<String, String>()
        map["userToken"] = userInfo?.loginToken ?:""
        HttpUtils.loadData(RetrofitHelper.getHttpService().getCSContactus(map),
            object : BaseObserver<CSContactusBean>() {
                override fun onHandleSubscribe(d: Disposable?) {
                }
                override fun onNext(t: CSContactusBean?) {
                    hideNetDialog()
                    if (t != null) {
                        if (t.resultCode == "00000000") {
                            renderContactUs(t)
                        } else {
                            ToastUtils.showToast(t.msgInfo)
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * Static form of showH5CutomerService for callers that only hold a Context.
         */
        fun toChatting(ctx: Context) {
            var _bundle = Bundle()
            _bundle.putInt("tradeType", 15)
            _bundle.putBoolean("isNeedFresh", false)
            openActivity(ctx, HtmlActivity::class.java, _bundle)
        }

        /**
         * Starts the target only when ClickUtil.isFastClick() returns true, and otherwise does
         * nothing. A null parameter launches the intent with no extras.
         */
        fun openActivity(ctx:Context, toActivity: Class<out Activity?>?, parameter: Bundle?) {
            if (ClickUtil.isFastClick()) {
                val intent = Intent(ctx, toActivity)
                if (parameter != null) {
                    intent.putExtras(parameter)
                }
                ctx.startActivity(intent)
            }
        }

        /**
         * Builds the chat visitor from the stored user, using empty strings for a missing user or
         * field, and sets it on Chat with a fixed department. It then sets an anonymous identity
         * on Zendesk from the same name and email. Both settings are applied before
         * MessagingActivity is shown with the answer bot, chat and support engines.
         */
        fun toChattingBot(ctx: Context) {
            val userInfo = DbManager.getInstance().userInfo
            val visitorInfo = VisitorInfo.builder()
                .withPhoneNumber(userInfo?.userTel.orEmpty())
                .withEmail(userInfo?.email.orEmpty())
                .withName(userInfo?.trueName.orEmpty()).build()

            val config = ChatProvidersConfiguration.builder()
                .withVisitorInfo(visitorInfo)
                .withDepartment("PU Prime").build()

            Chat.INSTANCE.setChatProvidersConfiguration(config)

            val identity: Identity = AnonymousIdentity.Builder()
                .withNameIdentifier(userInfo?.trueName.orEmpty())
                .withEmailIdentifier(userInfo?.email.orEmpty())
                .build()
            Zendesk.INSTANCE.setIdentity(identity)

            MessagingActivity.builder()
                .withBotAvatarDrawable(R.mipmap.ic_msg_customer_service)
                .withEngines(AnswerBotEngine.engine(), ChatEngine.engine(), SupportEngine.engine())
                .show(ctx)
        }
    }

    /**
     * Each item's code picks the row it labels and reveals. Items with other codes are ignored,
     * and unmatched rows keep their layout visibility. For example, an item with code "cs04" sets
     * the cs label, puts extInfo.customerTime in its hint and makes rl_cs visible.
     */
    override fun renderView(bean: CSConsultBean?) {
        data = bean?.data?.obj
        data?.let {
            it.items?.forEach {
                when(it.code){
                    "cs01"->{
                        faqs.text = it.name
                        rl_faqs.visibility = View.VISIBLE
                    }
                    "cs03"->{
                        contactUs.text = it.name
                        rl_contactUs.visibility = View.VISIBLE
                    }
                    "cs04"-> {
                        cs.text = it.name
                        cs_hint.text = data?.extInfo?.customerTime
                        rl_cs.visibility = View.VISIBLE
                    }
                    "cs06"->{
                        telegram.text = it.name
                        rl_telegram.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    /**
     * The rl_cs and layoutLiveChat branches both log a "cs_button" event with process_name
     * "Registered" to Firebase, AppsFlyer and logger. Both then open the same HtmlActivity page
     * with the same extras.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when(view?.id){
            R.id.ivLeft -> finish()
            R.id.rl_faqs->{
                // The FAQ row opens the Zendesk messaging screen built in toChattingBot.
                toChattingBot(this)
            }
            R.id.rl_cs->{
                var bundle = Bundle()
                bundle.putString("process_name", "Registered")
                mFirebaseAnalytics.logEvent("cs_button", bundle)
                AppsflyerEventUtil.getInstance()!!.logEvent("cs_button", bundle)
                logger.logEvent("cs_button", bundle)
                toChatting(this)
            }
            R.id.rl_contactUs->{
                // Passes the row's displayed label and the contactUsTime from the last renderView;
                // ext is null if renderView has not run yet.
                bundle.putString("name",contactUs.text.toString())
                bundle.putString("ext",data?.extInfo?.contactUsTime)
                openActivity(CustomContactUs::class.java, bundle)
            }
            R.id.rl_telegram->{
            }
            R.id.ivCopyText->{
                copyToClipboard(tv_contactno.text.toString().trim(),"Contact No")
            }
            R.id.layoutLiveChat -> {
                var bundle = Bundle()
                bundle.putString("process_name", "Registered")
                mFirebaseAnalytics.logEvent("cs_button", bundle)
                AppsflyerEventUtil.getInstance()!!.logEvent("cs_button", bundle)
                logger.logEvent("cs_button", bundle)
                showH5CutomerService()
            }
            R.id.ivCopyEmail->{
                copyToClipboard(tv_email.text.toString().trim(), "Email Address")
            }
        }
    }

    /**
     * Places the text on the system clipboard as a plain-text clip and confirms it with a toast.
     */
    fun copyToClipboard(text:String, title:String) {
        val clipboard: ClipboardManager = ac.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showToast(getString(R.string.copied))
    }

    /**
     * Each entry overwrites the same two views, so the last entry wins. An empty phonelist leaves
     * the contact number blank.
     */
    fun renderContactUs(bean: CSContactusBean){
        bean.data.obj?.forEach { contact ->
            tv_contactno.text = contact.phonelist.getOrNull(0)
            tv_email.text = contact.email
        }
    }
    
}
