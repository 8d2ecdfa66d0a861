/*
 * Subclass of BaseModel that adds no members and keeps all inherited behavior.
 */
package unnamed;

public class ExtendedModel extends BaseModel {}
