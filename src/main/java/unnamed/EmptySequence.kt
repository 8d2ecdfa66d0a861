/*
 * A sequence with no elements, whose drop and take return itself.
 */
package unnamed

private object EmptySequence : Sequence<Nothing>, DropTakeSequence<Nothing> {
    override fun iterator() = EmptyIterator
    override fun drop(n: Int) = EmptySequence
    override fun take(n: Int) = EmptySequence
}
