package unnamed

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import kotlin.io.FileWalkDirection

/**
 * File tree walker helper class.
 *
 * It can be used to traverse directories iteratively and perform actions on walking events, like
 * visiting, entering, leaving directories, or having occurred an exception during walk.
 *
 * Creates the walker instance to start walking at the specific [root] with given [direction],
 * caller defined actions and [maxDepth].
 *
 * @param onEnter function called if directory can be entered, its result defines need to walk in it
 * @param onLeave function called if directory was entered and processed
 * @param onFail function called if the files of a directory cannot be listed
 */
class FileTreeWalker(
        private val root: File,
        private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
        private val onEnter: ((File) -> Boolean)?,
        private val onLeave: ((File) -> Unit)?,
        private val onFail: ((File, IOException) -> Unit)?,
        private val maxDepth: Int = Int.MAX_VALUE/*INFINITY*/
) : Sequence<File> {

    /**
     * Creates the walker instance using [direction] and no callbacks.
     */
    constructor(root: File, direction: FileWalkDirection) : this(root, direction, null, null, null)

    /**
     * Walk state of a single file or directory.
     * [nextFile] returns the next file to visit, or null when this state is done.
     */
    private abstract class WalkEntry(val file: File) {
        abstract fun nextFile(): File?
    }

    /** Base class for the walk states of a directory. */
    private abstract class DirectoryEntry(file: File) : WalkEntry(file)

    /**
     * Depth-first walk kept as a stack of walk states. The top state supplies the next file, and
     * nextFile pushes a new state for each subdirectory it descends into.
     */
    private inner class WalkIterator : f0<File>() {
        val stack = ArrayDeque<WalkEntry>()

        init {
            if (root.isDirectory) {
                stack.push(directoryState(root))
            } else if (root.isFile) {
                stack.push(SingleFileEntry(root))
            } else {
                // A root that is neither a directory nor a regular file, such as a missing path,
                // gets no state, so the walk yields nothing.
                b()
            }
        }

        override fun a() {
            val next = nextFile()
            if (next != null)
                d(next)
            else
                b()
        }

        /** Creates the directory state matching the walk [direction] */
        fun directoryState(rootDir: File): DirectoryEntry = when (direction) {
            FileWalkDirection.TOP_DOWN -> TopDownDirectoryEntry(rootDir)
            FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryEntry(rootDir)
        }

        fun nextFile(): File? {
            while (true) {
                // An empty stack means every state is done and the walk is over.
                val entry = stack.peek() ?: return null
                val nextChild = entry.nextFile()
                if (nextChild == null) {
                    // This state is done - go back to the parent
                    stack.pop()
                    continue
                }
                // A state returning its own file is the directory itself, or the single root file.
                // That file is returned, not pushed again, since pushing it would revisit it
                // forever. At the depth limit a subdirectory is returned without being entered.
                // For example, with maxDepth 1 only the root state is on the stack, so root's
                // children are returned but never entered.
                if (nextChild == entry.file || !nextChild.isDirectory || stack.size >= maxDepth) {
                    return nextChild
                }
                // The pushed state is asked for a file on the next loop pass.
                stack.push(directoryState(nextChild))
            }
        }

        /** SingleFileEntry works when walk begins from a file */
        inner class SingleFileEntry(file: File) : WalkEntry(file) {
            var visited = false

            override fun nextFile(): File? {
                if (visited) return null
                else visited = true
                return file
            }
        }

        inner class TopDownDirectoryEntry(file: File) : DirectoryEntry(file) {
            /** `true` if the directory itself was already returned */
            var entered = false
            /** Files to be visited in this directory */
            var children: Array<File>? = null
            /** Index of the next file to be returned */
            var childIndex = 0

            /**
             * If onEnter rejects the directory, it is neither returned nor listed, and onLeave is
             * not called for it.
             */
            override fun nextFile(): File? {
                // Check if anything has been visited from this directory yet
                if (!entered) {
                    // First action - check 'onEnter'
                    if (onEnter?.invoke(file) == false) return null
                    entered = true
                    return file
                } else {
                    val currentChildren = children
                    // Enumerate through files
                    if (currentChildren != null && childIndex >= currentChildren.size) {
                        // All files are visited - check 'onLeave'
                        onLeave?.invoke(file)
                        return null
                    } else {
                        // Has more files - take from list
                        val entryChildren = currentChildren ?: run {
                            // Listing happens only after the directory itself was returned. A null
                            // result means the files could not be listed.
                            val listed = file.listFiles()
                            children = listed
                            if (listed == null) {
                                // IO error has occurred
                                onFail?.invoke(file, l1(file, null, "Cannot list files in a directory"))
                            }

                            // A failed or empty listing ends this state at once. onLeave still
                            // runs, after onFail in the failing case.
                            if (listed.isNullOrEmpty()) {
                                // No children - all done
                                onLeave?.invoke(file)
                                return null
                            }

                            listed
                        }

                        return entryChildren[childIndex++]
                    }
                }
            }
        }

        inner class BottomUpDirectoryEntry(file: File) : DirectoryEntry(file) {
            /** `true` if the directory itself was already returned */
            var visited = false
            /** Files to be visited in this directory */
            var children: Array<File>? = null
            /** Index of the next file to be returned */
            var childIndex = 0
            /** `true` if the files of this directory could not be listed */
            var failed = false

            /**
             * Bottom-up lists children before returning anything. The `failed` flag stops a null
             * listing from being retried, and from calling onEnter again, on every later call.
             */
            override fun nextFile(): File? {
                if (!failed && children == null) {
                    // First action - check 'onEnter'
                    if (onEnter?.invoke(file) == false) return null
                    children = file.listFiles()
                    if (children == null) {
                        // IO error has occurred
                        onFail?.invoke(file, l1(file, null, "Cannot list files in a directory"))
                        failed = true
                    }
                }
                val currentChildren = children
                // After a failed listing the directory itself is still returned.
                if (currentChildren != null && childIndex < currentChildren.size) {
                    // Has more files - just take next
                    return currentChildren[childIndex++]
                }
                // All files are visited - return the directory itself, then check 'onLeave'
                if (!visited) {
                    visited = true
                    return file
                }
                // onLeave runs on the call after the directory was returned, just before this
                // state is popped.
                onLeave?.invoke(file)
                return null
            }
        }
    }

    /**
     * Each iterator starts a fresh walk from root.
     */
    override fun iterator(): Iterator<File> = WalkIterator()
}
