/*
 * Completes a ResultFuture from either raw JSON text or a parsed JSONObject. engine.finish() runs
 * after every result, whether it succeeds, fails to parse, or throws IllegalStateException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultCallback implements JsonCallback {
    public final ResponseParser parser;
    public final EngineSession engine;
    public final ResultFuture resultHandler;

    public JsonResultCallback(ResponseParser parser, EngineSession engine, ResultFuture resultHandler) {
        this.parser = parser;
        this.engine = engine;
        this.resultHandler = resultHandler;
    }

    @Override public final void onRawResult(String json) {
        try {
            RawResult result;
            // A null string gives an empty RawResult rather than an error.
            if (json == null) {
                result = new RawResult();
            } else {
                result = new RawResult(json);
            }
            ResultFuture.verify(resultHandler.future.set(result));
        } catch (IllegalStateException ignored) {
        } finally {
            engine.finish();
        }
    }

    @Override public final void onJsonResult(JSONObject json) {
        try {
            resultHandler.complete(parser.reader.parse(json));
        } catch (IllegalStateException ignored) {
        } catch (JSONException e) {
            // A parse failure becomes the future's exception; an IllegalStateException from
            // completing is swallowed and leaves the future untouched.
            ResultFuture.verify(resultHandler.future.setException(e));
        } finally {
            engine.finish();
        }
    }
}
