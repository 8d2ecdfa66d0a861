package cn.com.valbenia.page.common.selectResidence.event

/**
 * Posted on the EventBus when a place of residence is chosen: country, and province and city where
 * the country has them ("" otherwise).
 */
data class ResidenceEvent(
    var countryId: String? = null,
    var countryEn: String? = null,
    var provinceCode: String? = null,
    var provinceEn: String? = null,
    var cityCode: String? = null,
    var cityEn: String? = null
)
