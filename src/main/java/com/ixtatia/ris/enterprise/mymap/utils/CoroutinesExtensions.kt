/*
 * Bridges RxJava Singles and OkHttp calls into suspending functions that report failure as a value
 * (null, MBResult.Error or a Result subtype) instead of throwing. awaitOrNull and awaitMBResult
 * subscribe inside suspendCancellableCoroutine and pass the Disposable to disposeOnCancellation,
 * so cancelling the waiting coroutine disposes the Rx subscription. toDeferred runs awaitOrNull
 * inside async. Call.await enqueues through the Firebase performance wrapper around OkHttp.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The async block starts right away, so the Single is subscribed before anyone awaits. The
 * Deferred yields null when the Single fails.
 */
fun <T : Any> Single<T>.toDeferred(scope: CoroutineScope): Deferred<T?> =
    scope.async {
        awaitOrNull()
    }

suspend fun <T : Any> SingleSource<T>.awaitOrNull(): T? =
    suspendCancellableCoroutine { cont ->
        subscribe(object : SingleObserver<T> {
            override fun onSubscribe(d: Disposable) = cont.disposeOnCancellation(d)

            override fun onSuccess(t: T) {
                cont.resume(t)
            }

            // T is non-null, so a null result always means an error. The error is logged here and
            // then dropped, so callers cannot see its cause.
            override fun onError(error: Throwable) {
                MyStarLogger.e("Failed:", "SingleSource", error)
                cont.resume(null)
            }
        })
    }

/**
 * If the continuation is cancelled, the Disposable is disposed, which stops the pending Single.
 */
fun CancellableContinuation<*>.disposeOnCancellation(d: Disposable) {
    invokeOnCancellation { d.dispose() }
}

suspend fun <T> resultOf(dispatcher: CoroutineDispatcher, task: suspend () -> T): Result<T> =
    try {
        val result = withContext(dispatcher) { task() }
        OnSuccess(result)
    } catch (e: Exception) {
        // Cancellation comes back as OnCancelException instead of being rethrown. Any other
        // exception thrown by task on the dispatcher becomes OnError.
        if (e is CancellationException) OnCancelException(e) else OnError(e)
    }


suspend fun <T : Any> SingleSource<T>.awaitMBResult(): MBResult<T> =
    suspendCancellableCoroutine { cont ->
        subscribe(object : SingleObserver<T> {
            override fun onSubscribe(d: Disposable) = cont.disposeOnCancellation(d)

            override fun onSuccess(t: T) {
                cont.resume(MBResult.Success(t))
            }

            override fun onError(error: Throwable) {
                MyStarLogger.e("Failed:", "SingleSource", error)
                cont.resume(MBResult.Error(error))
            }
        })
    }

suspend fun Call.await(): MBResult<Response> =
    suspendCancellableCoroutine { cont ->
        FirebasePerfOkHttpClient.enqueue(this, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resume(MBResult.Error(e))
            }

            // Every HTTP response counts as Success, including 4xx or 5xx statuses, so callers
            // must check the status code. Only IOExceptions, such as a failed connection, reach
            // onFailure.
            override fun onResponse(call: Call, response: Response) {
                cont.resume(MBResult.Success(response))
            }
        })
    }
