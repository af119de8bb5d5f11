/*
 * Hosts the QR scanner for picture transmission, and each resume checks the camera permission. If
 * access is granted, it binds the reader to the view model, switches between reader and spinner
 * from isLoading, and starts the camera after a delay. If access is denied, it shows a hint with a
 * button to the app settings. onPause stops the camera and fires onAlways. A successful scan
 * reaches the caller through the onSuccess callback that onViewCreated hands to the view model.
 */
package com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan

import android.Manifest.permission.CAMERA
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogDamagePicturesQrScanBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.ris.enterprise.shared.utils.permissions.openAppDetailsActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class DamagePicturesQrScanDialog() : BaseDialogFragment<DamagePicturesQrScanViewModel>() {

    /**
     * Set by the navigator; callbacks cannot be kept in the arguments, so a dialog re-created by
     * the system has none (a scanned code is still stored, but no caller is told).
     */
    var onSuccess: (() -> Unit)? = null
        private set
    var onAlways: (() -> Unit)? = null
        private set

    /**
     * The system re-creates the fragment through the no-argument primary constructor, while the
     * navigator uses this one.
     */
    constructor(onSuccess: () -> Unit, onAlways: () -> Unit) : this() {
        this.onSuccess = onSuccess
        this.onAlways = onAlways
    }

    /**
     * Bound in onVisualAreaCreated, and read by onResume and onPause, so it has to be bound before
     * them or the lateinit access throws.
     */
    lateinit var viewBinding: DialogDamagePicturesQrScanBinding

    /**
     * Kept so that a pause or a later resume can cancel a start that is still waiting out the
     * delay.
     */
    private var startCameraJob: Job? = null

    override val titleRes = R.string.mystar_leafpage_picture_transmission_qr_title

    override fun getLayoutRes() = R.layout.dialog_damage_pictures_qr_scan

    override fun createViewModel(): DamagePicturesQrScanViewModel = resolveViewModel(
        DamagePicturesQrScanViewModel::class,
        viewModelStore,
        extras = defaultViewModelCreationExtras,
        scope = getKoinScope()
    )

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogDamagePicturesQrScanBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSuccess?.let { viewModel.setOnSuccessCallback(it) }
    }

    override fun onResume() {
        super.onResume()
        checkForPermissions(
            arrayOf(CAMERA),
            {
                viewBinding.groupPermissions.isVisible = false
                viewBinding.qrReader.initialize(viewModel)
                viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
                    viewBinding.groupReader.isVisible = !loading
                    viewBinding.groupSpinner.isVisible = loading
                }
                // Start the camera after a short delay
                startCameraJob?.cancel()
                startCameraJob = lifecycleScope.launch {
                    delay(CAMERA_DELAY_MILLIS)
                    viewBinding.qrReader.setStartCamera()
                }
            },
            {
                // Reached when access is denied; after the user returns from settings, onResume
                // runs again and repeats the check.
                viewBinding.groupReader.isVisible = false
                viewBinding.groupPermissions.isVisible = true
                viewBinding.noCameraAccessLayout.openSettingsBtn.setOnClickListener { view ->
                    openAppDetailsActivity(view.context)
                }
            }
        )
    }

    /**
     * The camera stops on every pause, and onAlways (when set) runs each time, whether or not a
     * code was scanned.
     */
    override fun onPause() {
        super.onPause()
        // lifecycleScope is not cancelled on pause, so the pending start is cancelled here first;
        // otherwise it could open the camera after setStopCamera.
        startCameraJob?.cancel()
        startCameraJob = null
        viewBinding.qrReader.setStopCamera()
        onAlways?.invoke()
    }

    companion object {
        private const val CAMERA_DELAY_MILLIS = 1000L
    }

}
