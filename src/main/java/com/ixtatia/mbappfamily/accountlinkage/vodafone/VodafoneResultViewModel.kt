package com.ixtatia.mbappfamily.accountlinkage.vodafone

import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

/**
 * The result of a Vodafone data service registration: whether it succeeded; continue ends the linkage.
 */
class VodafoneResultViewModel(val registrationSuccessful: Boolean) : ViewModel() {

    val finishEvent = MutableLiveEvent<Unit>()

    fun onContinueClicked() = finishEvent.sendEvent(Unit)
}
