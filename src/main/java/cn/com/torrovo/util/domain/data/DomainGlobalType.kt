package cn.com.torrovo.util.domain.data

import unnamed.DomainProtocol

/** The global H5 resource domain (the pool's resourceData, region "global"). */
enum class DomainGlobalType(override val bizName: String) : DomainType {
    H5_HTTPS("h5");

    override val protocol: DomainProtocol
        get() = DomainProtocol.RESOURCE

    override val byAccountRegion: Boolean
        get() = false
}
