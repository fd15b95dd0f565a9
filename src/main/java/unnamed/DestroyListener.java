package unnamed;

/**
 * Callback for a single destroy event with no arguments.
 */
public interface DestroyListener {
    void onDestroy();
}
