package unnamed

/**
 * A value source which provides the given [value].
 */
class StaticValueSource(private val value: DimensionPair) : ValueSource {
    override suspend fun resolve(): DimensionPair = value

    /**
     * Equality and hash depend only on value, so sources with equal values match as map keys.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is StaticValueSource && value == other.value

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
