/*
 * Defines how the personal-info screen's model, view and presenter call each other. The view
 * triggers presenter methods. The presenter builds field maps with the login token and passes them
 * to the model along with a BaseObserver. The model reports each server reply as a
 * PersonalInfoBean. The presenter then calls back into the view to refresh data, close the page or
 * mark a refresh.
 */
package cn.com.valbenia.signals.activity.personalInfo

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.signals.bean.personalInfo.PersonalInfoBean
import okhttp3.MultipartBody

interface PersonalInfoContract {

    interface Model: BaseModel {

        fun queryPersonalInfo(map: HashMap<String, String>,baseObserver: BaseObserver<PersonalInfoBean>)

        fun updatePersonalInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<PersonalInfoBean>)

        /**
         * Variant of the update above that also carries the avatar as a multipart part.
         */
        fun updatePersonalInfo(
            file: MultipartBody.Part,
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<PersonalInfoBean>
        )

        fun unBindFacebook(userId: String, type: Int, baseObserver: BaseObserver<PersonalInfoBean>)
    }

    interface View: BaseView {

        fun refreshInfo(personalInfoBean: PersonalInfoBean)

        fun finishPage(pic: String?)

        /**
         * This form receives the updated nickname and avatar; the one-argument form above receives
         * only the avatar.
         */
        fun finishPage(userNick: String?, pic: String?)

        fun setRefreshStatus()
    }

    abstract class Presenter: BasePresenter<Model,View>() {

        internal abstract fun queryPersonalInfo()

        internal abstract fun updatePersonalInfo(path: String, userNick: String)

        internal abstract fun updatePersonalInfo(
            path: String,
            userNick: String,
            level: String,
            country: String,
            userAddr1: String,
            userAddr2: String,
            userAddr3: String,
            userBirthday: String,
            signContent: String,
            countryId: String,
            provinceId: String,
            cityId: String
        )

        internal abstract fun unBindFacebook(userId: String, type: Int)
    }
}
