package unnamed

import java.io.Serializable

// Keeps only the enum class; the entries are rebuilt from its constants when read back
internal class EnumEntriesSerializer(entries: Array<out Enum<*>>) : Serializable {
    internal val enumClass: Class<*> = entries.javaClass.componentType

    companion object {
        private const val serialVersionUID: Long = 0
    }

    private fun readResolve(): Any {
        return entriesOf((enumClass as Class<out Enum<*>>).enumConstants)
    }
}
