/*
 * Lists the two store product type strings as a fixed-size list that allows no adding or removing.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ProductTypes {
    public static final List<String> ALL = Arrays.asList("inapp", "subs");
}
