/*
 * Listener with start and stop hooks plus a method receiving each ItemEvent.
 */
package unnamed;

public interface ItemListener {

    void onStart();

    void onStop();

    void onEvent(ItemEvent event);
}
