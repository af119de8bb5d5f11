package com.ixtatia.payment.berthapaysdk.fuelling.effect

import com.ixtatia.payment.berthapaysdk.payment.ThreeDSExecutor
import com.ixtatia.payment.berthapaysdk.payment.models.ThreeDSResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** The 3-D Secure step of a transaction: runs the check and gives its outcome. */
interface ThreeDSEffect {
    suspend fun execute(executor: ThreeDSExecutor, transactionId: String, token: String): ThreeDSResult
}

/** The mock environment's 3-D Secure step: every check succeeds. */
internal class FakeThreeDSEffect : ThreeDSEffect {
    override suspend fun execute(executor: ThreeDSExecutor, transactionId: String, token: String): ThreeDSResult =
        ThreeDSResult.Success
}

/** Runs the executor's check and resumes [continuation] with its first outcome. */
internal suspend fun runThreeDsExecution(
    executor: ThreeDSExecutor,
    transactionId: String,
    token: String,
    continuation: CancellableContinuation<ThreeDSResult>,
) {
    executor.execute(transactionId, token) { result ->
        if (continuation.isActive) continuation.resume(result)
    }
}
