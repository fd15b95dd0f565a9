/*
 * A listener for an overlay's lifecycle steps, from start to close, plus a reward event.
 */
package unnamed;

public interface OverlayListener {
    void onStarted();

    void onOpened();

    void onLeftApplication();

    void onCompleted();

    void onClosed();

    void onRewarded(RewardInfo config, String title, String body);
}
