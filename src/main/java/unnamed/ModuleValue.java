/*
 * An empty class whose instances carry no state and, with equals left as inherited, compare only
 * by identity.
 */
package unnamed;

public class ModuleValue {}
