/*
 * Shows a contact-us screen. The title and a trailing text come from the launching intent, so
 * initParam must run before initData reads them. initData then fetches contact entries using the
 * logged-in user's token. On a success code, each entry becomes a text block and the intent's
 * "ext" text is added after them. The back icon closes the screen.
 */
package cn.com.valbenia.page.msg.activity.customerService.support

import android.os.Bundle
import android.view.View
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.msg.bean.customerService.CSContactusBean
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.ac_cs_contactus.*
import java.util.HashMap

class CustomContactUs : BaseActivity(), View.OnClickListener {

    private var userInfo: UserInfoDetail? = null
    /**
     * Text from the "ext" intent extra, appended after all contact blocks; it is empty when the
     * extra is absent.
     */
    private var ext: String = ""
    private var titleName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_cs_contactus)
    }

    override fun initParam() {
        super.initParam()
        val bundle = intent.extras
        titleName = bundle?.getString("name", "") ?: ""
        ext = bundle?.getString("ext", "") ?: ""
    }

    override fun initData() {
        super.initData()
        userInfo = DbManager.getInstance().getUserInfo()
        tvTitle.text = titleName
        tvTitleName.text = titleName
        request()
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
    }

    private fun request() {
        showNetDialog()
        val mParams = HashMap<String, String>()
        // A missing user record or token sends an empty string rather than null.
        mParams["userToken"] = userInfo?.getLoginToken() ?: ""

        HttpUtils.loadData(RetrofitHelper.getHttpService().getCSContactus(mParams),object:
            BaseObserver<CSContactusBean>(){
            override fun onHandleSubscribe(d: Disposable?) {

            }

            override fun onNext(t: CSContactusBean?) {
                // The loading dialog opened in request is closed before the result is checked, so
                // it also closes for a null body or a non-matching result code.
                hideNetDialog()
                t?.let {
                    // Only the exact code "00000000" renders the entries; any other code shows the
                    // server's msgInfo as a toast.
                    if (it.resultCode == "00000000") {
                        renderContactUs(it)
                    } else {
                        ToastUtils.showToast(it.msgInfo)
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivLeft -> {
                finish()
            }
        }
    }

    /**
     * Builds one block per entry. For example, area "A", phonelist ["1","2"] and email "m" give
     * "A:\n" + tel label + ":1\n" + email label + ":m\n\n". Only the first phone is used, and an
     * empty phone list leaves it blank. With a null obj, only ext is shown.
     */
    fun renderContactUs(bean: CSContactusBean) {
        var description = ""
        if (bean.data.obj != null) {
            bean.data.obj.forEach { element ->
                description += element.area + ":\n" + resources.getString(
                    R.string.tel
                ) + ":" + (element.phonelist.firstOrNull() ?: "") + "\n" +
                        resources.getString(R.string.email) + ":" + element.email +
                        "\n\n"
            }
        }
        description += ext
        tvDescript.text = description
    }
}
