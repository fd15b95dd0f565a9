/*
 * Holds a Host, which in turn holds one untyped listener object. Both references are fixed at
 * construction.
 */
package unnamed;

public class TaskOwner {
    public static class Host {
        public final Object listener;

        public Host(Object listener) {
            this.listener = listener;
        }
    }

    public final Host host;

    public TaskOwner(Host host) {
        this.host = host;
    }
}
