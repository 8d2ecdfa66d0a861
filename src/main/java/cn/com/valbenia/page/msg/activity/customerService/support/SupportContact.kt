/*
 * Declares the contract the two request screens share: the view can close itself through back, the
 * presenter sends a reply from a parameter map, and the model runs getCSReply, reporting to a
 * BaseObserver and returning a Disposable.
 */
package cn.com.valbenia.page.msg.activity.customerService.support

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import io.reactivex.disposables.Disposable
import java.util.HashMap

interface SupportContact {
    interface View : BaseView {
        fun back()

    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun reply(mParams: HashMap<String, String>)
    }

    interface Model : BaseModel {
        fun getCSReply(
            mParams: HashMap<String, String>,
            observer: BaseObserver<BaseBean>
        ): Disposable
    }
}
