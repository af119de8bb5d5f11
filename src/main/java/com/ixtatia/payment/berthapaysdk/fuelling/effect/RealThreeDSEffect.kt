/*
 * Turns a 3DS execution into a suspending call that returns a ThreeDSResult. execute suspends
 * until the continuation passed to runThreeDsExecution is resumed.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.effect

import com.ixtatia.payment.berthapaysdk.payment.ThreeDSExecutor
import com.ixtatia.payment.berthapaysdk.payment.models.ThreeDSResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RealThreeDSEffect : ThreeDSEffect {

    override suspend fun execute(
        executor: ThreeDSExecutor,
        transactionId: String,
        token: String
    ): ThreeDSResult = coroutineScope {
        // launch runs in the coroutineScope, so cancelling execute also cancels the child job, and
        // coroutineScope does not return until that child finishes.
        suspendCancellableCoroutine { continuation ->
            launch {
                runThreeDsExecution(executor, transactionId, token, continuation)
            }
        }
    }

}
