package unnamed;

/**
 * Holds one shared Logger that get returns; the field can be reassigned.
 */
public final class Loggers {
    public static Logger logger = new Logger();

    public static Logger get() { return logger; }
}
