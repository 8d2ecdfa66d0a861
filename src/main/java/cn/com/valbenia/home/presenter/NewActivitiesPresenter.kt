/*
 * Drives an activity screen: activityHome loads the banner, rule link, amount, id, level list and
 * reward strings into fields, then asks the view to refresh. queryMT4AccountType caches the user's
 * account state in realAccount. checkUserStatus combines login state with that cached value to
 * allow an action, or shows a dialog leading to login or account opening. activityGet claims a
 * level by index into dataList and, on success, reloads through activityHome, so activityHome must
 * have filled dataList first. activityRule posts fixed agreement flags and only shows the server
 * message.
 */
package cn.com.valbenia.home.presenter

import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.home.bean.newactivities.NewActivitiesBean
import cn.com.valbenia.home.bean.newactivities.NewActivitiesData
import cn.com.valbenia.page.accountOpen.activity.AccountOpenActivity
import cn.com.valbenia.page.user.accountManager.NewActivitiesContract
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.torrovo.page.user.login.LoginActivity

import io.reactivex.disposables.Disposable

class NewActivitiesPresenter : NewActivitiesContract.Presenter() {

    var money = 0
    //banner
    var bannerUrl = ""
    //显示列表
    var dataList = arrayListOf<NewActivitiesBean>()
    //-1 未获取，0 有账户处理中，2 有可用真实账户，其他需开户
    var realAccount= -1
    //规则链接
    var extractUrl = ""
    //活动id
    var activitiesId = "1"
    /**
     * Refilled from mockRewardIn on every activityHome response.
     */
    var mockRewardList = arrayListOf<String>()

    override fun activityHome() {



        // The token is added only for a logged-in user, so guests still receive the home data.
        var map = hashMapOf<String, Any>()
        if (DbManager.getInstance().isLogin()) {
            map["token"] = DbManager.getInstance().userInfo.loginToken
        }

        mModel.activityHome(map, object : BaseObserver<NewActivitiesData>() {

            override fun onNext(dataBean: NewActivitiesData?) {

                mView?.hideNetDialog()

                // A non-success code only shows a toast; the fields below are still overwritten
                // from whatever data came back.
                if(!"00000000".equals(dataBean?.resultCode)){
                    ToastUtils.showToast(dataBean?.msgInfo)
                }


                val status = dataBean?.data?.obj?.showpopup
                if(status == "1"){
                    mView.showAgreementDialog()
                }


                extractUrl = dataBean?.data?.obj?.activityRule?:""
                bannerUrl = dataBean?.data?.obj?.banner?:""
                // A response without money resets it to 0 rather than keeping the previous amount.
                money = dataBean?.data?.obj?.money?:0
                // A missing activityId becomes an empty string, replacing the "1" default, and
                // activityGet then sends that empty id.
                activitiesId = dataBean?.data?.obj?.activityId?:""

                // Cleared before refilling so repeated loads never duplicate levels; an absent
                // levelArray leaves the list empty.
                dataList.clear()
                dataList.addAll(dataBean?.data?.obj?.levelArray?: ArrayList<NewActivitiesBean>())
                mockRewardList.clear()
                mockRewardList.addAll(dataBean?.data?.obj?.mockRewardIn?: ArrayList<String>())

                mView.refreshView()

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()

            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d);
            }

            })


    }

    override fun queryMT4AccountType() {
        // Guests return here, leaving realAccount at -1, so checkUserStatus keeps returning false
        // without a dialog.
        if(!DbManager.getInstance().isLogin()){
            return
        }
        mView.showNetDialog()
        val map = hashMapOf<String, String>()
        map["token"] = DbManager.getInstance().userInfo.loginToken?:""

        mModel.queryMT4AccountType(map, object : BaseObserver<MT4AccountTypeBean>() {
            override fun onNext(typeBean: MT4AccountTypeBean?) {
                mView?.hideNetDialog()
                // This endpoint uses its own success code; on failure realAccount keeps its
                // previous value.
                if(!"V00000".equals(typeBean?.resultCode)){
                    return
                }
                val info = typeBean?.data
                // A missing applyTpe becomes 0, which checkUserStatus treats as an account still
                // being processed.
                realAccount = info?.obj?.applyTpe ?: 0
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()

            }
            override fun onHandleSubscribe(d: Disposable?) {

            }
        })
    }

    override fun activityGet(position:Int) {
        mView.showNetDialog()
        // position must index a level already loaded by activityHome; an out-of-range value throws
        // before any request is sent.
        val bean = dataList[position]
        var map = hashMapOf<String, Any>()
        map["token"] = DbManager.getInstance().userInfo.loginToken
        map["activityId"] = activitiesId
        map["activityLevel"] = bean.level
        mModel.activityGet(map, object : BaseObserver<BaseData>() {
            override fun onNext(baseData: BaseData?) {

                ToastUtils.showToast(baseData?.msgInfo)

                // On success the loading dialog stays open and activityHome hides it once the
                // levels are reloaded.
                if("00000000".equals(baseData?.resultCode)){
                    activityHome()
                }else{
                    mView?.hideNetDialog()
                }

            }
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable?) {

            }

        })
    }

    /**
     * 交互状态  如果没有未开户或者已处理
     */
    override fun checkUserStatus():Boolean{
        //未登录
        if(!DbManager.getInstance().isLogin()){
                // The dialog's confirm button leads to the login screen, and the method reports
                // false.
                BaseDialog(mView.getAc()).setMsg(mView.getAc().resources.getString(R.string.you_must_have_a_promotion))
                    .setConfirmStr(mView.getAc().getString(R.string.login))
                    .setButtonListener {
                                openActivity(LoginActivity::class.java)
                    }.show()
            return false
        }

        //账户类型尚未获取
        if(realAccount == -1){
            // With -1 the account state has not arrived yet, so the action is refused without any
            // dialog.
            return false
        }

        //  "2"  is 存在可用账户
        //  "0"  is 有账户处理中
        //  其他 需开户
       if(realAccount != 2){
           BaseDialog(mView.getAc()).setMsg(mView.getAc().resources.getString(R.string.you_must_have_a_live_account_promotion))
                    .setButtonListener {
                        // realAccount is read when the button is clicked, not when the dialog is
                        // built: 0 gives a toast, while values such as 1 or 3 open account
                        // opening.
                        if(realAccount == 0){
                            ToastUtils.showToast(getContext().resources.getString(R.string.you_have_an_existing_processed))
                        }else{
                            //开户
                            openActivity(AccountOpenActivity::class.java)
                        }
                    }.show()
            return false
        }

        // Reached only when logged in and realAccount is 2.
        return true

    }

    /**
     * 协议
     */
    override fun activityRule() {
        var map = hashMapOf<String, Any>()
        map["token"] = DbManager.getInstance().userInfo.loginToken
        // type and agreed are fixed at 1 on every call.
        map["type"] = 1
        map["agreed"] = 1

        mModel.activityRule(map, object : BaseObserver<BaseBean>() {

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d);
            }
            override fun onNext(baseData: BaseBean?) {
                // Only the server message is shown; no presenter state changes with the result.
                ToastUtils.showToast(baseData?.msgInfo)

            }
        })

    }

}
