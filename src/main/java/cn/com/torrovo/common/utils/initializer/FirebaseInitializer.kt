/*
 * Startup initializer with no dependencies; create hands its context to initFirebase.
 */
package cn.com.torrovo.common.utils.initializer

import android.content.Context

import java.util.Collections

import unnamed.StartupInitializer

class FirebaseInitializer : StartupInitializer{
    /**
     * Collections.emptyList() is immutable, so adding to the returned list throws.
     */
    override fun dependencies(): MutableList<Class<out StartupInitializer?>?>? = Collections.emptyList()
    override fun create(context: Context) {
        initFirebase(context)
    }
    fun initFirebase(context: Context) {
    }
}
