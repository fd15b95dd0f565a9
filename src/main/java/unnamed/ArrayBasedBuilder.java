/*
 * Base for builders that append elements into a growable array. The array is copied before writing
 * whenever it is full or shared with something already built.
 */
package unnamed;

import java.util.Arrays;

public abstract class ArrayBasedBuilder<E> {
    public Object[] contents;
    public int size;
    /** Set once contents is shared with a built set: the next append copies it. */
    public boolean forceCopy;

    public ArrayBasedBuilder(int capacity) {
        contents = new Object[capacity];
    }

    public void append(E element) {
        if (forceCopy || size == contents.length) {
            // Growth takes about one and a half times the length. For example, length 4 full at
            // size 4 grows to max(5, 4*3/2+1) = 7. A forced copy grows the array the same way.
            contents = Arrays.copyOf(contents, Math.max(size + 1, contents.length * 3 / 2 + 1));
            forceCopy = false;
        }
        contents[size++] = element;
    }

    public abstract ArrayBasedBuilder<E> add(E element);

    public ArrayBasedBuilder<E> addAll(Iterable<? extends E> elements) {
        // Goes through the subclass's add, not append, so the subclass's rules apply to each
        // element.
        for (E e : elements) add(e);
        return this;
    }
}
