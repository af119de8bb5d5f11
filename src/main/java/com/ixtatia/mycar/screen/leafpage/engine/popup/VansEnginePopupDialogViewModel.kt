/*
 * Holds the state of an engine info dialog. The title goes to the base dialog, the message and
 * info text go into a fixed view state, and taps on info are sent out as one-shot events.
 */
package com.ixtatia.mycar.screen.leafpage.engine.popup

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VansEnginePopupDialogViewModel(
        title: String?,
        msg: String?,
        info: String?,
        val infoClicked: MutableLiveUnitEvent = MutableLiveUnitEvent()
) : MBGenericDialogViewModel(
        title,
        null
) {
    /**
     * The flow is created once and exposed read-only, so msg and info keep their constructor
     * values for the life of the view model.
     */
    val viewState: StateFlow<VansEnginePopupViewState> = MutableStateFlow(
            VansEnginePopupViewState(msg, info)
    )

    fun onInfoClicked() {
        infoClicked.sendEvent()
    }

}
