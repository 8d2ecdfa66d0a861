/*
 * Sealed base that passes its constructor function to Um1, exposed as a, and requires subclasses
 * to implement b.
 */
package unnamed

public sealed class TU(function: () -> Any?) {

    public val a = Um1(function)

    public abstract fun b(value: Any?, previous: Xe3?): Xe3

}
