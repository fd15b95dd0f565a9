/*
 * A callback interface that takes one untyped payload through dispatch and returns nothing.
 */
package unnamed;

public interface ObjectAction {
    void dispatch(Object payload);
}
