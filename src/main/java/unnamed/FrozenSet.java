package unnamed;

import java.util.AbstractSet;

/** An immutable set that keeps insertion order. */
public abstract class FrozenSet<E> extends AbstractSet<E> {

    /** The power-of-two hash table length that keeps n elements at most 70% full. */
    public static int tableSize(int n) {
        // Examples: n = 5 gives 8 (8 × 0.7 = 5.6); n = 6 gives 16; n = 0 or 1 gives 2.
        int size = Integer.highestOneBit(Math.max(n, 2) - 1) << 1;
        while (size * 0.7 < n) size <<= 1;
        return size;
    }

    public static boolean shouldTrim(int unique, int length) {
        // Trims when fewer than three quarters of the slots hold unique elements; for example, 5
        // unique in a length of 8 is below 6, so it trims.
        return unique < length * 3 / 4;
    }

    public static <E> FrozenSet<E> of(E element) {
        Object[] table = new Object[2];
        int hash = element.hashCode();
        // The table length is 2, so masking with 1 picks one of the two slots.
        table[Helpers.smear(hash) & 1] = element;
        return new RegularFrozenSet<>(new Object[] {element}, hash, table, 1, 1);
    }

    /** The set of the first n elements, duplicates dropped. */
    @SuppressWarnings("unchecked")
    public static <E> FrozenSet<E> construct(int n, Object[] elements) {
        ImmutableSetBuilder<E> builder = new ImmutableSetBuilder<>(n);
        // Only the first n entries are read, and an n beyond the array's length throws.
        for (int i = 0; i < n; i++) builder.add((E) elements[i]);
        return builder.build();
    }
}
