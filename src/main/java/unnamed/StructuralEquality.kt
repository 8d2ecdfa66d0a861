/*
 * Treats two values as equivalent when they are equal by equals.
 */
package unnamed

object StructuralEquality : MutationPolicy {

    override fun equivalent(a: Any?, b: Any?): Boolean {
        return a == b
    }

    override fun toString(): String {
        return "StructuralEqualityPolicy"
    }
}
