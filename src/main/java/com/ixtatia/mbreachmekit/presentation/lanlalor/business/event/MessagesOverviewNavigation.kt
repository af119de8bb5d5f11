/*
 * Closed set of navigation targets for the message overview: a message's detail view, or an
 * attachment given as a LocalAttachment.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.business.event

import com.ixtatia.mbreachmekit.domain.model.LocalAttachment
import com.ixtatia.mbreachmekit.domain.model.Message

sealed class MessagesOverviewNavigation {
    class OpenMessageDetail(val message: Message) : MessagesOverviewNavigation()
    class OpenAttachment(val localAttachment: LocalAttachment) : MessagesOverviewNavigation()
}
