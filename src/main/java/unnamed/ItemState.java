package unnamed;

import java.util.List;

/**
 * Lifecycle states of an item. values lists them in declaration order as an unmodifiable list.
 */
public enum ItemState {
    IDLE, LOADING, LOADED, SHOWING, SHOWN, CLOSED, FAILED;

    public static final List<ItemState> values = List.of(values());
}
