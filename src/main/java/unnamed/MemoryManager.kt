package unnamed

import com.bumptech.glide.Glide

/**
 * Frees what the app keeps only to be faster (Glide's memory cache) when the system is low on
 * memory.
 */
class MemoryManager private constructor() {

    companion object {
        private val manager = MemoryManager()

        @JvmStatic
        fun getInstance(): MemoryManager = manager
    }

    fun release() {
        Glide.get(AppContextProvider.getApp()).clearMemory()
    }
}
