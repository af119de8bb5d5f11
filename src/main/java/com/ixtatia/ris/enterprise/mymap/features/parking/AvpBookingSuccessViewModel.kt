/*
 * Handles the AVP success dialog's two buttons. Each one emits a dismiss event: true after a
 * booking navigation event goes to NavigationEventHub, and false for a plain close.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.shared.ui.NavigationEvent
import com.ixtatia.ris.enterprise.mymap.navigation.NavigationEventHub

class AvpBookingSuccessViewModel : ViewModel() {
    val onDialogDismissEvent = MutableLiveEvent<Boolean>()

    fun onShowBookingClicked() {
        NavigationEventHub.navigationEvent.sendEvent(NavigationEvent.AvpBookingDialogNavigationEvent)
        onDialogDismissEvent.sendEvent(true)
    }

    fun onCloseClicked() {
        onDialogDismissEvent.sendEvent(false)
    }
}
