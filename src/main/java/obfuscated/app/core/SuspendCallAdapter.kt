/*
 * Turns an HTTP method call into a suspending result. The call is adapted first, then either
 * awaited through a cancellable waiter or handed to an await helper. In both paths, the caller's
 * continuation is taken from the last argument.
 */
package obfuscated.app.core

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class SuspendCallAdapter(
    requestTemplate: RequestTemplate,
    callSource: okhttp3.Call.Factory,
    converter: Converter<ResponseBody, *>,
    val callFactory: CallAdapter<Any?, Any?>,
    val isNullable: Boolean,
) : HttpMethodHandler(requestTemplate, callSource, converter) {
    override fun onResolve(call: PendingCall, objArr: Array<Any>): Any? {
        val adaptedCall = this.callFactory.adapt(call) as Call<Any?>
        // A suspend function receives its continuation as its final argument, so objArr must be
        // non-empty.
        val cont = objArr[objArr.size - 1] as Continuation
        return try {
            if (isNullable) {
                // Calls without a body resume the caller once the request completes
                val waiter = CancellableWaiter(1, CoroutineIntrinsics.intercepted(cont))
                waiter.prepare()
                waiter.onCancellation(CancelCall(adaptedCall, 1))
                adaptedCall.enqueue(AwaitCallback(waiter, 1))
                waiter.awaitResult()
            } else {
                DebugFlags.await(adaptedCall, cont)
            }
        } catch (e: Throwable) {
            // Fatal JVM errors propagate directly. Any other failure goes back through the
            // continuation, and the method reports COROUTINE_SUSPENDED.
            if (e !is VirtualMachineError && e !is ThreadDeath && e !is LinkageError) {
                DebugFlags.rethrowSuspended(e, cont)
                CoroutineIntrinsics.COROUTINE_SUSPENDED
            } else {
                throw e
            }
        }
    }
}
