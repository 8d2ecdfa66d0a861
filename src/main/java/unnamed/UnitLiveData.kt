package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The newer version's view-model LiveData: a MutableLiveData, empty or with a first value.
 */
open class UnitLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    /** Sets the value at once (on the main thread), so a read right after sees it. */
    fun p(value: T) {
        setValue(value)
    }
}

/** The form with no type argument holds any value. */
fun UnitLiveData(): UnitLiveData<Any?> = UnitLiveData<Any?>()
