/*
 * Wraps one Reader, a function that turns a JSONObject into a value and may throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
    public interface Reader {
        Object parse(JSONObject json) throws JSONException;
    }

    public final Reader reader;

    public ResponseParser(Reader reader) {
        this.reader = reader;
    }
}
