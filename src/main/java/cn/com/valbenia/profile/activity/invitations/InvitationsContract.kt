/*
 * Defines the pieces of the invitation screen and how they connect. The Model returns Rx
 * observables for the QR data and the account list. The View exposes the callbacks the presenter
 * drives. The abstract Presenter is bound to both through BasePresenter's type parameters, and it
 * declares the loading, Facebook setup, sharing and image-saving actions.
 */
package cn.com.valbenia.profile.activity.invitations

import android.graphics.Bitmap

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean
import cn.com.valbenia.profile.bean.invitations.InvitationsBean
import cn.com.valbenia.profile.bean.invitations.InvitationsObj

import io.reactivex.Observable

/**
 * 邀请有奖
 */


interface InvitationsContract {

    interface Model : BaseModel {
        /**
         * Query parameters take values of type Any here, while the account request below takes
         * only String values.
         */
        fun queryInvitationsQRCode(map : HashMap<String,Any>): Observable<InvitationsBean>
        fun getAccountList(map : HashMap<String,String>): Observable<TransferAcountListBean>
    }

    interface View : BaseView {

        fun refreshQRCode(inviteData: InvitationsObj?)
        //分享弹窗
        fun showShareDialog()
        /**
         * IB != 1 适配IB状态
         */
        fun showTittle()

        fun showAccountListDialog()
        fun showAccountArchived()
    }

    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun queryInvitationsQRCode()
        abstract fun getAccountList()

        abstract fun facebookShare(fileDir: String)
        abstract fun moreShare(fileDir: String)
        abstract fun initFaceBook()

        /**
         * The activity passes 0, 1 or 2 as shareType, matching the option picked in the share
         * dialog.
         */
        abstract fun saveImage(image: Bitmap?,shareType :Int)
    }
}
