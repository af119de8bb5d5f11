/*
 * Adapts the shared wallbox QR scan dialog for China. It supplies its own Koin-injected view model
 * and title. It hides the manual-entry option and the scan message, and shows a China-specific
 * hint at full opacity.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.qrscan

import android.view.View

import androidx.core.view.isVisible

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.global.qrscan.AddWallBoxQrScanDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChinaWallBoxQrScanDialog : AddWallBoxQrScanDialog() {

    override var hasShadowUnderStatusLine = false
    override val titleRes = R.string.mystar_leafpage_china_wallbox_scan_title

    private val qrViewModel by viewModel<ChinaWallBoxQrScanViewModel>()

    override fun createViewModel(): ChinaWallBoxQrScanViewModel {
        return qrViewModel
    }

    override fun onVisualAreaCreated(visualArea: View) {
        super.onVisualAreaCreated(visualArea)

        viewBinding.enterManual.isVisible = false
        viewBinding.scanWallboxQrCodeMsg.isVisible = false
        viewBinding.whereToFind.text = context?.getString(R.string.mystar_leafpage_china_wallbox_scan_info)
        viewBinding.whereToFind.alpha = ALPHA_FULL
    }

    /**
     * Stops the camera and turns off the flashlight whenever the dialog pauses, so neither stays
     * active while the dialog is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.qrReader.setStopCamera()
        turnOffFlashlight()
    }

    companion object {
        const val ALPHA_FULL = 1.0f
    }
}
