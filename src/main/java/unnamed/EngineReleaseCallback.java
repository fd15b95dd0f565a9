/*
 * Ignores the result it receives, logs a debug line, and releases the engine session's reference
 * once per call.
 */
package unnamed;

public final class EngineReleaseCallback implements ResultConsumer {
    public final EngineSession engine;

    public EngineReleaseCallback(EngineSession engine) {
        this.engine = engine;
    }

    @Override public final void onReleased(Object result) {
        Helpers.logDebug("Releasing engine reference.");
        engine.reference.release();
    }
}
