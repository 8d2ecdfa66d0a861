/*
 * Hands back the activity's ViewModelStore when invoked, putting off the lookup until it is
 * needed.
 */
package cn.com.torrovo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreGetter(private val activity: ComponentActivity) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
