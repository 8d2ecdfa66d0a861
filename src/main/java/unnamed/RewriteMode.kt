package unnamed

/**
 * How an H5 offline package routes its pages: by history paths (only its js/css/font files are
 * rewritten to the bundled copy) or by hash (the page is the bundled index.html#route).
 */
enum class RewriteMode {
    HISTORY,
    HASH
}
