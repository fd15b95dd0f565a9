/* Stand-in for the ad service's listener, which is not rebuilt. */
package unnamed;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad() {
    }
}
