package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a task with the status and pending intent it receives.
 */
public final class PendingIntentCallback extends zzq {

  /**
   * The task completion source associated with this request
   */
  public final TaskCompletionSource taskSource;

  public PendingIntentCallback(ApiClient activity, TaskCompletionSource source) {
    super();
    this.taskSource = source;
  }

  @Override
  public final void zzb(Status status, PendingIntent pendingIntent) {
    TaskHelper.completeTask(status, pendingIntent, taskSource);
  }
}
