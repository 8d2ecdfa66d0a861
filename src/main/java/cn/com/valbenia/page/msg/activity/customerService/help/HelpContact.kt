/*
 * Declares the MVP contract for the help screen. The View receives question and answer beans. The
 * Presenter is tied to this Model and View through BasePresenter and starts the question load and
 * answer lookups. The Model sends each request from a parameter map, reports to a BaseObserver and
 * returns a Disposable.
 */
package cn.com.valbenia.page.msg.activity.customerService.help

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.msg.bean.customerService.CSAnswerBean
import cn.com.valbenia.page.msg.bean.customerService.CSQuestsBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface HelpContact {
    interface View : BaseView {
        fun renderQuestionList(bean: CSQuestsBean)
        fun mergeAnswerList(bean: CSAnswerBean)
    }
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun initData()
        abstract fun findAnswer(id: String)
    }
    interface Model : BaseModel {
        fun getCSQuests(map: HashMap<String, String>, baseObserver: BaseObserver<CSQuestsBean>): Disposable
        fun getCSAnswer(map: HashMap<String, String>, baseObserver: BaseObserver<CSAnswerBean>): Disposable
    }
}
