package unnamed

/**
 * How the live-stream player is set up: the screen scale type, the volume mode (0 turns the
 * volume boost off) and whether the video loops. The live screen makes it with these defaults.
 */
data class PlayerSettings(
    var screenScaleType: Int = 0,
    var volumeMode: Int = 1,
    var looping: Boolean = false
)
