/*
 * A mutable settings holder with one public integer close mode, read and changed directly.
 */
package unnamed;

public class OverlaySettings {
    public int closeMode;
}
