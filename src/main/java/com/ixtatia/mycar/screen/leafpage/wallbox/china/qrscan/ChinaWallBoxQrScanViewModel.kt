/*
 * Adjusts the shared QR scan view model for China. A result is valid only when it is exactly eight
 * digits. A found code sends navigation to China wallbox registration with the scanned text, then
 * fires the dismiss event.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.qrscan

import com.ixtatia.mycar.screen.leafpage.wallbox.global.qrscan.AddWallBoxQrScanViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.qrscan.AddWallBoxQrScanViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider

import java.util.regex.Pattern

class ChinaWallBoxQrScanViewModel(
    viewMapper: AddWallBoxQrScanViewMapper,
    myCarProvider: MyCarProvider
) : AddWallBoxQrScanViewModel(viewMapper, myCarProvider) {

    override fun onQrCodeFound(text: String) {
        commandQueue.send(Command.Navigation.LeafPage.NewChinaWallBoxRegister(qrText = text))
        dismissEvent.sendEvent(Unit)
    }

    override fun isResultValid(result: String): Boolean {
        // Accepted codes consist of exactly eight digits
        val pattern = Pattern.compile("^\\d{8}$")
        // The anchors make find() match only the whole string, so "12345678" passes while
        // "123456789" and "1234567a" fail.
        return pattern.matcher(result).find()
    }
}
