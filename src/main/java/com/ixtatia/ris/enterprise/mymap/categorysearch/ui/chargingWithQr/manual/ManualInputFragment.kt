/*
 * Screen for typing a station code instead of scanning it. The layout is bound to
 * ManualInputViewModel. Its torch state drives the flashlight, and its success event is forwarded
 * to QrScanResultHandler before the page is dismissed. A camera-denied flag passed through
 * newInstance is copied into the view model in onViewCreated. onResume uses that flag to switch
 * back to the scanner once the permission is granted, and onDestroy switches the flashlight off.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentEnterCodeManuallyBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.navigation.FindStationByIdNavigator
import com.ixtatia.ris.enterprise.mymap.categorysearch.utils.FlashlightProvider
import com.ixtatia.ris.enterprise.mymap.features.charging.QrScanResultHandler
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManualInputFragment : Fragment() {

    private val mapNavigator: MapNavigator by inject()
    private val leafPageNavigator: FindStationByIdNavigator by inject()
    private val flashlightProvider by inject<FlashlightProvider>()
    /**
     * Missing arguments or a missing key both yield false.
     */
    private val cameraPermissionDeniedByUser by lazy { arguments?.getBoolean(CAMERA_PERMISSION_DENIED_BY_USER, false) ?: false }

    private val manualInputViewModel: ManualInputViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEnterCodeManuallyBinding.inflate(inflater, container, false)
            .apply {
                viewModel = manualInputViewModel
                lifecycleOwner = viewLifecycleOwner
            }

        // Deferred with post so focus and the keyboard are requested once the field is attached
        // rather than during inflation.
        binding.inputId.post {
            binding.inputId.requestFocus()
            mapNavigator.openKeyboard(binding.inputId)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFlashlight()
        subscribeOnChargingPoint()
        // onResume runs after this and reads the value to decide whether to reopen the scanner.
        manualInputViewModel.permissionDeniedByUser.value = cameraPermissionDeniedByUser
    }

    private fun setupFlashlight() {
        manualInputViewModel.isTorchEnabled.observe(viewLifecycleOwner, {
            flashlightProvider.setFlashlight(it)
        })
    }

    override fun onResume() {
        super.onResume()

        // Switch back to the scanner once the camera permission has been granted after an earlier denial
        activity?.let { activity ->
            val cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
            // Requiring the earlier denial keeps users who chose manual entry with the permission
            // already granted from being sent back to the scanner on each resume.
            if (cameraPermission == PackageManager.PERMISSION_GRANTED && manualInputViewModel.permissionDeniedByUser.value) {
                leafPageNavigator.showScanQrCodeFragment(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        flashlightProvider.setFlashlight(false)
    }

    private fun subscribeOnChargingPoint() {
        manualInputViewModel.onQrCodeSuccess.observe(viewLifecycleOwner, {
            // A null from getContentIfNotHandled ends the callback early, so listeners are
            // notified and the page dismissed only for content it hands out.
            val content = it.getContentIfNotHandled() ?: return@observe
            QrScanResultHandler.notifyAllListeners(content.first, content.second, content.third)
            leafPageNavigator.dismiss()
        })
    }

    companion object {

        private const val CAMERA_PERMISSION_DENIED_BY_USER = "arg.cameraPermissionDeniedByUser"

        /**
         * The flag travels in the arguments bundle, which Android restores when it recreates the
         * fragment.
         */
        fun newInstance(cameraPermissionDeniedByUser: Boolean): ManualInputFragment {
            return ManualInputFragment().apply {
                arguments = bundleOf(
                    CAMERA_PERMISSION_DENIED_BY_USER to cameraPermissionDeniedByUser
                )
            }
        }
    }
}
