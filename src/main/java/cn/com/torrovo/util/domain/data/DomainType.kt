package cn.com.torrovo.util.domain.data

import unnamed.DomainProtocol

/**
 * A kind of server domain in the sorted domain pool. Its pool key is
 * "<bizName>_<protocol>_<region>" (DomainReportConfig.getBizName).
 */
interface DomainType {
    val bizName: String
    val protocol: DomainProtocol

    /** True when the key takes the account's region, false for the user's region. */
    val byAccountRegion: Boolean
}
