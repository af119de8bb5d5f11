/*
 * Handles a finished attachment download by storing the received bytes in the use case's
 * attachment cache, using its safe setting, and then resumes the waiting coroutine with the
 * outcome.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.LocalAttachment
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AttachmentDownloadSuccessCallback(
    private val useCase: DownloadAttachmentUseCase,
    private val attachment: Attachment,
    private val continuation: CancellableContinuation<UseCaseResult<LocalAttachment>>
) : Function1<ByteArray, Unit> {

    override operator fun invoke(attachmentData: ByteArray) {
        val localAttachment = useCase.attachmentCache.cacheAttachment(attachment, attachmentData, useCase.safe)
        // A null from cacheAttachment means the bytes were not stored, so the coroutine gets a
        // CacheFailure error with no data instead of a LocalAttachment.
        if (localAttachment != null) {
            continuation.resume(UseCaseResult.Success(localAttachment))
        } else {
            continuation.resume(UseCaseResult.Error(null, Failure.CacheFailure("Failed storing attachment")))
        }
    }
}
