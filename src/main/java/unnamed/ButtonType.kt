package unnamed

/**
 * The kind of a UI element, such as a button or a tab.
 */
@kotlin.jvm.JvmInline
internal value class ButtonType(val value: Int) {


    /**
     * Compares by the wrapped Int. Values other than 0 to 6 print "Unknown".
     */
    override fun toString(): String {
        return when (this) {
            button -> "Button"
            checkbox -> "Checkbox"
            switch -> "Switch"
            radioButton -> "RadioButton"
            tab -> "Tab"
            image -> "Image"
            dropdownList -> "DropdownList"
            else -> "Unknown"
        }
    }

    /**
     * These Int codes identify each kind. Changing a number changes which kind an existing stored
     * or passed value maps to.
     */
    companion object {
        /**
         * A button.
         */
        val button: ButtonType = ButtonType(0)
        /**
         * A checkbox.
         */
        val checkbox: ButtonType = ButtonType(1)
        /**
         * A switch.
         */
        val switch: ButtonType = ButtonType(2)
        /**
         * A radio button.
         */
        val radioButton: ButtonType = ButtonType(3)
        /**
         * A tab.
         */
        val tab: ButtonType = ButtonType(4)
        /**
         * An image.
         */
        val image: ButtonType = ButtonType(5)
        /**
         * A dropdown list.
         */
        val dropdownList: ButtonType = ButtonType(6)
    }
}
