/*
 * Turns a failed attachment download into a result: when invoked with the throwable, it resumes
 * the waiting coroutine with an Error that carries no data and wraps the throwable as an
 * ApiException failure.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.LocalAttachment
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AttachmentDownloadErrorCallback(
    private val continuation: CancellableContinuation<UseCaseResult<LocalAttachment>>
) : Function1<Throwable, Unit> {

    override operator fun invoke(throwable: Throwable) {
        continuation.resume(UseCaseResult.Error(null, Failure.ApiException(throwable)))
    }
}
