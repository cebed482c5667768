/*
 * Holds a state value for a set of constraint listeners, guarding both with one lock. setState
 * notifies them on the main thread only when the value changes. Removing the last listener calls
 * stopTracking.
 */
package obfuscated.app.core;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ObservableTracker {
   public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
   public final Context appContext;
   public Object state;
   public final TaskExecutor taskExecutor;
   public final Object lock = new Object();
   public final LinkedHashSet listeners = new LinkedHashSet<>();

   public ObservableTracker(Context context, TaskExecutor taskExecutor) {
      this.appContext = context.getApplicationContext();
      this.taskExecutor = taskExecutor;
   }

   public abstract Object computeState();

   public final void removeListener(ConstraintListener listener) {
      synchronized(this.lock) {
         // Stops only when this call removed a listener and left the set empty; removing an absent
         // listener changes nothing.
         if(this.listeners.remove(listener) && this.listeners.isEmpty()) {
            this.stopTracking();
         }
      }
   }

   public final void setState(Object newState) {
      synchronized(this.lock) {
         Object state = this.state;
         // Same reference, or equals returning true, means no notification; null to null is also
         // skipped.
         if(state != newState && (state == null || !state.equals(newState))) {
            // Snapshot taken under the lock so the posted task sees the listeners as they were at
            // this change.
            ArrayList copy = new ArrayList(this.listeners);
            this.state = newState;
            ((WorkTaskExecutor)this.taskExecutor).mainThreadExecutor.execute(new TaskDispatcher2(9, this, copy));
         }
      }
   }

   public abstract void startTracking();

   public abstract void stopTracking();
}
