package unnamed

/** The newer version's model marker is the older version's. */
typealias BaseModel = cn.com.valbenia.common.base.mvp.BaseModel
