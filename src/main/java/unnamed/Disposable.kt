package unnamed

/** The handle of a request in flight, as the models return it to the presenters (RxJava 2). */
typealias Disposable = io.reactivex.disposables.Disposable
