package unnamed

/** The app's event bus (register/unregister/post), under the name the position screens use. */
typealias EventCenter = EventBusManager
