package unnamed

/** Hears a popup close: XPopup's callback, of which the callers override onDismiss. */
typealias PopupDismissCallback = com.lxj.xpopup.interfaces.SimpleCallback
