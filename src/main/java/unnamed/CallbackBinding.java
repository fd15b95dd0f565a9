package unnamed;

/**
 * Hands the stored {@link Dispatcher} to the {@link DispatchTarget} received as payload.
 */
public final class CallbackBinding implements ObjectAction {
    public final Dispatcher dispatcher;

    public CallbackBinding(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override public final void dispatch(Object payload) {
        ((DispatchTarget) payload).accept(dispatcher);
    }
}
