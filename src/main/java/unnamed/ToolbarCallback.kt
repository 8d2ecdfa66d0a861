package unnamed

/** What the drawing toolbar reports: the selected drawing deleted, a line colour or width picked. */
interface ToolbarCallback {
    fun onDeleteClick()
    fun onColorSelected(colorValue: Int)
    fun onWidthSelected(widthValue: Int)
}

/** The line style the drawing toolbar shows for a drawing. */
enum class LineStyleType { LineStyle3 }
