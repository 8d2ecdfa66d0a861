package unnamed

import android.content.Context

/**
 * The player's default adjustments for the screen that plays (the live-stream screen hands itself
 * in); the player config carries it.
 */
class DefaultFix(val context: Context)
