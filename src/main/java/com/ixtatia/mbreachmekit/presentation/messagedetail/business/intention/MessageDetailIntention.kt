/*
 * Closed set of inputs the message detail logic can receive. Some carry a payload: the message or
 * its detail, a finished attachment download, or a connectivity change. The rest are payload-free
 * loading signals.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.business.intention

import com.ixtatia.mbreachmekit.data.connectivity.InternetStatus
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.MessageDetail

sealed class MessageDetailIntention {
    class SetMessage(val message: Message): MessageDetailIntention()
    class SetMessageDetail(val messageDetail: MessageDetail): MessageDetailIntention()

    /**
     * Pairs the attachment with the outcome, so one intention covers both success and failure.
     */
    class DownloadedAttachment(val attachment: Attachment, val isSuccess: Boolean): MessageDetailIntention()

    class InternetStatusChanged(val newStatus: InternetStatus): MessageDetailIntention()
    /**
     * Payload-free signals, each a single shared data object instance.
     */
    data object FinishedLoadingMessage: MessageDetailIntention()
    data object FailedLoadingMessage: MessageDetailIntention()
    data object ResourceLoadingFailed: MessageDetailIntention()
    data object LoadMessage: MessageDetailIntention()
}
