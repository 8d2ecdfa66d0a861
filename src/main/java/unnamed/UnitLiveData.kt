package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The newer version's view-model LiveData: a MutableLiveData, empty or with a first value.
 */
open class UnitLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}

/** The form with no type argument holds any value. */
fun UnitLiveData(): UnitLiveData<Any?> = UnitLiveData<Any?>()
