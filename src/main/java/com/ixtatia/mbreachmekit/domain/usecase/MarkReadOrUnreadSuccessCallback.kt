/*
 * Success path for marking several messages read or unread. Once the service reports completion
 * with Unit, it resumes the waiting caller with a Success holding a MarkMessageReadOrUnreadResult
 * made from the captured messages and read flag.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.MarkMessageReadOrUnreadResult
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult.Success
import kotlinx.coroutines.CancellableContinuation

class MarkReadOrUnreadSuccessCallback(
        private val continuation: CancellableContinuation<UseCaseResult<MarkMessageReadOrUnreadResult>>,
        private val messages: List<Message>,
        private val read: Boolean,
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // The result reflects what was requested, not data from the service, because the Unit
        // argument carries nothing. An empty list gives a result with an empty list.
        continuation.resumeWith(
                Result.success(
                        Success(
                                value =
                                        MarkMessageReadOrUnreadResult(
                                                messages =
                                                        messages,
                                                read =
                                                        read
                                        )
                        )
                )
        )
    }
}
