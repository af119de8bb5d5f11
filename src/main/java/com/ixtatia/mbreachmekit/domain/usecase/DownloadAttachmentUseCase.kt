/*
 * A MULTI_JOB use case, so several attachments can download at once. DownloadAttachmentLambda does
 * the work through the internal service, cache and safe.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.cache.InboxMessageServiceCache
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.LocalAttachment
import com.ixtatia.mbreachmekit.domain.security.Safe
import kotlinx.coroutines.coroutineScope

/**
 * Gives an attachment as a local file: from the cache, or downloaded and cached.
 */
class DownloadAttachmentUseCase(
    dispatcher: Dispatcher,
    internal val messageService: InternalMessageService,
    internal val attachmentCache: InboxMessageServiceCache,
    internal val safe: Safe
) : UseCase<Attachment, LocalAttachment>(Type.MULTI_JOB, dispatcher) {

    /**
     * Each run gets its own coroutineScope, so work the lambda starts for one attachment ends
     * before that run returns.
     */
    override suspend fun run(params: Attachment): UseCaseResult<LocalAttachment> =
        coroutineScope { DownloadAttachmentLambda(this@DownloadAttachmentUseCase, params)(this) }
}
