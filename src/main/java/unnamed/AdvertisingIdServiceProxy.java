package unnamed;

import android.os.IBinder;

/** The service in another process, reached through its binder. */
public final class AdvertisingIdServiceProxy implements AdvertisingIdService {
    public final IBinder remote;

    public AdvertisingIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Hands back the remote binder, so the proxy can be passed wherever an IInterface is expected.
     */
    @Override public IBinder asBinder() { return remote; }
}
