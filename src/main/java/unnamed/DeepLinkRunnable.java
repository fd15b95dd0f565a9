/*
 * Passes the path, minus its first character, to the current link handler; an empty path throws
 * StringIndexOutOfBoundsException.
 */
package unnamed;

public final class DeepLinkRunnable implements Runnable {
    public final String path;

    public DeepLinkRunnable(String path) {
        this.path = path;
    }

    @Override public final void run() {
        Services.current.links.getHandler().handle(path.substring(1));
    }
}
