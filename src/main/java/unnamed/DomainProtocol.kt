package unnamed

/** The protocol part of a domain-pool key ("<bizName>_<protocol>_<region>"). */
enum class DomainProtocol(val value: String) {
    HTTPS("https"),
    WSS("wss"),
    RESOURCE("resource")
}
