/*
 * Describes a primitive serial type that has no child elements. elementsCount is 0, and every
 * element accessor throws IllegalStateException through fail(). Equality compares serialName and
 * kind together, so two descriptors with the same name but different kinds are not equal.
 */
package unnamed

internal class PrimitiveSerialDescriptor(
    override val serialName: String,
    override val kind: PrimitiveKind
) : SerialDescriptor {

    override val elementsCount: Int get() = 0
    override fun getElementAnnotations(index: Int): List<Annotation> = fail()
    override fun getElementDescriptor(index: Int): SerialDescriptor = fail()
    override fun isElementOptional(index: Int): Boolean = fail()

    override fun getElementIndex(name: String): Int = fail()
    override fun getElementName(index: Int): String = fail()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PrimitiveSerialDescriptor &&
                this.serialName == other.serialName &&
                this.kind == other.kind
    }

    /**
     * Hashing uses the same two fields that equals compares, so equal descriptors always hash
     * alike.
     */
    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()
    override fun toString(): String = "PrimitiveDescriptor($serialName)"

    private fun fail(): Nothing =
        throw IllegalStateException("Primitive descriptor does not have elements")
}
