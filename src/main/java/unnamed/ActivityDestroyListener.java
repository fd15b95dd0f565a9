/*
 * On destroy, closes the host's current controller if there is one; with no controller the call
 * does nothing.
 */
package unnamed;

public final class ActivityDestroyListener implements DestroyListener {
    public final ContentHost host;

    public ActivityDestroyListener(ContentHost host) {
        this.host = host;
    }

    @Override public final void onDestroy() {
        if (host.getController() != null)
            host.getController().close();
    }
}
