package unnamed

/** The handle of a subscribed request, under the name ApiCallback hands it over by. */
typealias ErrorInfo = Dismissible

/** Callback of one request as the profile screens write it: onHandleSubscribe takes the request's handle, onCallback the answer. */
abstract class ApiCallback<T> : ResponseCallback<T>() {

    abstract fun onHandleSubscribe(info: ErrorInfo)

    abstract fun onCallback(t: T)

    override fun onSubscribe(d: Dismissible) = onHandleSubscribe(d)

    override fun onNext(t: T) = onCallback(t)
}
