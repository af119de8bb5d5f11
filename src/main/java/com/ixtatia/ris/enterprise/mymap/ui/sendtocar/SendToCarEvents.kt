package com.ixtatia.ris.enterprise.mymap.ui.sendtocar

import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SendToCarError
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SuccessDialogInfo

/**
 * Global singleton to communicate events within the send to car feature.
 */
object SendToCarEvents {
    /**
     * Shared by every screen of the feature, so one observer receives events from all of them.
     */
    val onCloseEvent = MutableLiveEvent<Unit>()
    val onTryAgainEvent = MutableLiveEvent<Unit>()
    val onOpenAppEvent = MutableLiveEvent<Unit>()
    /**
     * Carries the failure kind.
     */
    val onErrorEvent = MutableLiveEvent<SendToCarError>()
    val onLoadingEvent = MutableLiveEvent<Unit>()
    /**
     * Carries the texts of the success screen.
     */
    val onSuccessEvent = MutableLiveEvent<SuccessDialogInfo>()
    /**
     * Asked for when sending needs Bluetooth switched on, or the app's Bluetooth permission.
     */
    val navigateToBluetoothSettings = MutableLiveEvent<Unit>()
    val navigateToAppSettings = MutableLiveEvent<Unit>()
}
