/*
 * Subclass of BaseType that adds no members and keeps all inherited behavior.
 */
package unnamed;

public class ExtendedType extends BaseType {}
