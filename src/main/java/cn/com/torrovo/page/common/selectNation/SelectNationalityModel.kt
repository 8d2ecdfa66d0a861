/*
 * Subscribes the given callback to the nationality fetch through RequestHelper, then returns the
 * Dismissible obtained from that same callback.
 */
package cn.com.torrovo.page.common.selectNation

import cn.com.torrovo.data.account.SelectNationalityBean

import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.RequestHelper
import unnamed.ResponseCallback

class SelectNationalityModel : SelectNationalityContract.Model {
    override fun getNationalityData(
        baseObserver: ResponseCallback<SelectNationalityBean>,
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.instance.fetchNationality(), baseObserver)
        return baseObserver.getDisposable()
    }
}
