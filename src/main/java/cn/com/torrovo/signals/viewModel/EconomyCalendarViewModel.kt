/*
 * Builds a parameter map for each request and passes it to request with an answer handler. The
 * filter fields are public and are read at the moment queryCalendarList runs, so a screen sets
 * them first and then queries. A successful list answer is turned into JSON and parsed again as a
 * list of CalendarObjFinindex. The whole day arrives in one response, so the list is published as
 * a fresh, non-paged state. Reminder calls share one path and toast the server's msgInfo for every
 * answer.
 */
package cn.com.torrovo.signals.viewModel

import androidx.lifecycle.MutableLiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.trade.st.model.ListUiState
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.home.bean.calendar.CalendarObjFinindex
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ApiProvider
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.request

/**
 * The economic calendar of queryDate (yyyy-MM-dd, today at first) with the chosen importance and
 * area, loaded as the older CalendarPresenter loads it, and the reminder of one event set or
 * cancelled. The calendar paths answer success with resultCode "00000000".
 */
class EconomyCalendarViewModel : BaseViewModel() {

    var importance: String = "all"
    var areaCode: String = "all"
    /**
     * Formatted once, when the view model is created, so a screen kept open past midnight still
     * queries the earlier day until the field is reset.
     */
    var queryDate: String? = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

    val uiListLiveData = MutableLiveData<ListUiState<CalendarObjFinindex>>()

    fun queryCalendarList() {
        val map = HashMap<String, Any>()
        // A null queryDate is sent as an empty string.
        map["date"] = queryDate.orEmpty()
        map["importance"] = importance
        map["areaCode"] = areaCode
        map["timeZone"] = SystemUtil.getTimeZoneRawOffsetToHour()
        // Guests get no userToken key in the map at all.
        if (UserSession.isLoggedIn()) {
            map["userToken"] = UserSession.getToken()
        }
        request({ ApiProvider.apiService().getCalendarList(map) }, {
            // On a non-success code the message is toasted and uiListLiveData keeps its previous
            // list.
            if (it.code() != "00000000") {
                ToastUtil.show(it.message())
                return@request
            }
            // If parsing yields null, orEmpty turns it into an empty list, which is still
            // published.
            val list = GsonUtil.fromJsonByType<List<CalendarObjFinindex>>(
                GsonUtil.toJson(it.data?.obj), object : TypeToken<List<CalendarObjFinindex>>() {}.type
            ).orEmpty()
            // The flags mark the list as a refresh with nothing more to load, since the calendar
            // is not paged.
            uiListLiveData.value = ListUiState(list, true, false)
        })
    }

    fun setUpRemind(dataId: String?) = remind(dataId, true)

    fun cancelRemind(dataId: String?) = remind(dataId, false)

    /**
     * The set flag only chooses the add or cancel endpoint; both get the same map, with a null
     * dataId sent as an empty string.
     */
    private fun remind(dataId: String?, set: Boolean) {
        val map = HashMap<String, Any>()
        map["userToken"] = UserSession.getToken()
        map["dataId"] = dataId ?: ""
        request({
            if (set) ApiProvider.apiService().addCalendarRemind(map) else ApiProvider.apiService().cancelCalendarRemind(map)
        }, {
            ToastUtil.show(it.msgInfo)
        })
    }
}
