/*
 * Handles a code found by the QR scanner: it derives the stored code from the scanned deep link,
 * saves it for the current vehicle, runs the success callback and closes the page. It sets
 * isLoading so the dialog shows its spinner meanwhile.
 */
package com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureQrParseHelper
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesHelper
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.customview.QrScannerView
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class DamagePicturesQrScanViewModel(
    private val damagePicturesHelper: DamagePicturesHelper,
    myCarProvider: MyCarProvider,
    private val damagePictureQrParseHelper: DamagePictureQrParseHelper
) : BaseDialogViewModel(myCarProvider), QrScannerView.OnQrCodeFoundListener {

    /**
     * Set to false in init, so the dialog first shows the reader rather than the spinner.
     */
    val isLoading = MutableLiveData(true)
    private var onSuccess: (() -> Unit)? = null

    init {
        isLoading.value = false
    }

    fun setOnSuccessCallback(onSuccess: () -> Unit) {
        this.onSuccess = onSuccess
    }

    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        // Ignore any blocking state in this screen
        return null
    }

    /**
     * The page closes after every scan, but the code is stored and onSuccess runs only when the
     * parse helper returns a non-null code.
     */
    override fun onQrCodeFound(text: String) {
        isLoading.value = true
        val qrCode = damagePictureQrParseHelper.getQrCodeFromDeepLink(text)
        if (qrCode != null) {
            MyStarLogger.d("QrCode found: '$text', saved as '$qrCode'")
            // Keyed by the vehicle number as text.
            damagePicturesHelper.setQrCode(vehicleNumber.toString(), qrCode)
            onSuccess?.invoke()
        }
        commandQueue.send(Command.Navigation.CloseLeafPage)
    }

}
