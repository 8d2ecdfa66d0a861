package cn.com.valbenia.home.bean.calendar

//经济日历
data class EconomicCalendarObjData(
    var actualVal: String,
    var consensus: String,
    var country: String,
    var countryImg: String,
    var dataId: Int,
    var dataNameId: Int,
    var dataSource: String,
    var frequency: String,
    var previous: String,
    var pubOrg: String,
    var publishTime: String,
    var star: Int,
    var title: String,
    var unit: String,
    var isRemind: Int = 10//提醒
)
