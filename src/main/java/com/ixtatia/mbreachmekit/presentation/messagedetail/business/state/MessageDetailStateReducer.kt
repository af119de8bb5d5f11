/*
 * Computes the next message detail state from an intention and the current state, copying it with
 * only the affected fields changed. Status moves through a small machine: LoadMessage sets
 * LOADING, and a resource failure during LOADING marks it LOADING_INCOMPLETE. Finishing turns
 * LOADING_INCOMPLETE into LOADED_INCOMPLETE and any other status into LOADED, while a failure in
 * either loading status becomes ERROR.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.business.state

import com.ixtatia.mbreachmekit.presentation.messagedetail.business.intention.MessageDetailIntention

internal class MessageDetailStateReducer {

    fun reduce(
        intention: MessageDetailIntention,
        oldState: MessageDetailState
    ): MessageDetailState {
        return when (intention) {
            is MessageDetailIntention.SetMessage ->
                oldState.copy(
                    message = intention.message
                )

            is MessageDetailIntention.LoadMessage ->
                oldState.copy(
                    status = MessageDetailStatus.LOADING
                )

            is MessageDetailIntention.FinishedLoadingMessage -> {
                oldState.copy(
                    status = if (oldState.status == MessageDetailStatus.LOADING_INCOMPLETE) {
                        MessageDetailStatus.LOADED_INCOMPLETE
                    } else {
                        MessageDetailStatus.LOADED
                    }
                )
            }

            is MessageDetailIntention.SetMessageDetail ->
                oldState.copy(
                    messageDetail = intention.messageDetail
                )

            is MessageDetailIntention.ResourceLoadingFailed -> {
                // Only a failure during plain LOADING is recorded; in any other status the same
                // state is returned, so the manager emits nothing.
                if (oldState.status == MessageDetailStatus.LOADING) {
                    oldState.copy(
                        status = MessageDetailStatus.LOADING_INCOMPLETE
                    )
                } else {
                    oldState
                }
            }

            is MessageDetailIntention.FailedLoadingMessage -> {
                // Failures outside the two loading statuses, for example after LOADED, leave the
                // state as it is.
                if (oldState.status == MessageDetailStatus.LOADING || oldState.status == MessageDetailStatus.LOADING_INCOMPLETE) {
                    oldState.copy(
                        status = MessageDetailStatus.ERROR
                    )
                } else {
                    oldState
                }
            }

            is MessageDetailIntention.InternetStatusChanged ->
                oldState.copy(
                    internetStatus = intention.newStatus
                )


            is MessageDetailIntention.DownloadedAttachment -> {
                val messageCopy = oldState.message
                // Without a message there are no attachments to update, so the old state is
                // returned and the manager publishes nothing.
                if (messageCopy == null) {
                    return oldState
                }
                val newAttachments = messageCopy.attachments.map {
                    // Matching is by key, so every attachment that shares the downloaded
                    // attachment's key gets its success flag set, and the others are kept as they
                    // are.
                    if (it.key == intention.attachment.key) {
                        it.copy(success = intention.isSuccess)
                    } else {
                        it
                    }
                }
                return oldState.copy(
                    message = messageCopy.copy(
                        attachments = newAttachments
                    )
                )
            }
        }
    }
}
