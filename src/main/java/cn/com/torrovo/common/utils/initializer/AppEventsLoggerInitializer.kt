/*
 * Startup initializer that registers a newly built VauApplication with ApplicationHolder.instance
 * when create runs, and lists FaceBookInitializer as its one dependency.
 */
package cn.com.torrovo.common.utils.initializer

import android.content.Context

import cn.com.torrovo.common.application.VauApplication

import unnamed.ApplicationHolder
import unnamed.StartupInitializer

class AppEventsLoggerInitializer: StartupInitializer {

    override fun dependencies(): MutableList<Class<out StartupInitializer?>?> {
        val depends = mutableListOf<Class<out StartupInitializer?>?>()
        depends.add(FaceBookInitializer::class.java)
        return depends
    }

    override fun create(context: Context) {
        initApplication(context)
    }

    fun initApplication(context: Context) {
        // Each call builds and registers a fresh VauApplication instance.
        ApplicationHolder.instance.register(VauApplication())
    }

}
