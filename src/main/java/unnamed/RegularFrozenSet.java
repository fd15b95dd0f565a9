/*
 * A read-only hash set built over two arrays. The elements array keeps insertion order for
 * iteration. The table array is an open-addressed probe table indexed with i & mask. Lookups smear
 * the hash and step through the table one slot at a time. Size and hashCode are precomputed by the
 * builder and returned as stored.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class RegularFrozenSet<E> extends FrozenSet<E> {
    /**
     * EMPTY has a one-slot null table and mask 0, so every lookup reads null at once and returns
     * false.
     */
    public static final RegularFrozenSet<Object> EMPTY = new RegularFrozenSet<>(new Object[0], 0, new Object[1], 0, 0);
    public final Object[] elements;
    public final int hashCode;
    public final Object[] table;
    public final int mask;
    public final int size;

    public RegularFrozenSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override public boolean contains(Object o) {
        if (o == null) return false;
        for (int i = Helpers.smear(o.hashCode()); ; i++) {
            Object e = table[i & mask];
            // An empty slot ends the probe, so the table must keep at least one null slot for a
            // miss to end.
            if (e == null) return false;
            if (e.equals(o)) return true;
        }
    }

    @SuppressWarnings("unchecked")
    @Override public Iterator<E> iterator() {
        // The elements array may be longer than size, and only its first size entries are
        // iterated.
        return (Iterator<E>) Arrays.asList(elements).subList(0, size).iterator();
    }

    @Override public int size() { return size; }

    @Override public int hashCode() { return hashCode; }
}
