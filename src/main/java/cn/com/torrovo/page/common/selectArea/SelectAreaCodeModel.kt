/*
 * Fetches the area-code list by subscribing the service's getAreaCode request through
 * RequestHelper with the caller's callback, then returns that callback's Dismissible.
 */
package cn.com.torrovo.page.common.selectArea

import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean
import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.RequestHelper
import unnamed.ResponseCallback

class SelectAreaCodeModel : SelectAreaCodeContract.Model {
    override fun getAreaCodeApi(baseObserver: ResponseCallback<SelectCountryNumberBean>): Dismissible {
        RequestHelper.subscribe(ApiService2.getInstance().getAreaCode(),baseObserver)
        return baseObserver.getDismissible()
    }
}
