package unnamed;

import org.json.JSONObject;

/**
 * Receives a result both as the raw JSON string and as a parsed JSONObject.
 */
public interface JsonCallback {
    void onRawResult(String json);

    void onJsonResult(JSONObject json);
}
