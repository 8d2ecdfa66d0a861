/*
 * Builds a mutable hash map on top of a persistent trie: it starts from a PersistentHashMap and
 * turns back into one through build. Reads go straight to the current root node, with the key's
 * hash and a shift of 0. Writes replace root with whatever the node operation returns, and pass
 * the builder itself so node code can change size and record a displaced value. The ownership
 * token is shared with that node code and renewed on build, and build allocates a new map only
 * when root has actually changed.
 */
package unnamed

public class PersistentHashMapBuilder<K, V>(
    internal var persistentMap: PersistentHashMap<K, V>
) : PersistentMap.Builder<K, V>, AbstractMutableMap<K, V>() {

    /**
     * Never null: a removal that empties the trie is replaced with the empty node.
     */
    internal var root: TrieNode<K, V> = persistentMap.node
        private set

    // every size change also bumps modCount
    override var size: Int = persistentMap.size
        set(value) {
            field = value
            modCount++
        }
    internal var ownership: PersistentOwnership = PersistentOwnership()
        private set
    /**
     * Written only through setReplacedValue while put or remove runs, then read back as that
     * call's result.
     */
    private var replacedValue: Any? = null

    internal var modCount: Int = 0

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = PersistentHashMapEntries<K, V>(this)

    override val keys: MutableSet<K>
        get() = PersistentHashMapKeys(this)

    override val values: MutableCollection<V>
        get() = PersistentHashMapValues(this)

    override fun clear() {
        root = TrieNode.emptyNode()
        size = 0
    }

    /**
     * A null key hashes to 0 through Kotlin's nullable hashCode, so it is stored and found like
     * any other key.
     */
    override fun containsKey(key: K): Boolean = root.containsKey(key.hashCode(), key, 0)

    override fun get(key: K): V? = root.get(key.hashCode(), key, 0)

    override fun put(key: K, value: V): V? {
        // Cleared first so that a key which was absent returns null rather than a value left over
        // from an earlier call.
        replacedValue = null
        root = root.put(key.hashCode(), key, value, 0, this)
        return replacedValue as V?
    }

    override fun putAll(from: Map<out K, V>) {
        // Another builder is built first so its trie can be merged node by node; any other Map
        // falls back to adding entries one at a time.
        val fromPersistentMap = from as? PersistentHashMap<K, V>
            ?: (from as? PersistentHashMapBuilder<K, V>)?.build()
            ?: return super.putAll(from)

        val mutationCount = MutationCounter()
        val sizeBefore = size
        root = root.putAll(fromPersistentMap.node, 0, mutationCount, this)
        // The counter is subtracted from the summed sizes, so it must hold the number of keys
        // found in both maps; e.g. 3 entries here, 2 incoming and 1 shared give 3 + 2 - 1 = 4. The
        // size is assigned only when it differs, so modCount is not bumped when nothing was added.
        val sizeDelta = fromPersistentMap.size + sizeBefore - mutationCount.count
        if (sizeBefore != sizeDelta)
            size = sizeDelta
    }

    override fun remove(key: K): V? {
        replacedValue = null
        // A null result from the node means the trie became empty; root is reset to the empty node
        // so it stays non-null.
        root = root.remove(key.hashCode(), key, 0, this) ?: TrieNode.emptyNode()
        return replacedValue as V?
    }

    override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        root = root.removeEntry(key.hashCode(), key, value, 0, this) ?: TrieNode.emptyNode()
        // Success is read from the size change, so it depends on the node code lowering size when
        // the entry is removed.
        return oldSize != size
    }

    public override fun build(): PersistentHashMap<K, V> {
        // An unchanged root means no edits since the last build, so the same map instance is
        // returned.
        val result = if (root === persistentMap.node) {
            persistentMap
        } else {
            // A fresh token is installed before the trie is handed out, so the nodes now shared
            // with the returned map are no longer tagged with this builder's token.
            ownership = PersistentOwnership()
            PersistentHashMap(root, size)
        }
        persistentMap = result
        return result
    }

    internal fun setReplacedValue(replacedValue: Any?) {
        this.replacedValue = replacedValue
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Map<*, *>)
            return false
        if (size != other.size)
            return false

        // Sizes are already known to match here. Known hash-based maps are compared trie to trie,
        // while the ordered variants keep a wrapper per entry, so their values are unwrapped with
        // .value before comparing.
        return when (other) {
            is PersistentHashMap<*, *> -> root.equalsWith(other.node) { a, b -> a == b }
            is PersistentHashMapBuilder<*, *> -> root.equalsWith(other.root) { a, b -> a == b }
            is PersistentOrderedMap<*, *> -> root.equalsWith(other.persistentMap.node) { a, b -> a == b.value }
            is PersistentOrderedMapBuilder<*, *> -> root.equalsWith(other.builder.root) { a, b -> a == b.value }
            else -> MapEquality.mapEquals(this, other)
        }
    }

    /**
     * Computed from the entries through the generic helper, not from the shape of the trie.
     */
    public override fun hashCode(): Int = MapEquality.mapHashCode(this)
}
