/*
 * Snapshot of the message detail screen, holding the selected message, the loading status, the
 * fetched detail and connectivity, with every field starting empty, UNLOADED or Unknown.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.business.state

import com.ixtatia.mbreachmekit.data.connectivity.InternetStatus
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.MessageDetail

data class MessageDetailState(
    var message: Message? = null,

    val status: MessageDetailStatus = MessageDetailStatus.UNLOADED,
    val messageDetail: MessageDetail? = null,
    val internetStatus: InternetStatus = InternetStatus.Unknown
)
