/*
 * Receives decoded codes from the scanner view as its listener. For each code it records a
 * tracking event, queues navigation to the add-wallbox screen with the scanned text, and tells the
 * dialog to dismiss.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.qrscan

import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.customview.QrScannerView
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.WallboxEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

open class AddWallBoxQrScanViewModel(
    val viewMapper: AddWallBoxQrScanViewMapper,
    myCarProvider: MyCarProvider
) : BaseNbsDialogViewModel(myCarProvider), QrScannerView.OnQrCodeFoundListener {

    val dismissEvent = MutableLiveEvent<Unit>()

    override fun onQrCodeFound(text: String) {
        WallboxEvent.ScanQrCodeEvent.trackEvent()
        commandQueue.send(Command.Navigation.LeafPage.AddWallBox(text, true))
        // Sent after the navigation command is queued, so the dialog closes once the next screen
        // is already requested.
        dismissEvent.sendEvent(Unit)
    }
}
