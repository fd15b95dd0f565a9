/*
 * Stand-in for the ad service's interstitial, which is not rebuilt: it is loaded once loadAd was
 * called, and show() closes it at once, so its listener's onAdClosed runs.
 */
package unnamed;

import android.content.Context;

public class InterstitialAd {
    public final Delegate delegate = new Delegate();
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return delegate.loaded;
    }

    public class Delegate {
        public boolean loaded;

        public void loadAd(AdRequest.Params params) {
            loaded = true;
        }

        public void show() {
            loaded = false;
            if (listener != null) listener.onAdClosed();
        }
    }
}
