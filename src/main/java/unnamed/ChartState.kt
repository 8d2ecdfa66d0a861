/*
 * Holds the chart states, and equality for each depends only on the wrapped value. Two instances
 * holding equal content or equal profiles compare equal and give the same hash.
 */
package unnamed

sealed class ChartState {
    class Ready(val content: ChartContent) : ChartState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Ready) return false
            return content == other.content
        }

        override fun hashCode(): Int = content.hashCode()
    }

    class Loaded(
        val profile: ChartProfile
    ) : ChartState() {
        /**
         * Created once from the profile; null when the profile is empty.
         */
        val tracker: ChartTracker? =
            if (!ChartProfiles.isEmpty(profile)) {
                // This runs in the constructor, so every Loaded instance builds its own tracker
                // even when it equals another one. The tracker takes no part in equals or
                // hashCode.
                ChartTrackers.create().apply { add(profile) }
            } else {
                null
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loaded) return false
            return profile == other.profile
        }

        override fun hashCode(): Int = profile.hashCode()
    }
}
