package unnamed

/** Whether the device may open the K-line's landscape page by its sensor (Android Q and later). */
object ScreenOrientationConfig {
    var isAndroidQOrAbove = false
}
