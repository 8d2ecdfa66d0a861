/*
 * Declares the register screens' contract: the model's remote calls and the presenter's
 * code-request step. Each model call takes a parameter map, or a request body for bindMT4Login,
 * plus a ResponseCallback, and returns a Dismissible for the request.
 */
package cn.com.torrovo.page.user.register

import java.util.HashMap

import okhttp3.RequestBody

import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.Dismissible
import unnamed.ResponseCallback

interface RegistestContract {
    interface Model : BaseModel {
        fun getCodeApi(
            dataMap: HashMap<String, Any>,
            observer: ResponseCallback
        ): Dismissible

        fun registerAcountApi(
            params: HashMap<String, Any>,
            observer: ResponseCallback
        ): Dismissible

        fun thirdpartyRegisterApi(
            params: HashMap<String, Any>,
            observer: ResponseCallback
        ): Dismissible

        //短信验证接口
        fun checkSmsCodeApi(
            params: HashMap<String, Any>,
            observer: ResponseCallback
        ): Dismissible

        //验证邮箱
        fun checkEmail(
            mapParams: HashMap<String, Any>,
            observer: ResponseCallback
        ): Dismissible

        fun bindMT4Login(
            bindMt4Bollean: RequestBody,
            observer: ResponseCallback
        ): Dismissible
    }

    /**
     * The code request takes the captcha validate string, which the first step sends empty before
     * any captcha, and the send type chosen by the user.
     */
    abstract class Presenter : BasePresenter() {
        abstract fun getCodeApi(
            validateCode: String,
            smsSendType: String
        )
    }
}
