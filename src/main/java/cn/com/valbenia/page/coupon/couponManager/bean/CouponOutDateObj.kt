package cn.com.valbenia.page.coupon.couponManager.bean

/**
 * type decides the message: 1 names this user as removed, 0 shows the not-removed message.
 */
data class CouponOutDateObj(
    var userId: String?,
    var name: String?,//姓名
    var type: Int?//0-user is not removed, 1-user is removed
)
