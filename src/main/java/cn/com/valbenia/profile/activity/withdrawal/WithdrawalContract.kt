/*
 * Declares the contract for the withdrawal screen. The model sends the withdrawal-methods request
 * and the channel-deposit request. Each model call takes a parameter map and an observer and
 * returns a Disposable. The presenter has matching calls with no arguments, and it builds those
 * parameter maps itself.
 */
package cn.com.valbenia.profile.activity.withdrawal

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.profile.bean.withdrawal.CheckUserChannelDepositBean
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalMethodBean

import io.reactivex.disposables.Disposable

interface WithdrawalContract {
    interface Model : BaseModel {
        fun withDrawMethods(map:HashMap<String, Any>,baseObserver: BaseObserver<WithdrawalMethodBean>):Disposable
        fun checkUserChannelDeposit(map:HashMap<String, Any>,baseObserver: BaseObserver<CheckUserChannelDepositBean>):Disposable
    }
    interface View : BaseView {

    }

    abstract class Presenter : BasePresenter<Model,View>(){
        abstract fun withDrawMethods()
        abstract fun checkUserChannelDeposit()
    }
}
