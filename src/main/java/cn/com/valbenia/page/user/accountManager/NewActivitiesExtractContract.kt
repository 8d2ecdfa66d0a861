/*
 * Declares the MVP contract for taking money out of an activity balance. The presenter loads a
 * rate through the model and converts an amount string with exchangeRate. It loads the user's
 * transfer accounts and submits the withdrawal with the entered amount text. The view shows the
 * chosen account and closes itself when told to. Model calls return Disposables for cancelling
 * requests.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.home.bean.newactivities.rate.ActivitiesRateData
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean
import io.reactivex.disposables.Disposable

interface NewActivitiesExtractContract {

    interface View: BaseView {
        /**
         * 刷新选择账户
         */
        fun refreshAccountMsg(accountInfo: TransferAcountInfo)

        /**
         * 关闭当前界面
         */
        fun finishView()

    }

    interface Model: BaseModel {

        /**
         * The only model call here with no parameter map; the observer alone receives the rate
         * data.
         */
        fun activityRate(
            baseObserver: BaseObserver<ActivitiesRateData>
        ): Disposable

        fun activityOut(map: HashMap<String, Any>,
                              baseObserver: BaseObserver<BaseData>
        ): Disposable

        /**
         * 获取个人账户
         */
        fun getTransferAcountList(map: HashMap<String, String>,
                                 baseObserver: BaseObserver<TransferAcountListBean>
        ): Disposable

    }

    abstract class Presenter : BasePresenter<Model, View>() {

         /**
          * Returns a String at once, not through an observer, so it can only use a rate the
          * presenter already holds.
          */
         abstract fun exchangeRate(moneyStr:String): String

         abstract fun activityRate()

         /**
          * Takes the amount as the raw text of the input field; converting and checking it is left
          * to the implementation.
          */
         abstract fun activityOut(etMoney: String)

         abstract fun getTransferAcountList()

    }

}
