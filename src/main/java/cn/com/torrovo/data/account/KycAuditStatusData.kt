package cn.com.torrovo.data.account

/** The verification centre's levels: the standard ones (1 to 3) and the plus ones (11, 12). */
data class KycAuditStatusData(
    var obj: Obj? = null
) {
    data class Obj(
        var standard: List<PrimaryDependOnLevel>? = null,
        var plus: List<PrimaryDependOnLevel>? = null
    )
}
