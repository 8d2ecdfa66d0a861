/*
 * Turns a font family, weight and style into an Android Typeface. Default requests build from the
 * platform default. Named requests first try a weight-qualified family name and keep that typeface
 * only when it differs from the default for that weight and style; otherwise they create the
 * typeface from the plain family name.
 */
package unnamed

import android.graphics.Typeface

internal class TypefaceResolver : PlatformTypefaceResolver {
    override fun resolveDefault(
        fontWeight: FontWeight,
        fontStyle: Int,
    ): Typeface? {
        return createTypeface(null, fontWeight, fontStyle)
    }

    override fun resolveNamed(
        fontFamily: FontFamily,
        fontWeight: FontWeight,
        fontStyle: Int,
    ): Typeface? {
        val familyName = FontFamilyNameHelper.familyNameWithWeight(fontFamily.name, fontWeight)
        return findTypeface(familyName, fontWeight, fontStyle)
            ?: createTypeface(fontFamily.name, fontWeight, fontStyle)
    }

    fun createTypeface(familyName: String?, fontWeight: FontWeight, fontStyle: Int): Typeface? {
        // Only normal weight with normal style and no family name returns Typeface.DEFAULT
        // directly; an empty name counts as no family.
        return if (FontStyleHelper.areEqual(fontStyle, FontStyleHelper.Normal) &&
            fontWeight == FontWeight.Normal &&
            (familyName == null || familyName.isEmpty())
        ) {
            Typeface.DEFAULT
        } else {
            // Weight and style are merged into one platform style value, used by both branches
            // below.
            val 適切な = FontStyleConverter.toTypefaceStyle(fontWeight, fontStyle)
            if (familyName == null || familyName.isEmpty()) {
                Typeface.defaultFromStyle(適切な)
            } else {
                Typeface.create(familyName, 適切な)
            }
        }
    }

    // returns null when the named family only falls back to the default typeface
    fun findTypeface(familyName: String, fontWeight: FontWeight, fontStyle: Int): Typeface? {
        if (familyName.isEmpty()) {
            return null
        }

        val typeface = createTypeface(familyName, fontWeight, fontStyle)

        // Two forms of the default are checked: the default typeface restyled, and the result of
        // building with no family name. Matching either means the name did not select a real
        // family.
        return if (
            typeface == Typeface.create(Typeface.DEFAULT, FontStyleConverter.toTypefaceStyle(fontWeight, fontStyle)) ||
            typeface == createTypeface(null, fontWeight, fontStyle)
        ) {
            null
        } else {
            typeface
        }
    }
}
