/*
 * When run, this task takes the shared manager's lock, stores its own pending completion source on
 * the manager, increments the manager's connection counter and hands the wrapped task to the
 * manager. Holding the lock keeps these three steps together, so no other task using the same
 * manager can interleave with them.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectionTask extends BaseTask {
    public final ServiceConnectionManager serviceConnectionManager;
    public final TaskCompletionSource pendingCompletionSource;
    public final BaseTask task;

    public ConnectionTask(ServiceConnectionManager serviceConnectionManager, TaskCompletionSource taskCompletionSource, TaskCompletionSource pendingCompletionSource, BaseTask baseTask) {
        super(taskCompletionSource);
        this.serviceConnectionManager = serviceConnectionManager;
        this.pendingCompletionSource = pendingCompletionSource;
        this.task = baseTask;
    }

    @Override
    public final void connect() {
        synchronized (ServiceConnectionManager.getLock(this.serviceConnectionManager)) {
            ServiceConnectionManager.setPendingCompletionSource(this.serviceConnectionManager, this.pendingCompletionSource);
            // getAndIncrement returns the count before the increment, so the first call (0 becomes
            // 1) logs nothing and every later call (1 becomes 2 and so on) logs. The task is still
            // run in both cases.
            if (ServiceConnectionManager.getConnectionCount(this.serviceConnectionManager).getAndIncrement() > 0) {
                ServiceConnectionManager.getLogger(this.serviceConnectionManager).log("Already connected to the service.");
            }
            ServiceConnectionManager.runTask(this.serviceConnectionManager, this.task);
        }
    }
}
