/*
 * Turns a raw binder into an AdvertisingIdService, using the in-process object when the binder
 * offers one and a proxy otherwise.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BaseBinder implements AdvertisingIdService {

    public static AdvertisingIdService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface yields an object only for a binder in this process; a remote binder
        // gives null, which fails the instanceof test and selects the proxy.
        IInterface iInterface =
                binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal" +
                        ".IAdvertisingIdService");
        return iInterface instanceof AdvertisingIdService ? (AdvertisingIdService) iInterface : new AdvertisingIdServiceProxy(binder);
    }
}
