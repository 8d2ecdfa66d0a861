package unnamed

/**
 * Descriptor whose elements are named constants; each element gets its own
 * descriptor named "serialName.elementName".
 */
public class ElementsDescriptor(serialName: String, elementsCount: Int) :
    GeneratedDescriptor(serialName, null, elementsCount) {
    override val kind: SerialKind = SerialKind.ENUM

    /**
     * Built on first access only. Each child has string kind, e.g. serial name "Color" with
     * element "RED" gives "Color.RED".
     */
    private val childrenLazy: Lazy<Array<SerialDescriptor>> = lazy {
        Array(elementsCount) { build(serialName + "." + getElementName(it), PrimitiveKind.STRING) }
    }

    internal val children get() = childrenLazy.value
    override fun getElementDescriptor(index: Int): SerialDescriptor = children[index]

    /**
     * Equal to any descriptor of the same kind with the same serial name, type parameters and element names.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptor) return false
        if (other.kind !== SerialKind.ENUM) return false

        return serialName == other.serialName &&
                this.typeParameters == other.typeParameters &&
                elementsCount == other.elementsCount &&
                (0 until elementsCount).all { getElementName(it) == other.getElementName(it) }
    }

    override fun hashCode(): Int {
        val nameHashCode = serialName.hashCode()
        var elementsHashCode = 1
        for (name in elementNames) {
            elementsHashCode = 31 * elementsHashCode + name.hashCode()
        }
        // For elements "A", "B": elementsHashCode = 31 * (31 + hash("A")) + hash("B"), then the
        // result is name hash * 31 plus that.
        return nameHashCode * 31 + elementsHashCode
    }

    override fun toString(): String {
        // Gives e.g. "Color(RED, GREEN)".
        return elementNames.joinToString(", ", prefix = "$serialName(", postfix = ")")
    }
}
