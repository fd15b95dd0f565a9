/*
 * Builds a FrozenSet and removes duplicates as elements arrive: each add probes an open-addressing
 * hash table, and build can pass that table straight to the result. Once the count outgrows the
 * table, hashing stops and duplicates are removed at build time instead.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableSetBuilder<E> extends ArrayBasedBuilder<E> {
    /**
     * Null once hashing is abandoned or after build; later adds then only append.
     */
    public Object[] hashTable;
    /**
     * Sum of the unique elements' hash codes, wrapping on int overflow; build passes it to
     * RegularFrozenSet.
     */
    public int hashCodeSum;

    public ImmutableSetBuilder(int capacity) {
        super(capacity);
        hashTable = new Object[FrozenSet.tableSize(capacity)];
    }

    @Override
    public final ArrayBasedBuilder<E> add(E element) {
        if (element == null) {
            throw new NullPointerException();
        } else if (hashTable != null && FrozenSet.tableSize(size) <= hashTable.length) {
            int mask = hashTable.length - 1;
            int hash = element.hashCode();
            // Linear probing: start at the smeared hash and step by one, wrapping with the mask.
            // An empty slot takes the element; an equal element means a duplicate, which is
            // dropped without changing size.
            for (int i = Helpers.smear(hash); ; i++) {
                i &= mask;
                Object o = hashTable[i];
                if (o == null) {
                    hashTable[i] = element;
                    hashCodeSum += hash;
                    super.append(element);
                    break;
                } else if (o.equals(element)) {
                    break;
                }
            }
        } else {
            hashTable = null;
            super.append(element);
        }
        return this;
    }

    @Override
    public final ArrayBasedBuilder<E> addAll(Iterable<? extends E> elements) {
        if (elements == null) throw new NullPointerException();
        if (hashTable != null) {
            for (E e : elements) add(e);
        } else {
            super.addAll(elements);
        }
        return this;
    }

    public final FrozenSet<E> build() {
        FrozenSet<E> result;
        switch (this.size) {
            case 0:
                //noinspection unchecked
                return (FrozenSet<E>) RegularFrozenSet.EMPTY;
            case 1:
                //noinspection unchecked
                return FrozenSet.of((E) contents[0]);
            default:
                // The table is reused only when its length equals tableSize for the final count;
                // if hashing stopped, or the final count needs a smaller table, construct rebuilds
                // and removes duplicates.
                if (hashTable != null && FrozenSet.tableSize(this.size) == hashTable.length) {
                    Object[] uniqueElements = FrozenSet.shouldTrim(this.size, contents.length) ? Arrays.copyOf(contents, size) : contents;
                    //noinspection unchecked
                    result =
                            new RegularFrozenSet<>(uniqueElements, hashCodeSum, hashTable, hashTable.length - 1, size);
                } else {
                    result = FrozenSet.construct(this.size, contents);
                    // Raw appends can hold duplicates, so size shrinks to the unique count, e.g. 5
                    // appended with 2 repeats becomes 3.
                    this.size = result.size(); // Update to ignore duplicates
                }
        }
        // The built set may now hold the table, so it is dropped here and forceCopy is set; sizes
        // 0 and 1 return earlier and change neither.
        forceCopy = true;
        hashTable = null;
        return result;
    }
}
