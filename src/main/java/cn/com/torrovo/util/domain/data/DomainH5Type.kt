package cn.com.torrovo.util.domain.data

import unnamed.DomainProtocol

/** The H5 page domain, keyed by the user's region. */
enum class DomainH5Type(override val bizName: String) : DomainType {
    H5_HTTPS("h5");

    override val protocol: DomainProtocol
        get() = DomainProtocol.HTTPS

    override val byAccountRegion: Boolean
        get() = false
}
