/*
 * Pairs a TaskOwner with a TaskCompletionSource created together with the holder.
 */
package obfuscated.app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskHolder {
  public final TaskCompletionSource task = new TaskCompletionSource<>();
  public final TaskOwner owner;

  public TaskHolder(TaskOwner owner) {
    this.owner = owner;
  }
}
