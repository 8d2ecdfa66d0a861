/*
 * Builds a field-name-to-value map from an object by reflection.
 */
package cn.com.valbenia.common.utils

import java.util.LinkedHashMap

class ParamDataUtil {

    companion object{

        /**
         * Reads only fields declared on the runtime class, not inherited ones, and null values
         * become empty strings. A null obj gives an empty map, and any reflection failure is
         * printed, returning the fields read so far.
         */
        fun objectToMap(obj: Any?): MutableMap<String, Any> {
            val map: MutableMap<String, Any> = LinkedHashMap()
            if (obj == null) {
                return map
            }
            try {
                val clazz = obj.javaClass
                println(clazz)
                val fields = clazz.declaredFields
                for (field in fields) {
                    field.isAccessible = true
                    val fieldName = field.name
                    var value = field[obj]
                    if (value ==null){
                        value = ""
                    }
                    map[fieldName] = value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return map
        }

    }

}
