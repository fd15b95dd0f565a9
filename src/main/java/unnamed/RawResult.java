package unnamed;

/** A result given as text, or with no text at all. */
public final class RawResult {
    public final String json;

    /**
     * With no text, json stays null, so readers must test for null.
     */
    public RawResult() { this(null); }

    public RawResult(String json) { this.json = json; }
}
