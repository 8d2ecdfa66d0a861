/*
 * Immutable list of more than 32 elements, stored as a trie of 32-slot arrays plus a tail array
 * that holds the last elements. Each update copies only the arrays on the path it changes and
 * returns a new vector; every other array is shared with the old one. shift is 5 times the number
 * of trie levels above the leaves, and indexes from tailOffset onward are served from tail.
 * Appends fill the tail and push it into the trie as a leaf once it is full, growing the root by a
 * level when needed. Inserts and removes inside the trie ripple one element across the later
 * leaves through a ValueHolder, and the overflow or gap is settled in the tail.
 */
package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

public final class PersistentVector extends AbstractList implements PersistentList {
    /**
     * Top trie node. Its nested 32-slot children lead down to leaves that hold the elements.
     */
    public final Object[] root;
    public final Object[] tail;
    public final int elementCount;
    public final int shift;

    public PersistentVector(Object[] root, Object[] tail, int elementCount, int shift) {
        this.root = root;
        this.tail = tail;
        this.elementCount = elementCount;
        this.shift = shift;
        // Instances must hold 33 or more elements. rebuildAfterPop hands a trie that has become a
        // single leaf to SingleElementPersistentList instead of building one of these.
        if (size() <= 32) {
            throw new IllegalArgumentException(
                    ("Trie-based persistent vector should have at least 33 elements, got " + size()).toString());
        }
        Preconditions.check(size() - TrieUtils.rootSize(size()) <= kotlin.ranges.e.j(tail.length, 32));
    }

    @Override
    public PersistentList mutate(Function1 block) {
        // The block edits a builder seeded from these arrays, and build produces the resulting
        // list.
        PersistentListBuilder builder = builder();
        builder.applyMutation(block);
        return builder.build();
    }

    @Override
    public PersistentList addElement(Object element) {
        // Number of elements held in tail. For example, if tailOffset is 64, a size of 70 leaves
        // 6.
        int tailSize = size() - tailOffset();

        if (tailSize >= 32) {
            // Tail is full, insert tail into the trie
            Object[] newTail = TrieUtils.bufferWith(element);
            return pushTail(root, tail, newTail);
        } else {
            // Tail has room, copy with added element
            Object[] newTail = Arrays.copyOf(tail, 32);
            newTail[tailSize] = element;
            return new PersistentVector(root, newTail, size() + 1, shift);
        }
    }

    @Override
    public int getSize() {
        return elementCount;
    }

    /**
     * Returns the array that holds element i. That is tail for indexes at or past tailOffset, and
     * otherwise the leaf reached by following one child per level down from root.
     */
    public final Object[] arrayFor(int i) {
        if (tailOffset() <= i) {
            return tail;
        }

        Object[] node = root;
        for (int level = shift; level > 0; level -= 5) {
            int index = TrieUtils.indexSegment(i, level);
            node = (Object[]) node[index];
        }
        return node;
    }

    @Override
    public PersistentListBuilder builder() {
        return new PersistentListBuilder(this, root, tail, shift);
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, size());
        // The low five bits pick the slot inside that array, so index 70 gives 70 & 31 = 6.
        return arrayFor(index)[index & 0x1F];
    }

    /**
     * Inserts element at position within this subtree and shifts every later element right by one.
     * The element pushed out of the last occupied leaf is left in replaced for the caller to
     * place.
     */
    public final Object[] insertTrieNode(Object[] root, int shift, int position, Object element, ValueHolder replaced) {
        int index = TrieUtils.indexSegment(position, shift);
        if (shift == 0) {
            Object[] newRoot;
            if (index == 0) {
                // At slot 0 every slot is overwritten (slot 0 below, slots 1 to 31 by the copy),
                // so a blank array is enough.
                newRoot = new Object[32];
            } else {
                newRoot = Arrays.copyOf(root, 32);
            }
            // Moves slots index to 30 up by one; slot 31 falls off and is captured next.
            ArrayUtils.copyInto(root, newRoot, index + 1, index, 31);

            // the element pushed out of this leaf moves on to the next one
            replaced.setValue(root[31]);

            newRoot[index] = element;
            return newRoot;
        }

        Object[] newRoot = Arrays.copyOf(root, 32);
        int newShift = shift - 5;
        newRoot[index] = insertTrieNode((Object[]) root[index], newShift, position, element, replaced);

        // Each later sibling takes the carried element at its front and passes its own last
        // element on; the loop stops at the first empty child.
        for (int i = index + 1; i < 32 && newRoot[i] != null; i++) {
            newRoot[i] = insertTrieNode((Object[]) root[i], newShift, 0, replaced.getValue(), replaced);
        }
        return newRoot;
    }

    /**
     * Inserts at index, which is relative to tail; only a copy of tail changes.
     */
    public final PersistentVector insertIntoTail(Object[] root, int index, Object element) {
        int tailLength = size() - tailOffset();
        Object[] newTail = Arrays.copyOf(tail, 32);

        // With room left, the suffix shifts right by one and the trie is shared unchanged.
        if (tailLength < 32) {
            ArrayUtils.copyInto(tail, newTail, index + 1, index, tailLength);
            newTail[index] = element;
            return new PersistentVector(root, newTail, size() + 1, shift);
        }

        // With a full tail, the old tail[31] is squeezed out, the reshuffled 32 elements become a
        // leaf through pushTail, and the squeezed element starts the new tail. For example,
        // inserting at 5 moves slots 5 to 30 to slots 6 to 31.
        Object lastElement = tail[31];
        ArrayUtils.copyInto(tail, newTail, index + 1, index, tailLength - 1);
        newTail[index] = element;
        return pushTail(root, newTail, TrieUtils.bufferWith(lastElement));
    }

    @Override
    public ListIterator listIterator(int index) {
        IndexChecks.checkPositionIndex(index, size());
        // The level count includes the leaf level, so shift 10 gives 3.
        int levels = (shift / 5) + 1;
        return new TrieIterator(root, tail, index, size(), levels);
    }

    /**
     * Removes the leaf holding index from this subtree and stores that leaf in result. Returns
     * null when this node held nothing else, so each parent clears its emptied child.
     */
    public final Object[] popTrieLeaf(Object[] node, int shift, int index, ValueHolder result) {
        int subIndex = TrieUtils.indexSegment(index, shift);
        Object[] subNode;
        // At shift 5 the children are leaves, so node[subIndex] is the leaf being popped.
        if (shift == 5) {
            result.setValue(node[subIndex]);
            subNode = null;
        } else {
            subNode = popTrieLeaf((Object[]) node[subIndex], shift - 5, index, result);
        }

        // Losing the child at slot 0 means the node is now empty, because only the trie's last
        // leaf is ever popped.
        if (subNode == null && subIndex == 0) {
            return null;
        }

        Object[] newNode = Arrays.copyOf(node, 32);
        newNode[subIndex] = subNode;
        return newNode;
    }

    /**
     * Used when the tail's only element is removed. The trie's last leaf is popped to become the
     * new tail, so size here is both the trie count and the new element count.
     */
    public final PersistentList rebuildAfterPop(Object[] root, int size, int shift) {
        if (shift == 0) {
            Object[] n = root.length == 33 ? Arrays.copyOf(root, 32) : root;
            return new SingleElementPersistentList(n);
        } else {
            ValueHolder result = new ValueHolder(null);
            root = popTrieLeaf(root, shift, size - 1, result);
            Object[] obj = (Object[]) result.getValue();

            // If the root keeps a single child after the pop, that child becomes the root and the
            // trie loses a level.
            if (root[1] == null) {
                Object[] newRoot = (Object[]) root[0];
                return new PersistentVector(newRoot, obj, size, shift - 5);
            } else {
                return new PersistentVector(root, obj, size, shift);
            }
        }
    }

    /**
     * Adds element, a full 32-slot leaf, to the trie, installs tail as the new tail, and counts
     * one more element.
     */
    public final PersistentVector pushTail(Object[] root, Object[] element, Object[] tail) {
        Object[] newRoot;
        int newShift = shift;

        // The root overflows when it cannot take another leaf. With shift 5 it holds 32 leaves,
        // and size 1056 gives 1056 >> 5 = 33 > 32. The old root is then wrapped with bufferWith
        // and shift rises to 10.
        if ((size() >> 5) > (1 << shift)) {
            Object[] wrappedRoot = TrieUtils.bufferWith(root);
            newShift += 5;
            newRoot = newPathTo(wrappedRoot, newShift, element);
        } else {
            newRoot = newPathTo(root, newShift, element);
        }

        return new PersistentVector(newRoot, tail, size() + 1, newShift);
    }

    /**
     * Copies the nodes along the path to index size()-1, the last element of the leaf being
     * pushed, creating any nodes that are missing, and stores the leaf at shift 5.
     */
    public final Object[] newPathTo(Object[] root, int shift, Object[] tail) {
        int index = TrieUtils.indexSegment(size() - 1, shift);

        Object[] copyOfRoot = null;
        if (root != null) {
            copyOfRoot = Arrays.copyOf(root, 32);
        }

        Object[] newRoot = copyOfRoot != null ? copyOfRoot : new Object[32];

        if (shift == 5) {
            newRoot[index] = tail;
        } else {
            newRoot[index] = newPathTo((Object[]) newRoot[index], shift - 5, tail);
        }
        return newRoot;
    }

    /**
     * Removes the element at index from this subtree and shifts the later trie elements left by
     * one. The holder carries one element between leaves: on entry, the value to append at the
     * end; on return, the value taken from the front or the removed one.
     */
    public final Object[] shiftLeft(Object[] root, int shift, int index, ValueHolder tail) {
        int subIndex = TrieUtils.indexSegment(index, shift);
        int offset = 31;

        // In a leaf, the slots after subIndex move left, slot 31 takes the carried value, and the
        // displaced element is handed back.
        if (shift == 0) {
            Object[] newRoot = subIndex == 0 ? new Object[32] : Arrays.copyOf(root, 32);
            ArrayUtils.copyInto(root, newRoot, subIndex, subIndex + 1, 32);

            newRoot[31] = tail.getValue();

            // the removed element is handed back to the caller's holder
            tail.setValue(root[subIndex]);

            return newRoot;
        }

        // When the last child slot is empty, the loop starts from the child that holds the trie's
        // last element.
        if (root[offset] == null) {
            offset = TrieUtils.indexSegment(tailOffset() - 1, shift);
        }

        Object[] newRoot = Arrays.copyOf(root, 32);
        int newShift = shift - 5;

        // Children are handled right to left, so each one gives its first element to the sibling
        // before it.
        for (int i = offset; i > subIndex; --i) {
            newRoot[i] = shiftLeft((Object[]) newRoot[i], newShift, 0, tail);
        }

        newRoot[subIndex] = shiftLeft((Object[]) newRoot[subIndex], newShift, index, tail);
        return newRoot;
    }

    /**
     * size is the trie element count (tailOffset), and index is relative to tail.
     */
    public final PersistentList removeFromTail(Object[] root, int size, int shift, int index) {
        int tailSize = size() - size;
        Preconditions.check(index < tailSize);

        // Removing the only tail element leaves no tail, so the trie's last leaf is promoted to
        // the tail.
        if (tailSize == 1) {
            return rebuildAfterPop(root, size, shift);
        }

        Object[] newTail = Arrays.copyOf(tail, 32);

        int lastIndex = tailSize - 1;
        if (index < lastIndex) {
            ArrayUtils.copyInto(tail, newTail, index, index + 1, tailSize);
        }

        // Clears the vacated slot so the copy keeps no stale reference.
        newTail[lastIndex] = null;
        // For example, 64 elements in the trie plus 5 in the tail give 64 + 5 - 1 = 68.
        return new PersistentVector(root, newTail, (size + tailSize) - 1, shift);
    }

    @Override
    public PersistentList setElement(int index, Object element) {
        IndexChecks.checkElementIndex(index, size());
        // A tail edit copies only the tail. A trie edit copies the path through setInTrie and
        // shares the tail.
        if (tailOffset() <= index) {
            Object[] newTail = Arrays.copyOf(tail, 32);
            newTail[index & 31] = element;
            return new PersistentVector(root, newTail, size(), shift);
        }
        Object[] newRoot = setInTrie(root, shift, index, element);
        return new PersistentVector(newRoot, tail, size(), shift);
    }

    public final int tailOffset() {
        return TrieUtils.rootSize(size());
    }

    /**
     * Copies each node from root to the leaf of index and replaces the element there. i is the
     * current shift and reaches 0 at the leaf.
     */
    public final Object[] setInTrie(Object[] root, int i, int index, Object element) {
        int subIndex = TrieUtils.indexSegment(index, i);
        Object[] newRoot = Arrays.copyOf(root, 32);
        if (i == 0) {
            newRoot[subIndex] = element;
        } else {
            Object[] subRoot = (Object[]) newRoot[subIndex];
            newRoot[subIndex] = setInTrie(subRoot, i - 5, index, element);
        }
        return newRoot;
    }

    @Override
    public PersistentList removeAt(int index) {
        IndexChecks.checkElementIndex(index, size());
        int offset = tailOffset();
        if (index >= offset) {
            return removeFromTail(root, offset, shift, index - offset);
        }
        // Seeded with tail[0], which shifts into the trie's last slot. Removing tail index 0
        // afterwards shrinks the list by one.
        ValueHolder tail = new ValueHolder(this.tail[0]);
        Object[] newRoot = shiftLeft(root, shift, index, tail);
        return removeFromTail(newRoot, offset, shift, 0);
    }

    @Override
    public PersistentList addElementAt(int index, Object element) {
        IndexChecks.checkPositionIndex(index, size());
        // Inserting at the end is the same as appending.
        if (index == size()) {
            return addElement(element);
        }
        int offset = tailOffset();
        Object[] newRoot;
        if (index >= offset) {
            return insertIntoTail(root, index - offset, element);
        }
        // A trie insert pushes out the trie's last element, which becomes the first element of the
        // tail.
        ValueHolder replaced = new ValueHolder(null);
        newRoot = insertTrieNode(root, shift, index, element, replaced);
        return insertIntoTail(newRoot, 0, replaced.getValue());
    }
}
