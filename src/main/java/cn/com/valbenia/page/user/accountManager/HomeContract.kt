/*
 * Declares the MVP contract for the home screen. The presenter loads home data, the event image,
 * hot-product data and the MT4 account state through the model, and runs a timer whose ticks reach
 * the view through refreshTimerRefreshDate. It also sets or cancels reminders on calendar rows.
 * The view then redraws the scrolling text, calendar, hot list or event image. Every model call
 * returns a Disposable for cancelling the request.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.home.bean.home.HomeData
import cn.com.valbenia.home.bean.home.HomeEventImgBean
import cn.com.valbenia.home.bean.home.HomeObjData
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import io.reactivex.disposables.Disposable

interface HomeContract {

    interface View: BaseView {

        fun refreshVerticalScrollTextView()

        /**
         * position names the calendar row to redraw and remindState the reminder state it should
         * now show.
         */
        fun refreshCalendarAdapter(position: Int, remindState: Int)

        fun refreshHotAdapter()

        fun refreshAdapter()
        //展示MT4赛事图片 网络图片
        fun showEventNet(imgEventUrl: String)
        //用于刷新timer中的数据 尤其是热门板块下的时间数据
        fun refreshTimerRefreshDate()
        // 用于手动刷新的接口 包括 home 首页的数据 品台的图形数据以及热门板块的最新数据
        fun updateHomeData()
    }

    interface Model: BaseModel {

        fun getDataHome(map: HashMap<String, Any>,
                        baseObserver: BaseObserver<HomeData>
        ): Disposable

        /**
         * 提醒
         */
        fun setUpRemind(map: HashMap<String, Any>,
                        baseObserver: BaseObserver<BaseBean>
        ): Disposable

        /**
         * 取消提醒
         */
        fun cancelRemind(map: HashMap<String, Any>,
                         baseObserver: BaseObserver<BaseBean>
        ): Disposable

        fun mainEventImgQuery(map: HashMap<String, Any>,
                              baseObserver: BaseObserver<HomeEventImgBean>
        ): Disposable

        fun newsLetterAddrecord(map: HashMap<String, Any>,
                                baseObserver: BaseObserver<BaseBean>
        ): Disposable
        //查询MT4账户状态
        fun queryMT4AccountState(map: HashMap<String, String>,
                                baseObserver: BaseObserver<MT4AccountTypeBean>
        ): Disposable
    }

    abstract class Presenter : BasePresenter<Model, View>() {

        /**
         * 更新 热门板块的数据
         */
        abstract fun initHotProdList(dataBean: HomeObjData?)

        /**
         * The boolean state is passed straight in with the update; its meaning is set by the
         * implementation.
         */
        abstract fun updateHotDataList(state: Boolean)

        abstract fun initTimer()

        abstract fun getDataHome()

        abstract fun mainEventImgQuery()

        /**
         * Takes the row position as well as the item id, while the model call takes only a
         * parameter map.
         */
        abstract fun setUpRemind(position: Int,dataId: String)

        abstract fun cancelRemind(position: Int,dataId: String)
        //查询Mt4账户状态
        abstract fun queryMT4AccountState()
    }

}
