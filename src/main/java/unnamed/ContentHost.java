package unnamed;

/**
 * Gives access to a Navigator through getController.
 */
public interface ContentHost {
    Navigator getController();
}
