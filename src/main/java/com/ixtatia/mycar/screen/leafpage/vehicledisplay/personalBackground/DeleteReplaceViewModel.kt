/*
 * Turns each of the dialog's three button clicks into a one-shot Unit event that
 * DeleteReplaceDialog observes. The click methods only send their event and keep no other state.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class DeleteReplaceViewModel : MBGenericDialogViewModel(null, null) {

    val onDeleteClickedEvent: MutableLiveEvent<Unit> = MutableLiveEvent()

    fun onDeleteClicked() {
        onDeleteClickedEvent.sendEvent(Unit)
    }

    val onReplaceClickedEvent: MutableLiveEvent<Unit> = MutableLiveEvent()

    fun onReplaceClicked() {
        onReplaceClickedEvent.sendEvent(Unit)
    }

    val onCancelClickedEvent: MutableLiveEvent<Unit> = MutableLiveEvent()

    fun onCancelClicked() {
        onCancelClickedEvent.sendEvent(Unit)
    }
}
