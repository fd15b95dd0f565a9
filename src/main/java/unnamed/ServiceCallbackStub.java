/*
 * ServiceCallback with no behavior of its own; the constructor keeps nothing from its argument.
 */
package unnamed;

public final class ServiceCallbackStub implements ServiceCallback {
    public ServiceCallbackStub(ServiceClient service) {}
}
