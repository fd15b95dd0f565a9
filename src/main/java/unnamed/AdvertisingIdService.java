package unnamed;

import android.os.IInterface;

/**
 * Marker binder interface for the advertising-id service, with no methods beyond IInterface.
 */
public interface AdvertisingIdService extends IInterface {}
