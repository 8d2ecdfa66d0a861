/*
 * Pairs each entry of an ItemList with an optional Payload and with the descriptor that
 * ContentStore.resolve returns. These are stored as immutable Item records in list order, and the
 * index-based getters read those records. Of the getters, only getStringValue consults the store
 * again.
 */
package unnamed;

public final class ItemBundle {

    public final ContentStore store;
    public final ItemList list;
    public final Item[] items;
    public final int count;

    public static ItemBundle create(ContentStore store, ItemList list, Payload[] payloads) {
        // payloads may be null. Otherwise it must hold at least list.size() entries, or the loop
        // throws ArrayIndexOutOfBoundsException.
        final int count = list.size();
        final Item[] items = new Item[count];
        for (int i = 0; i < count; i++) {
            final ItemRef ref = list.get(i);
            final Resolver.Descriptor descriptor = store.resolve(ref);
            items[i] = new Item(ref, payloads == null ? null : payloads[i], descriptor);
        }
        return new ItemBundle(store, list, items, count);
    }

    public ItemBundle(ContentStore store, ItemList list, Item[] items, int count) {
        this.store = store;
        this.list = list;
        this.items = items;
        this.count = count;
    }

    public ItemList getList() {
        return list;
    }

    public int size() {
        return count;
    }

    public Amount getAmount(int index) {
        Payload payload = items[index].payload;
        return payload != null ? payload.getAmount() : null;
    }

    public Resolver.Descriptor getResolvedType(int index) {
        return items[index].descriptor;
    }

    public ItemRef getRef(int index) {
        return items[index].ref;
    }

    public Payload getPayload(int index) {
        return items[index].payload;
    }

    public Amount getPayloadValue(int index) {
        Payload p = items[index].payload;
        // Unlike getAmount, this returns null for a payload whose isValid is false.
        return p != null && p.isValid() ? p.getAmount() : null;
    }

    public Amount getStringValue(int index) {
        String s = store.getString(items[index].ref);
        // A null or empty string gives null instead of reaching Amount.parse.
        return s == null || s.isEmpty() ? null : Amount.parse(s);
    }

    /**
     * Returns the index of the only item with a null descriptor. For descriptors [A, null, B] it
     * returns 1, while [null, A, null] or no nulls at all return -1.
     */
    public int findUniqueNullIndex() {
        int idx = -1;
        for (int i = 0; i < count; i++) {
            if (items[i].descriptor == null) {
                if (idx >= 0) {
                    return -1;
                }
                idx = i;
            }
        }
        return idx;
    }

    @Override
    public String toString() {
        return list.toString();
    }

    public static final class Item {

        public final ItemRef ref;
        public final Payload payload;
        public final Resolver.Descriptor descriptor;

        public Item(ItemRef ref, Payload payload, Resolver.Descriptor descriptor) {
            this.ref = ref;
            this.payload = payload;
            this.descriptor = descriptor;
        }
    }
}
