/* Stand-in for the ad service's request, which is not rebuilt: it only carries the test devices. */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class AdRequest {
    public final Params params;

    public AdRequest(Params params) {
        this.params = params;
    }

    public static final class Params {
        public final Set<String> testDevices = new HashSet<>();

        public void addTestDevice(String device) {
            testDevices.add(device);
        }
    }

    public static final class Builder {
        public final Params params = new Params();

        public AdRequest build() {
            return new AdRequest(params);
        }
    }
}
