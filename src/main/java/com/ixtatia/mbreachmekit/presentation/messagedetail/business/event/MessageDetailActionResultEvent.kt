/*
 * Closed set of two payload-free outcomes, success or error, for message detail actions.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.business.event

sealed class MessageDetailActionResultEvent {
    data object MessageSuccessEvent : MessageDetailActionResultEvent()
    data object MessageErrorEvent : MessageDetailActionResultEvent()
}
