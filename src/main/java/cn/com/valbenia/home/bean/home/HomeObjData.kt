/*
 * Aggregates the home page payload: account type, analyses, finance items with the next publish
 * id, banners, user settings, nested product string lists and events.
 */
package cn.com.valbenia.home.bean.home

class HomeObjData(
    val accountType: String,
    val analys: List<HomeAnalyData>,
    val fins: List<HomeFinData>,
    val nextPubDataId: Int,
    val banners: List<HomeBannerData>,
    val userSet: HomeUserSetData,
    val matchingProducts: List<List<String>>,
    val events: List<HomeEventData>,
) {


}
