package obfuscated.app.core;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Executor that forwards tasks to a handler, a wrapped executor or a scheduler, depending on kind
public final class TaskExecutor implements Executor {
   /** The executor of work handed on from a broadcast (DispatchReceiver kind 3). */
   public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
   public final int kind;
   public final Object target;

   public TaskExecutor(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void execute(Runnable task) {
      // Kind 0 posts to the main-thread handler of a WorkTaskExecutor, and kind 1 wraps each task
      // in a RunnableWrapper before delegating.
      switch(kind) {
         case 0:
            Handler handler = ((WorkTaskExecutor)target).mainThreadHandler;
            handler.post(task);
            break;
         case 1:
            ((Executor)target).execute(new RunnableWrapper(task));
            break;
         // Any kind other than 0 or 1 lands here, so the target must then be a ContextHolder2 or
         // the cast throws.
         default:
            ContextHolder2 holder = (ContextHolder2)target;
            holder.getScheduler().post(task);
      }
   }
}
