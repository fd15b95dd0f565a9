/*
 * Base for a lite message type. defaultInstances maps each message class to its default object and
 * is safe to use across threads. Builders and parsers each keep the default instance they start
 * from. Each message answers its generated methods through the dynamicMethod switch.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage<M, B> {
    public static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    /** Answers one of the generated methods that the message's switch numbers 1 to 7. */
    public abstract Object dynamicMethod(int method, Object obj, Object obj2);

    public abstract static class BaseBuilder<M, B> {
        public final M defaultInstance;

        public BaseBuilder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public static class DefaultParser<M> implements MessageParser<M> {
        public final M defaultInstance;

        public DefaultParser(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
