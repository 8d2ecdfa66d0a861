/*
 * Reads attribute values from TypedArrays on behalf of one XmlPullParser and collects, in config,
 * the configuration-change flags of every array it reads. Each getter first fetches its value,
 * either straight from the TypedArray by index or through a TypedArrayHelper lookup that also gets
 * xmlParser and the attribute name. It then passes the array's changingConfigurations to l before
 * returning. k obtains a TypedArray from resources and records its flags the same way, so config
 * ends up as the union of the flags of all arrays obtained or read here.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

/**
 * config starts at 0 and only ever gains bits; as a constructor property of a data class it is
 * part of equals and hashCode, so those results change as reads accumulate flags.
 */
internal data class AndroidVectorParser(
    val xmlParser: XmlPullParser,
    var config: Int = 0
) {
    fun a(
        array: TypedArray, index: Int, defaultValue: Float
    ): Float {
        val dimension = array.getDimension(index, defaultValue)
        l(array.changingConfigurations)
        return dimension
    }

    fun b(
        array: TypedArray, index: Int, defaultValue: Float
    ): Float {
        val value = array.getFloat(index, defaultValue)
        l(array.changingConfigurations)
        return value
    }

    fun c(
        array: TypedArray, index: Int, defaultValue: Int
    ): Int {
        val value = array.getInt(index, defaultValue)
        l(array.changingConfigurations)
        return value
    }

    fun d(
        array: TypedArray, name: String, index: Int, defaultValue: Boolean
    ): Boolean {
        // Unlike a, b, c and i, the named getters pass xmlParser and the attribute name to
        // TypedArrayHelper instead of reading the array by index alone.
        val value = TypedArrayHelper.getNamedBoolean(array, xmlParser, name, index, defaultValue)
        l(array.changingConfigurations)
        return value
    }

    fun i(
        array: TypedArray, index: Int
    ): String? {
        val value = array.getString(index)
        l(array.changingConfigurations)
        return value
    }

    fun e(
        array: TypedArray,
        theme: Resources.Theme?,
        name: String,
        resourceId: Int
    ): ColorStateList? {
        val value = TypedArrayHelper.getNamedColorStateList(array, xmlParser, theme, name, resourceId)
        l(array.changingConfigurations)
        return value
    }

    fun f(
        array: TypedArray,
        theme: Resources.Theme?,
        name: String,
        resourceId: Int,
        defaultValue: Int
    ): ComplexColor? {
        val value =
            TypedArrayHelper.getNamedComplexColor(array, xmlParser, theme, name, resourceId, defaultValue)
        l(array.changingConfigurations)
        return value
    }

    fun g(
        array: TypedArray, name: String, resourceId: Int, defaultValue: Float
    ): Float {
        val value = TypedArrayHelper.getNamedFloat(array, xmlParser, name, resourceId, defaultValue)
        l(array.changingConfigurations)
        return value
    }

    fun h(
        array: TypedArray, name: String, resourceId: Int, defaultValue: Int
    ): Int {
        val value = TypedArrayHelper.getNamedInt(array, xmlParser, name, resourceId, defaultValue)
        l(array.changingConfigurations)

        return value
    }

    fun k(
        resources: Resources,
        theme: Resources.Theme?,
        set: AttributeSet,
        attrs: IntArray
    ): TypedArray =
        TypedArrayHelper.obtainAttributes(resources, theme, set, attrs).also {
            l(it.changingConfigurations)
        }

    fun l(
        configurations: Int
    ) {
        // Bitwise OR makes merging order-independent and repeatable: merging 0b01 and then 0b10
        // gives 0b11, and merging 0b01 again leaves 0b11 unchanged.
        config = config or configurations
    }
}
