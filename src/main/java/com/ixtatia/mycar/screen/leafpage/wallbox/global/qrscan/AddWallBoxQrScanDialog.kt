/*
 * Shows a camera QR scanner for adding a wallbox, and only shows it once camera permission is
 * granted. Each resume checks the permission. When it is granted, the reader is shown, wired to
 * the view model and started after a short delay. When it is not, a panel with a button to the
 * app's system settings is shown instead. A scanned code goes to the view model, which fires
 * dismissEvent, and this dialog observes that event to close itself. The flashlight state is kept
 * only in rightActionIconResource, which both the icon and the torch toggle read.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.qrscan

import android.Manifest
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWallboxAddWithQrScanBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.ris.enterprise.shared.utils.permissions.openAppDetailsActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

open class AddWallBoxQrScanDialog : BaseDialogFragment<AddWallBoxQrScanViewModel>() {

    companion object {
        /**
         * Wait, in milliseconds, between a successful permission check in onResume and starting
         * the camera.
         */
        private const val CAMERA_DELAY_MILLIS = 450L
    }

    override val titleRes = R.string.mystar_leafpage_global_wallbox_add_title
    lateinit var viewBinding: DialogWallboxAddWithQrScanBinding
    override var hasShadowUnderStatusLine = false

    override fun createViewModel(): AddWallBoxQrScanViewModel = getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogWallboxAddWithQrScanBinding.bind(visualArea)
        // Of these arguments, the text and the Next action belong to this screen, and tapping the
        // control runs navigateToEnterManualScreen.
        viewBinding.enterManual.setup(
            AdditionalControlConfig(
                viewModel.viewMapper.enterManualText,
                null,
                null,
                false,
                false,
                false,
                true,
                AdditionalControlConfig.Action.Next(::navigateToEnterManualScreen)
            )
        )

        // The view model fires this right after a QR code is found. Observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.dismissEvent.observe(viewLifecycleOwner, {
            visualArea.delayedDismiss()
        })
    }

    private fun navigateToEnterManualScreen() {
        leafPageNavigator.navigateToAddWallboxScreen("", true)
        // The camera is stopped after navigating so the scanner does not keep running behind the
        // manual-entry screen; onDialogResumesToFront starts it again.
        viewBinding.qrReader.setStopCamera()
    }

    override fun onDialogResumesToFront() {
        // Restarts the camera when this dialog comes back to the front. It is skipped until the
        // view model is initialized.
        if (isViewModelInitialized()) viewBinding.qrReader.setStartCamera()
    }

    override fun onRightActionIconClicked() {
        // The current icon is the only record of the torch state: the off icon means the torch is
        // off, so a tap switches it on, and the reverse. Any other icon value changes nothing but
        // is still refreshed.
        when (rightActionIconResource) {
            R.drawable.ico_flashlight_off -> turnOnFlashlight()
            R.drawable.ico_flashlight_on -> turnOffFlashlight()
        }
        refreshRightActionIcon()
    }

    private fun turnOnFlashlight() {
        viewBinding.qrReader.setTorchEnabled(true)
        rightActionIconResource = R.drawable.ico_flashlight_on
    }

    fun turnOffFlashlight() {
        viewBinding.qrReader.setTorchEnabled(false)
        rightActionIconResource = R.drawable.ico_flashlight_off
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back from system settings after granting access
        // switches from the permission panel to the reader.
        checkForPermissions(
            permissionsToCheck = arrayOf(Manifest.permission.CAMERA),
            onPermissionsGranted = {
                viewBinding.groupPermissions.visibility = View.GONE
                viewBinding.groupReader.visibility = View.VISIBLE
                viewBinding.qrReader.initialize(viewModel)
                rightActionIconResource = R.drawable.ico_flashlight_off
                refreshRightActionIcon()
                lifecycleScope.launch {
                    delay(CAMERA_DELAY_MILLIS)
                    // The coroutine lives in lifecycleScope. After the delay, the camera starts
                    // only if the view model is initialized by then.
                    if (!isViewModelInitialized()) return@launch

                    viewBinding.qrReader.setStartCamera()
                }
            },
            onPermissionsNotGranted = {
                viewBinding.groupReader.visibility = View.GONE
                viewBinding.groupPermissions.visibility = View.VISIBLE

                viewBinding.noCameraAccessLayout.openSettingsBtn.setOnClickListener {
                    // Opens this app's page in system settings, where the user can grant camera
                    // access.
                    openAppDetailsActivity(it.context)
                }
            }
        )
    }

    override fun getLayoutRes() = R.layout.dialog_wallbox_add_with_qr_scan
}
