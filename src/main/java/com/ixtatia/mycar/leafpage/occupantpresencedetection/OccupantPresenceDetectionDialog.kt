/*
 * Shows the occupant presence detection leaf page as a Compose screen inside a dialog fragment,
 * and keeps the view model told whether Bluetooth connect access is granted. When the view is
 * created, the fragment checks the runtime permission (only on Android 12 and later), reports the
 * result to the view model, and prompts the user if it is missing. The permission result callback
 * checks again and reports again. The Compose content holds two nullable popup states that the
 * screen fills through callbacks, and a non-null value shows the matching popup.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.occupantpresencedetection.compose.OccupantPresenceDetectionScreen
import com.ixtatia.mycar.leafpage.occupantpresencedetection.compose.ShowCommandPopup
import com.ixtatia.mycar.leafpage.occupantpresencedetection.compose.ShowInfoPopup
import com.ixtatia.mycar.leafpage.occupantpresencedetection.onboarding.OccupantPresenceDetectionOnboarding
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.PopupConfig
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.extension.checkSelfPermissionGranted
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermission
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OccupantPresenceDetectionDialog : LeafPageDialogFragment() {

    /**
     * Built lazily so that requireContext runs only once the fragment is attached.
     * BLUETOOTH_CONNECT is a runtime permission only from API 31 (S), so the requested list is
     * empty on older versions.
     */
    private val permissionHelper by lazy {
        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf()
        }
        PermissionRequestHelper(
            this, permissionList, PermissionPromptService(requireContext())
        )
    }

    /**
     * The sub-leaf-page flag, read from the fragment arguments, is passed as a Koin parameter when
     * the view model is created.
     */
    private val viewModel: OccupantPresenceDetectionViewModel by viewModel {
        parametersOf(dialogParams.isSubLeafPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // Each state holds the config of a popup to show, or null while it is hidden. The
                // screen sets it through the callbacks below, and the popup composable is given
                // the same state object.
                val statusLineAction = remember { mutableStateOf<PopupConfig?>(null) }
                val commandAction = remember { mutableStateOf<PopupConfig?>(null) }
                // Keying remember on the fragment keeps these lambdas the same across
                // recompositions, so the screen is not handed new callback instances each time.
                val dismissScreenCallback = remember(this@OccupantPresenceDetectionDialog) { { animateClose() } }
                val showPopupCallback = remember { { item: PopupConfig -> statusLineAction.value = item } }
                val showCommandPopupCallback =
                    remember { { item: PopupConfig -> commandAction.value = item } }
                val showOnboardingCallback = remember(this@OccupantPresenceDetectionDialog) { { showOnboarding() } }
                OccupantPresenceDetectionScreen(
                    onCloseClick = dismissScreenCallback,
                    showInfoPopup = showPopupCallback,
                    showOnboarding = showOnboardingCallback,
                    model = viewModel,
                    showCommandPopup = showCommandPopupCallback
                )
                // The popups are composed after the screen, so they draw above it.
                if (statusLineAction.value != null) {
                    ShowInfoPopup(statusLineAction)
                }
                if (commandAction.value != null) {
                    // Confirming in the command popup is routed to the view model's deactivation
                    // handler.
                    val onDeactivateActionConfirmed = remember(this@OccupantPresenceDetectionDialog) {
                        { viewModel.onDeactivateActionConfirmed() }
                    }
                    ShowCommandPopup(showInfoPopup = commandAction,
                        confirmedAction = onDeactivateActionConfirmed)
                }
            }
        }
    }

    private fun showOnboarding() {
        OccupantPresenceDetectionOnboarding.showOnboarding(requireContext(), parentFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(view)
        // Runs every time the view is created, so a permission revoked while the page was away is
        // caught again.
        checkForBluetoothAccess()
    }

    private fun checkForBluetoothAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasPermission = requireContext().checkSelfPermissionGranted(
                permission = Manifest.permission.BLUETOOTH_CONNECT
            )
            viewModel.updatePermissionCheckResult(hasPermission)

            // Prompts only when the permission is missing. The user's answer comes back through
            // onRequestPermissionsResult.
            if (!hasPermission) {
                permissionHelper.showPrompt(
                    this,
                    AppPermission.BLUETOOTH
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwards the result to the helper, then reads the permission state again instead of
        // relying on grantResults.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
        checkForPermissionResult()
    }

    private fun checkForPermissionResult() {
        // Below S the permission is treated as granted. This differs from checkForBluetoothAccess,
        // which reports nothing at all on those versions.
        val isPermissionGranted =     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        requireContext().checkSelfPermissionGranted(
            permission = Manifest.permission.BLUETOOTH_CONNECT
        )
        } else true
        viewModel.updatePermissionCheckResult(isPermissionGranted)
    }

    companion object {
        /**
         * Writes the flag into the arguments bundle through DialogParams.create. The fragment
         * later reads it back through dialogParams when it builds its view model.
         */
        fun newInstance(isSubLeafPage: Boolean): OccupantPresenceDetectionDialog {
            val fragment = OccupantPresenceDetectionDialog()
            val args = Bundle()
            DialogParams.create(isSubLeafPage, bundle = args)
            fragment.arguments = args
            return fragment
        }
    }
}
