/*
 * Runs a camera QR scanning screen. After the view is built it attaches observers to the view
 * model's LiveData, and on each start it asks for camera permission and starts the reader after a
 * short delay. A successful scan passes three values to QrScanResultHandler listeners and closes
 * the page through the navigator. A failed scan shows a dialog whose confirm button runs the error
 * callback and restarts the reader. On stop the camera and torch are switched off.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentChargingWithQrBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.navigation.FindStationByIdNavigator
import com.ixtatia.ris.enterprise.mymap.features.charging.QrScanResultHandler
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class ScanQrCodeFragment : Fragment(), KoinComponent {

    private val scanQrCodeViewModel: ScanQrCodeViewModel by viewModel()

    private val permissionPromptService: PermissionPromptService by inject()
    private lateinit var viewBinding: FragmentChargingWithQrBinding
    /**
     * Nullable because it is only created in onViewCreated. The safe calls in onStart and
     * onRequestPermissionsResult do nothing until it exists.
     */
    private var permissionRequestHelper: PermissionRequestHelper? = null

    private val leafPageNavigator: FindStationByIdNavigator by inject()

    companion object {
        private const val CAMERA_DELAY_MILLIS = 400L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting viewModel and lifecycleOwner lets the layout's binding expressions read the view
        // model's LiveData, updating only while the view lifecycle is active.
        viewBinding = FragmentChargingWithQrBinding.inflate(inflater, container, false).apply {
            viewModel = scanQrCodeViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt for each view with only the CAMERA permission. Its results come back through
        // onRequestPermissionsResult below.
        permissionRequestHelper = PermissionRequestHelper(
            this, arrayOf(Manifest.permission.CAMERA), permissionPromptService
        )

        setupHintText()

        setupFlashlight()

        subscribeToShowDialog()

        subscribeOnChargingPoint()

        subscribeToDismissEvent()

        subscribeToPermissionGrantedEvent()

        viewBinding.noCameraAccessLayout.openSettingsBtn.setOnClickListener {
            scanQrCodeViewModel.openAppSettings(requireContext())
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from app settings checks the permission again.
        // permissionGranted is set to true before triggerInitCameraView because that method reads
        // this value.
        permissionRequestHelper?.requestAll { permissionGranted, _ ->
            if (permissionGranted) {
                scanQrCodeViewModel.permissionGranted.value = true
                triggerInitCameraView()
            } else
                scanQrCodeViewModel.permissionGranted.value = false
        }
    }

    private fun setupHintText() {
        viewBinding.hintTxt.text = context?.getText(scanQrCodeViewModel.tipsTextResource())
    }

    private fun setupFlashlight() {
        // The reader's torch follows this LiveData. onStop writes false to both the LiveData and
        // the reader.
        scanQrCodeViewModel.isTorchEnabled.observe(viewLifecycleOwner, {
            viewBinding.qrReader.setTorchEnabled(it)
        })
    }

    private fun subscribeToShowDialog() {
        scanQrCodeViewModel.onQrCodeError.observe(viewLifecycleOwner, { event ->
            // Consumed on confirming, not here: a restored dialog closes itself, so this shows it again.
            if (event.isHandled) return@observe
            val onQrCodeError = event.peekContent()

            MBDialogFragment.Builder()
                .withTitle(getString(R.string.general_hint))
                .withMessage(getString(R.string.mystar_qr_code_scan_no_charging_station_found))
                .withPositiveButton(getString(R.string.okay)) {
                    // Marks the event handled, runs the view model's error callback, then
                    // reinitializes the reader and restarts the camera.
                    event.getContentIfNotHandled()
                    onQrCodeError.invoke()
                    reset()
                }
                .build()
                .show(parentFragmentManager, "tag.dialog.generic")
        })
    }

    private fun subscribeOnChargingPoint() {
        scanQrCodeViewModel.onQrCodeSuccess.observe(viewLifecycleOwner, { event ->
            val id = event.getContentIfNotHandled() ?: return@observe
            // When the event yields no content, it was already handled and nothing is done.
            QrScanResultHandler.notifyAllListeners(id.first, id.second, id.third)
            // Closes the scanner page only after the scan values have reached the listeners.
            leafPageNavigator.dismiss()
        })
    }

    private fun subscribeToDismissEvent() {
        scanQrCodeViewModel.onDismissEvent.observe(viewLifecycleOwner, {
            leafPageNavigator.dismiss()
        })
    }

    private fun subscribeToPermissionGrantedEvent() {
        // When permission is denied, the layout with the settings button becomes visible and
        // covers the scanner. It is hidden again once permission is granted.
        scanQrCodeViewModel.permissionGranted.observe(viewLifecycleOwner, { permissionGranted ->
            viewBinding.noCameraAccessLayout.root.visibility = if (permissionGranted) View.GONE else View.VISIBLE
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the helper can finish the request started in onStart and call its callback.
        permissionRequestHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun triggerInitCameraView() {
        // Only initializes when permission is currently granted.
        if (scanQrCodeViewModel.permissionGranted.value == true)
            // Initialize the QR reader after a short delay.
            viewBinding.qrReader.postDelayed({
                // Runs 400 ms later and reads viewBinding at that moment, not when it was posted.
                viewBinding.qrReader.initialize(scanQrCodeViewModel)
            }, CAMERA_DELAY_MILLIS)
    }

    override fun onStop() {
        super.onStop()
        stopCamera()
        // The LiveData is reset along with the reader, so the observer cannot switch the torch
        // back on when the view becomes active again.
        scanQrCodeViewModel.isTorchEnabled.value = false
        viewBinding.qrReader.setTorchEnabled(false)
    }

    private fun reset() {
        // Child views are removed before initializing again, so the reader is rebuilt from empty
        // and then the camera is started.
        viewBinding.qrReader.removeAllViews()
        viewBinding.qrReader.initialize(scanQrCodeViewModel)
        startCamera()
    }

    private fun startCamera() = viewBinding.qrReader.setStartCamera()

    private fun stopCamera() = viewBinding.qrReader.setStopCamera()
}
