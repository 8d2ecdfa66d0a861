/*
 * Gives the register presenter its network calls: each method passes one Retrofit request and the
 * caller's observer to HttpUtils.loadData, then returns the disposable that observer holds.
 * Results go to the observer typed by bean, so callers never see a return value beyond that
 * handle.
 */
package cn.com.valbenia.page.user.register

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

/**
 * Every method reads the disposable only after loadData has received the observer, so the handle
 * returned is whatever the observer holds once the request is started.
 */
class RegisterModel : RegistestContract.Model {
    //获取验证码
    override fun getCode(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        // The request uses the registration code endpoint with the caller's map as parameters; the
        // reply is parsed as a plain BaseBean.
        HttpUtils.loadData(RetrofitHelper.getHttpService().getRegistCode(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * Checks an SMS code through the same service, also returning only a BaseBean status.
     */
    override fun checkSmsCode(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().checkSmsCode(map), baseObserver)
        return baseObserver.disposable
    }

    //注册
    override fun registerAcount(map: HashMap<String, Any>, baseObserver: BaseObserver<LoginBean>): Disposable {
        // A successful register reply is parsed as LoginBean, the same bean type the Facebook
        // variant uses.
        HttpUtils.loadData(RetrofitHelper.getHttpService().registerAcount(map), baseObserver)
        return baseObserver.disposable
    }

    //facebook注册
    override fun registerAcountFaceBook(map: HashMap<String, Any>, baseObserver: BaseObserver<LoginBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().registerAcountFaceBook(map), baseObserver)
        return baseObserver.disposable
    }

    override fun bindMT4Login(body: RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable {
        // Unlike the other calls, this one goes through getTradeHttpService and sends a ready-made
        // RequestBody instead of a parameter map.
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(body),baseObserver)
        return baseObserver.disposable
    }

    /**
     * Email check reply is read as RealAccountCacheBean rather than a bare status.
     */
    override fun checkEmail(map: HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().checkEmailRegister(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The only call with no parameters; it fetches the country number list.
     */
    override fun getAreaCode(baseObserver: BaseObserver<SelectCountryNumberBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().selectCountryNumberClassifyScreening(), baseObserver)
        return baseObserver.disposable
    }

}
