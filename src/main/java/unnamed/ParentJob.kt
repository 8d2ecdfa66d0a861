package unnamed

/** The job a view-model request runs as; cancel() stops it. */
typealias ParentJob = kotlinx.coroutines.Job
