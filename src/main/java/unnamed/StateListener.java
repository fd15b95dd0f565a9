/*
 * Overlay listener that acts only on close, closing the navigator when settings.closeMode is 0 or
 * 1; every other callback does nothing.
 */
package unnamed;

public final class StateListener implements OverlayListener {
    public final Navigator navigator;
    public final OverlaySettings settings;

    public StateListener(Navigator navigator, OverlaySettings settings) {
        this.navigator = navigator;
        this.settings = settings;
    }

    @Override public final void onStarted() {}
    @Override public final void onOpened() {}
    @Override public final void onLeftApplication() {}

    @Override public final void onCompleted() {}

    @Override public final void onClosed() {
        int state = settings.closeMode;
        // Any other closeMode leaves the navigator open.
        if (state == 0 || state == 1) navigator.close();
    }

    @Override public final void onRewarded(RewardInfo config, String title, String body) {}
}
