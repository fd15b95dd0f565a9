/*
 * Holds a links provider and exposes one static current instance, through which a handler for path
 * strings is reached.
 */
package unnamed;

public final class Services {
    public static Services current;
    public final Links links;

    public Services(Links links) {
        this.links = links;
    }

    public interface Links {
        LinkHandler getHandler();
    }

    public interface LinkHandler {
        void handle(String path);
    }
}
