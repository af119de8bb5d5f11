/*
 * Shows a QR scanner as a dialog-style leaf page whose UI is a Compose screen. The screen reads
 * its config from the fragment arguments and its state from the view model. Its events go to the
 * view model, which calls back to close the dialog after a successful submit. The camera
 * permission is checked once the view exists and again after every permission result, and each
 * time the granted flag is pushed to the view model through updateUi.
 */
package com.ixtatia.mycar.leafpage.qrscanner

import android.Manifest.permission.CAMERA
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.ixtatia.mycar.core.contract.qrscanner.QrScannerConfig
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.qrscanner.ui.QrScannerScreen
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.extension.checkSelfPermissionGranted
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermission
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrScannerFragment() : LeafPageDialogFragment() {

    /**
     * Lazy, so requireContext runs only on first use, which comes from onViewCreated or a
     * permission callback while the fragment is attached.
     */
    private val permissionHelper: PermissionRequestHelper by lazy {
        PermissionRequestHelper(
            this,
            arrayOf(CAMERA),
            PermissionPromptService(requireContext())
        )
    }

    /**
     * Read from the arguments, so a fragment that the system re-creates keeps its config.
     */
    private val config: QrScannerConfig
        get() = requireArguments().getParcelable<QrScannerConfig>(ARG_CONFIG)!!
    private val viewModel: QrScannerViewModel by viewModel()

    /**
     * Puts the config in a fresh Bundle; newInstance then hands this same Bundle to
     * DialogParams.create, so the config must already be in the arguments before that call.
     */
    constructor(config: QrScannerConfig) : this() {
        arguments = Bundle().apply { putParcelable(ARG_CONFIG, config) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view leaves the window, so it ends with the fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Both lambdas are remembered with the fragment as key, so recomposition
                    // passes the screen the same instances; a successful submit and the close
                    // button both end in animateClose.
                    QrScannerScreen(
                        config = config,
                        state = viewModel.state,
                        onEvent = remember(this@QrScannerFragment) {
                            {
                                viewModel.onEvent(
                                    event = it,
                                    context = requireContext(),
                                    submitSuccessCallback = { animateClose() },
                                )
                            }
                        },
                        showBackButton = dialogParams.isSubLeafPage,
                        onCloseClicked = remember(this@QrScannerFragment) {
                            { animateClose() }
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(view)
        checkForCameraAccess()
    }

    private fun checkForCameraAccess() {
        val hasCameraPermission = requireContext().checkSelfPermissionGranted(CAMERA)

        // The flag is sent before the prompt, so the screen already shows the no-permission state
        // while the prompt is open.
        viewModel.updateUi(hasCameraPermission)

        if (!hasCameraPermission)
            permissionHelper.showPrompt(this, AppPermission.CAMERA)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The spread copies the out-projected array into the Array<String> the helper takes.
        permissionHelper.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
        checkForPermissionResult()
    }

    private fun checkForPermissionResult() {
        // Reads the permission state from the system instead of grantResults, so the UI follows
        // what is actually granted, whatever the request code.
        val hasCameraPermission = requireContext().checkSelfPermissionGranted(CAMERA)
        viewModel.updateUi(hasCameraPermission)
    }

    companion object {
        private const val ARG_CONFIG = "arg.qr.scanner.config"

        /**
         * With the defaults the page is not a sub-leaf page, so no back button is shown, and
         * animation is always switched off.
         */
        fun newInstance(
            config: QrScannerConfig,
            isSubLeafPage: Boolean = false,
        ) = QrScannerFragment(config).apply {
            // The dialog params join the config in the arguments.
            arguments = DialogParams.create(
                isSubLeafPage = isSubLeafPage,
                animationRequired = false,
                bundle = requireArguments()
            )
        }
    }
}
