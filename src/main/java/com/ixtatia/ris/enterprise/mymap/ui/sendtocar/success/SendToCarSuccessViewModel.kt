package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.success

import androidx.lifecycle.ViewModel
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.SendToCarEvents
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SuccessDialogInfo
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

/**
 * Shows that the destination was sent to the car: the texts the send-to-car dialog hands over; its button closes
 * the flow (like the error page's close).
 */
class SendToCarSuccessViewModel(info: SuccessDialogInfo) : ViewModel() {

    val title = NonNullableLiveData(info.title)
    val infoTop = NonNullableLiveData(info.top)
    val infoCar = NonNullableLiveData(info.car)
    val infoHint = NonNullableLiveData(info.hint)
    val positiveButtonText = NonNullableLiveData(info.positiveButtonText)

    fun dismiss() {
        SendToCarEvents.onCloseEvent.sendEvent(Unit)
    }
}
