package unnamed

import androidx.lifecycle.MutableLiveData

/** A screen state a view model holds and its fragments observe (set with value on the main thread). */
class StateLiveData<T> : MutableLiveData<T>()
