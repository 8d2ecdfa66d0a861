/*
 * Implements an immutable hash map over a trie of nodes. put hashes the key and asks the root node
 * for a changed copy. It wraps that copy in a new map with the size adjusted, or returns this same
 * map when the node reports no change. The builder returns its owner map when the root node is
 * unchanged. Otherwise it takes a fresh ownership token, so later builder edits do not mutate
 * nodes shared with the map it handed out.
 */
package unnamed

class PersistentHashMap internal constructor(node: TrieNode<LazyProvider, Value>, size: Int) :
    AbstractPersistentMap<LazyProvider, Value>(node, size), PersistentMap {

    override fun getEntry(key: LazyProvider): Any? = HashMapUtils.getEntry(this, key)

    override fun put(key: LazyProvider, value: Value): PersistentMap {
        val newRoot = node.put(key.hashCode(), key, value, 0) ?: return this
        return PersistentHashMap(newRoot.node, size + newRoot.sizeDelta)
    }

    override fun builder(): PersistentHashMapBuilder {
        return PersistentHashMapBuilder(this)
    }

    companion object {
        val EMPTY = PersistentHashMap(TrieNode.emptyNode(), 0)
    }

    class PersistentHashMapBuilder internal constructor(var owner: PersistentHashMap) :
        AbstractPersistentMapBuilder<LazyProvider, Value>(owner), PersistentMap.Builder {

        override fun build(): PersistentHashMap {
            // Reuse the owner when nothing changed, otherwise hand out a new map and take new ownership
            val result: PersistentHashMap =
                if (node === owner.node) {
                    owner
                } else {
                    ownership = OwnershipToken()
                    PersistentHashMap(node, size)
                }
            owner = result
            return result
        }
    }
}
