/*
 * An empty interface used as the type of the reward details passed to OverlayListener.onRewarded.
 */
package unnamed;

public interface RewardInfo {}
