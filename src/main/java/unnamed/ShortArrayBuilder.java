/*
 * Collects short values in a growable backing array and hands out copies trimmed to the filled
 * length.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends LongListBase {
    public short[] data;
    public int size;

    public ShortArrayBuilder(short[] array) {
        this.data = array;
        // The given array counts as full contents, so appends go after its elements; capacity is
        // then raised to at least 10.
        this.size = array.length;
        ensureCapacity(10);
    }

    @Override
    public void ensureCapacity(int capacity) {
        short[] array = this.data;
        if (array.length < capacity) {
            // Growth copies into a new, larger array and keeps the existing contents.
            this.data = Arrays.copyOf(array, kotlin.ranges.e.f(capacity, array.length * 2));
        }
    }

    @Override
    public int size() {
        return this.size;
    }

    public final void append(short value) {
        LongListBase.ensureCapacityDefault(this, 0, 1, null);
        short[] data = this.data;
        int size = size();
        this.size = size + 1;
        data[size] = value;
    }

    @Override
    public short[] toArray() {
        // Copies only the first size elements, leaving out spare capacity.
        return Arrays.copyOf(this.data, size());
    }
}
