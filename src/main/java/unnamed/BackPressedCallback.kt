package unnamed

/** The back-press callback the newer screens register (androidx's OnBackPressedCallback). */
typealias BackPressedCallback = androidx.activity.OnBackPressedCallback
