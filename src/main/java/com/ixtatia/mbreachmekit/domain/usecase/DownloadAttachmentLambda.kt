/*
 * Produces a local copy of an attachment by suspending the caller until a result exists. If a
 * cached copy is found with the use case's safe setting, the coroutine resumes at once with it.
 * Otherwise the message service downloads the attachment. Its success callback stores the bytes
 * and resumes with the stored copy or a cache error, and its error callback resumes with an API
 * error.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.LocalAttachment
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.Failure
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DownloadAttachmentLambda(
    private val useCase: DownloadAttachmentUseCase,
    private val attachment: Attachment
) : suspend (CoroutineScope) -> UseCaseResult<LocalAttachment> {

    override suspend operator fun invoke(scope: CoroutineScope): UseCaseResult<LocalAttachment> {
        return suspendCancellableCoroutine<UseCaseResult<LocalAttachment>> { continuation ->
            // Serve from the cache when possible, otherwise download
            val localAttachment = useCase.attachmentCache.loadCachedAttachment(attachment, useCase.safe)
            when (localAttachment) {
                // The coroutine stays suspended until the service calls one of these two
                // callbacks, which both hold this continuation and resume it.
                null -> useCase.messageService.downloadAttachment(
                    attachment, AttachmentDownloadSuccessCallback(useCase, attachment, continuation),
                    AttachmentDownloadErrorCallback(continuation)
                )
                else -> continuation.resume(UseCaseResult.Success(localAttachment))
            }
        }
    }
}
