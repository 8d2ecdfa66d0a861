/*
 * Holds personal, address, identity-document, proof-of-address and trading-account fields as one
 * mutable data class with no behaviour of its own. Every property has a default, so an instance
 * can be built empty, filled field by field, and compared or copied through the generated equals
 * and copy.
 */
package cn.com.valbenia.page.accountOpen.bean

/**
 * The Int properties default to -1 rather than null, so GetProcessObj().countryId is -1 and null
 * appears only when explicitly passed or assigned. Because every property is a var, equals and
 * hashCode follow current values, so mutating an instance held in a hash-based set or map can hide
 * it there.
 */
data class GetProcessObj(var supervisionType: String? = null,
                         var supervisionName: String? = null,
                         var email: String? = null,
                         var firstName: String? = null,
                         var middleName: String? = null,
                         var lastName: String? = null,
                         var title: String? = null,
                         var gender: String? = null,
                         var dob: String? = null,
                         var nationalityName: String? = null,
                         var countryName: String? = null,
                         var nationalityId: Int? = -1,
                         var countryId: Int? = -1,
                         var tradingPlatform: String? = null,
                         var accountType: String? = null,
                         var currency: String? = null,
                         var accountCreated: Boolean? = null,
                         var accountReadOnly: Boolean? = null,
                         var skipNextStep: Boolean? = null,
                         var hideAccountType: Boolean? = null,
                         var accountStatus: Int? = -1,
                         var state: String? = null,
                         var suburb: String? = null,
                         var streetNumber: String? = null,
                         var streetName: String? = null,
                         var postcode: String? = null,
                         var specialCountry: Int? = -1,
                         var idType: Int? = -1,
                         var idNumber: String? = null,
                         var idDocFilePathList: List<String>? = null,
                         var address: String? = null,
                         var poaType: Int? = -1,
                         var poaDocFilePathList: List<String>? = null,
                         var confirmDialog: Boolean = false
)
