/*
 * Forwards each personal-info request to the HTTP service from RetrofitHelper and hands the call
 * to HttpUtils.loadData with the caller's observer, so results reach the presenter only through
 * that observer. The model keeps no state.
 */
package cn.com.valbenia.signals.activity.personalInfo

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.signals.bean.personalInfo.PersonalInfoBean
import okhttp3.MultipartBody

class PersonalInfoModel: PersonalInfoContract.Model {

    /**
     * 获取个人信息
     */
    override fun queryPersonalInfo(map: HashMap<String, String>, baseObserver: BaseObserver<PersonalInfoBean>) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryPersonalInfo(map),baseObserver)
    }

    /**
     * 修改个人信息
     */
    override fun updatePersonalInfo(
        file: MultipartBody.Part,
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<PersonalInfoBean>
    ) {
        // The presenter builds this part from a local file under the form name "pic"; the field
        // map is sent with it.
        HttpUtils.loadData(RetrofitHelper.getHttpService().updatePersonalInfo(file,map),baseObserver)
    }

    /**
     * 修改个人信息（不上传头像文件）
     */
    override fun updatePersonalInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<PersonalInfoBean>) {
        // Used when the avatar is already an http or https address, so no file is sent.
        HttpUtils.loadData(RetrofitHelper.getHttpService().updatePersonalInfo(map),baseObserver)
    }

    override fun unBindFacebook(userId: String, type: Int, baseObserver: BaseObserver<PersonalInfoBean>) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().unBindFacebook(userId,type),baseObserver)
    }
}
