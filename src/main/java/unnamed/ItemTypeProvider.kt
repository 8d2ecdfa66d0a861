package unnamed

/** A list row that names its own view type (StCommunityFilterBean: a filter title or a filter choice). */
interface ItemTypeProvider {
    fun getItemType(): Int
}
