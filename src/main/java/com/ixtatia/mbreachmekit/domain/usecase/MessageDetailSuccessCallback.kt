/*
 * Resumes a coroutine waiting for message details with a Success holding the MessageDetail passed
 * to this callback, the counterpart of MessageDetailErrorCallback for the same continuation type.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class MessageDetailSuccessCallback(
    val continuation: CancellableContinuation<UseCaseResult<MessageDetail>>
) : Function1<MessageDetail, Unit> {

    override operator fun invoke(messageDetail: MessageDetail) {
        continuation.resume(UseCaseResult.Success(messageDetail))
    }
}
