/*
 * Declares the MVP contract for the mobile binding page. The view shows Facebook profile and area
 * data and has hooks for going back and for moving to an SMS step with the phone, country, email,
 * password and handle type. Each of the four model requests takes a parameter map and an observer
 * and returns a Disposable. The presenter sends codes, checks whether a phone is in use, stores
 * the picked area, submits the binding, and has a dealData step that receives an EmailBindBean
 * with the phone and password.
 */
package cn.com.valbenia.page.user.loginBind

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.user.loginBind.bean.EmailBindBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface LoginBindContract {
    interface View : BaseView {
        fun back()
        fun navToBindSmsPage(
            mobile: String,
            countryCode: String,
            email: String,
            pwd: String,
            countryNum: String,
            handleType: Int
        )

        fun showFacebookInfo()

        fun showLocalAreaInfo()
    }

    interface Model : BaseModel {
        fun getCode(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<BaseBean>
        ): Disposable
        fun bindEmailFacebook(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<EmailBindBean>
        ): Disposable
        fun bindEmail(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<EmailBindBean>
        ): Disposable
        fun phoneIsUsed(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<BaseData>
        ): Disposable
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * LoginBindActivity passes false for isNavToNextPage.
         */
        abstract fun getCode(
            mobile: String?,
            listener: SendCodeUtil.SendCodeListener,
            isNavToNextPage: Boolean
        )

        abstract fun setSelectAreaData(areaCodeData: SelectCountryNumberObjDetail)

        /**
         * LoginBindActivity passes the mobile field as userTel and the password field as randStr.
         */
        abstract fun bindEmail(userTel: String?, randStr: String?)
        abstract fun getLocalAreaInfo()

        abstract fun initFacebookInfo()
        abstract fun dealData(
            resUserInfoModel: EmailBindBean,
            userTel: String,
            userPassword: String
        )

        /**
         * Unlike the other presenter methods, this one takes a LoginBindFragment alongside the
         * listener.
         */
        abstract fun phoneIsUsed(
            mobile: String?, fragment: LoginBindFragment,
            listener: SendCodeUtil.SendCodeListener
        )
    }

}
