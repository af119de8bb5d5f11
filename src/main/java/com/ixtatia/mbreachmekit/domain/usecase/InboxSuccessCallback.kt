/*
 * Success partner of ApiErrorCallback: when the inbox request delivers an Inbox, it resumes the
 * waiting continuation with a Success holding that inbox.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Inbox
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult.Success
import kotlinx.coroutines.CancellableContinuation

class InboxSuccessCallback(
        private val continuation: CancellableContinuation<UseCaseResult<Inbox>>,
) : Function1<Inbox, Unit> {
    override fun invoke(inbox: Inbox) {
        // Only one of this callback and the error callback may resume the shared continuation,
        // because a continuation resumes once.
        continuation.resumeWith(
                Result.success(
                        Success(
                                value =
                                        inbox
                        )
                )
        )
    }
}
