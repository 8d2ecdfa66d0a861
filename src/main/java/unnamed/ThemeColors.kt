package unnamed

/** The newer screens' name for the theme attribute lookups of ThemeColorUtil (getColor, getAttrColor, resolveAttr...). */
typealias ThemeColors = ThemeColorUtil
