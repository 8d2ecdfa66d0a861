/*
 * Returns the activity's default ViewModel factory each time it is invoked, so the lookup happens
 * lazily.
 */
package cn.com.torrovo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryGetter(private val activity: ComponentActivity) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
