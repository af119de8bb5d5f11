package com.ixtatia.mbappfamily.push.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import com.ixtatia.mbappfamily.push.model.PushData

/**
 * The push dialog's texts and buttons (activity_push_dialog): continue follows the message's
 * link (its deep link reference when the app can handle it, else its URL) or only closes a
 * message without a link; cancel is shown only when there is a link to follow.
 */
class PushDialogViewModel(
    private val pushData: PushData?,
    private val canHandleDeepLink: (String) -> Boolean
) : ViewModel() {

    val title: String? = pushData?.title
    val message: String? = pushData?.body
    val cancelVisible = MutableLiveData(hasLink())

    val deepLinkEvent = MutableLiveEvent<String>()
    val urlEvent = MutableLiveEvent<String>()
    val closeEvent = MutableLiveUnitEvent()

    fun onContinueClicked() {
        val deepLink = pushData?.deepLinkReference
        val url = pushData?.url
        when {
            !deepLink.isNullOrBlank() && canHandleDeepLink(deepLink) -> deepLinkEvent.sendEvent(deepLink)
            !url.isNullOrBlank() -> urlEvent.sendEvent(url)
            else -> closeEvent.sendEvent()
        }
    }

    fun onCancelClicked() {
        closeEvent.sendEvent()
    }

    private fun hasLink(): Boolean =
        !pushData?.deepLinkReference.isNullOrBlank() || !pushData?.url.isNullOrBlank()
}
