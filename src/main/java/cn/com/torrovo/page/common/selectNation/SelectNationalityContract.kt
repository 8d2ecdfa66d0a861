/*
 * Pairs a model that starts the nationality request for a callback and returns a Dismissible with
 * a presenter that loads the data.
 */
package cn.com.torrovo.page.common.selectNation

import cn.com.torrovo.data.account.SelectNationalityBean

import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.Dismissible
import unnamed.ResponseCallback

interface SelectNationalityContract {
    interface Model : BaseModel {
        fun getNationalityData(baseObserver: ResponseCallback<SelectNationalityBean>): Dismissible
    }

    abstract class Presenter : BasePresenter() {
        abstract fun getNationalityData()
    }
}
