/*
 * Runs the start screen of an identity check. On creation it checks the device, then asks the view
 * model for a token. It then turns each view-model event into a queued dialog or a launch of the
 * scanner activity. Compose collects the view model's UI state and its latest event, and a
 * LaunchedEffect keyed on that event does the mapping. The camera permission is checked before the
 * scanner starts: first a system request, then a settings rationale, then the screen finishes.
 * Scanner results either restart the flow through reset and initJumio, or set an activity result
 * and finish.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbidentityproviderkit.di.IdentityProviderKitServiceLocator
import com.ixtatia.mbidentityproviderkit.jumio.isRooted
import com.ixtatia.mbidentityproviderkit.jumio.isSupportedPlatform
import com.ixtatia.mbidentityproviderkit.kit.IdentityProviderCoordinator
import com.ixtatia.mbidentityproviderkit.kit.MBIdentityProviderKit
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.ixtatia.mbidentityproviderkit.ui.composables.ApiErrorDialog
import com.ixtatia.mbidentityproviderkit.ui.composables.CancelVerificationConfirmationDialog
import com.ixtatia.mbidentityproviderkit.ui.composables.JumioErrorDialog
import com.ixtatia.mbidentityproviderkit.ui.dialog.rememberDialogQueue
import com.ixtatia.mbidentityproviderkit.ui.scanner.IdentityScannerActivity
import com.ixtatia.mbidentityproviderkit.ui.startscreen.dialog.ShowIdentityCheckErrorDialog
import com.ixtatia.mbidentityproviderkit.ui.startscreen.dialog.ShowJumioNotAvailableDialog
import com.ixtatia.mbidentityproviderkit.ui.startscreen.dialog.ShowPlatformNotSupportedDialog
import com.ixtatia.mbidentityproviderkit.ui.startscreen.dialog.ShowRootedDialog
import com.ixtatia.mbidentityproviderkit.ui.utils.permission.PermissionProvider
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.UserLocaleStringProvider
import com.ixtatia.mbloggerkit.MBLoggerKit
import kotlinx.coroutines.launch

/**
 * Hosts the start screen and passes a RESULT_OK or RESULT_CANCELED result back to the caller.
 */
public class StartScreenActivity : ComponentActivity() {

    /**
     * Resolved lazily from the service locator, so nothing is looked up until first use.
     */
    private val permissionProvider: PermissionProvider by lazy { IdentityProviderKitServiceLocator.permissionProvider }
    private val identityProviderCoordinator: IdentityProviderCoordinator by lazy { IdentityProviderKitServiceLocator.identityProviderCoordinator }
    /**
     * Created through the activity's ViewModelStore with the view model's own Factory, so the same
     * instance is returned after a configuration change.
     */
    private val viewModel: StartScreenViewModel by lazy {
        ViewModelProvider.create(
            this,
            StartScreenViewModel.Factory,
        )[StartScreenViewModel::class]
    }

    /**
     * Tracks whether the camera permission was already denied once. The first denial shows the
     * settings rationale, and any later denial finishes the activity. It is a plain field, so it
     * starts as false again after the activity is recreated.
     */
    private var requested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the first event can be emitted before composition starts
        // collecting.
        initJumio()
        setContent {
            MBIdentityKitTheme {
                val uiState by viewModel.startScreenUiState.collectAsState()
                // collectAsState without an initial value reads the current value of a StateFlow.
                // Only the latest event is seen, and an event equal to the current one does not
                // trigger the effect again.
                val events by viewModel.eventFlow.collectAsState()
                val dialogQueue = rememberDialogQueue()

                // Registered in composition so the launcher survives recomposition. Its result
                // code is mapped by onIdentityScannerResult.
                val identityScannerLauncher =
                    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                        onIdentityScannerResult(it.resultCode)
                    }

                // Handles the system camera-permission prompt. A grant starts the scanner straight
                // away.
                val cameraPermissionLauncher =
                    rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                        if (isGranted) {
                            startScanActivity(identityScannerLauncher)
                        } else {
                            MBLoggerKit.d("No permissions granted")
                            if (!requested) {
                                requested = true
                                viewModel.onShowPermissionSettingsRationale()
                            } else {
                                finish()
                            }
                        }
                    }

                // Runs when the user returns from the app settings screen. It checks the
                // permission again rather than trusting the settings result. If the permission is
                // still missing it asks the system again, and because requested is already true,
                // another denial finishes the activity.
                val openPermissionSettingsRequest =
                    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                        if (permissionProvider.hasPermission(this, Manifest.permission.CAMERA)) {
                            startScanActivity(identityScannerLauncher)
                        } else cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }

                // Shows the dialog or starts the scanner that belongs to the latest event
                LaunchedEffect(events) {
                    // Each event branch adds a dialog whose buttons are wrapped in dialogAction.
                    // These events do not switch screens; the screen stays until a button finishes
                    // it or starts the scanner.
                    when (val currentEvent = events) {
                        is StartScreenUiEvent.ApiError -> dialogQueue.addDialog { dialogAction ->
                            ApiErrorDialog(
                                error = currentEvent.error,
                                retryAction = dialogAction { initJumio() },
                                cancelAction = dialogAction { onSkipIdentityCheck() }
                            )
                        }

                        is StartScreenUiEvent.IdentityCheckError -> dialogQueue.addDialog { dialogAction ->
                            ShowIdentityCheckErrorDialog(
                                e = currentEvent.error,
                                okAction = dialogAction {
                                    onSkipIdentityCheck()
                                },
                            )
                        }

                        is StartScreenUiEvent.JumioError -> dialogQueue.addDialog { dialogAction ->
                            JumioErrorDialog(
                                error = currentEvent.jumioError,
                                onRetryClicked = dialogAction {
                                    // The view model decides how to retry, based on the JumioError
                                    // that was shown.
                                    viewModel.errorDialogRetryClicked(currentEvent.jumioError)
                                },
                                onOkClicked = dialogAction {
                                    // OK cancels with an empty Intent, while the cancel button
                                    // below only closes the dialog.
                                    setResult(RESULT_CANCELED, Intent())
                                    finish()
                                },
                                onCancelClicked = dialogAction {},
                            )
                        }

                        is StartScreenUiEvent.JumioNotAvailable -> dialogQueue.addDialog { dialogAction ->
                            ShowJumioNotAvailableDialog(
                                onAcceptDealerSearch = dialogAction { onShowDealerSearch() },
                                onRejectDealerSearch = dialogAction { onSkipIdentityCheck() }
                            )
                        }

                        is StartScreenUiEvent.PlatformNotSupported -> dialogQueue.addDialog { dialogAction ->
                            ShowPlatformNotSupportedDialog(
                                onOkClicked = dialogAction { finish() }
                            )
                        }

                        is StartScreenUiEvent.RootedDevice -> dialogQueue.addDialog { dialogAction ->
                            ShowRootedDialog(
                                onOkClicked = dialogAction { finish() }
                            )
                        }

                        is StartScreenUiEvent.StartIdentityScanner -> {
                            // The explicit label is needed because inside LaunchedEffect, this
                            // refers to the CoroutineScope, not the activity.
                            if (permissionProvider.hasPermission(this@StartScreenActivity, Manifest.permission.CAMERA)) {
                                startScanActivity(identityScannerLauncher)
                            } else {
                                // The in-app explanation is shown before the system prompt.
                                // Declining it ends the flow with RESULT_CANCELED.
                                dialogQueue.addDialog { dialogAction ->
                                    permissionProvider.ShowPermissionDialog(
                                        Manifest.permission.CAMERA,
                                        positiveAction = dialogAction { cameraPermissionLauncher.launch(Manifest.permission.CAMERA) },
                                        negativeAction = dialogAction {
                                            setResult(RESULT_CANCELED)
                                            finish()
                                        }
                                    )
                                }
                            }
                        }

                        is StartScreenUiEvent.ShowPermissionSettingsRationale -> dialogQueue.addDialog { dialogAction ->
                            permissionProvider.ShowPermissionSettingsRationale(
                                positiveAction = dialogAction {
                                    // Opens the details page of this app in system settings,
                                    // addressed by its package name, so the user can grant the
                                    // camera permission by hand.
                                    val intent = Intent().apply {
                                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        data = Uri.fromParts("package", packageName, null)
                                    }
                                    openPermissionSettingsRequest.launch(intent)
                                },
                                negativeAction = dialogAction {
                                    finish()
                                }
                            )
                        }

                        else -> Unit
                    }
                }

                // The screen receives the state, the callbacks and the dialog currently at the
                // front of the queue. Exit attempts go through a confirmation dialog rather than
                // finishing at once.
                StartScreen(
                    uiState = uiState,
                    onLegalToolbarIconClicked = {
                        identityProviderCoordinator.navigateToLegal(this)
                    },
                    onUserAttemptExit = {
                        dialogQueue.addDialog { dialogAction ->
                            CancelVerificationConfirmationDialog(
                                onExitConfirmed = dialogAction {
                                    finish()
                                },
                                onExitCancelled = dialogAction {}
                            )
                        }
                    },
                    getLocalisedString = {
                        UserLocaleStringProvider(
                            context = this,
                            userLocale = MBIdentityProviderKit.prefetchedUserLocale
                        ).getString(it)
                    },
                    onConsented = {
                        viewModel.onUserConsentClicked(it)
                    },
                    dialog = dialogQueue.current
                )
            }
        }
    }

    private fun startScanActivity(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        // run makes IdentityScannerActivity the receiver, so its getIdentityScannerIntent
        // extension can be called on this activity.
        launcher.launch(IdentityScannerActivity.run { this@StartScreenActivity.getIdentityScannerIntent() })
    }

    /**
     * The checks run in order and stop at the first match. For example, a rooted device on an
     * unsupported platform gets only the rooted-device event, and no token is requested.
     */
    private fun initJumio() {
        MBLoggerKit.d("initJumio()")
        when {
            isRooted(this) -> viewModel.onRootedDeviceDetected()
            !isSupportedPlatform(this) -> viewModel.onPlatformNotSupported()
            else -> fetchTokenAndStartVerificationProcess()
        }
    }

    private fun fetchTokenAndStartVerificationProcess() {
        // Runs in lifecycleScope, so the check and token request are cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            // If the kit is unavailable, no token is requested and the view model emits the event
            // for the "not available" dialog.
            if (!MBIdentityProviderKit.isAvailable()) {
                MBLoggerKit.w("Reached document selection with feature toggles inhibited. Aborting...")
                viewModel.onJumioNotAvailable()
            } else {
                viewModel.requestToken()
            }
        }
    }

    /**
     * Skipping the check is reported to the caller as RESULT_CANCELED.
     */
    private fun onSkipIdentityCheck() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Accepting the dealer search is reported as RESULT_OK before finishing, and merchant search
     * is opened with this activity as the context.
     */
    private fun onShowDealerSearch() {
        setResult(RESULT_OK)
        finishAfterTransition()
        identityProviderCoordinator.navigateToSearchMerchant(context = this)
    }

    /**
     * Retry and recreation restart the flow. A successful final upload returns RESULT_OK. A failed
     * upload, a user cancel or a plain RESULT_CANCELED return RESULT_CANCELED.
     * RESULT_NOT_INITIALIZED finishes without setting a result here. Any other code is ignored,
     * and the activity stays open.
     */
    private fun onIdentityScannerResult(resultCode: Int) {
        when (resultCode) {
            IdentityScannerActivity.RESULT_RETRY -> {
                MBLoggerKit.i("RESULT_RETRY")
                restartJumio()
            }

            IdentityScannerActivity.RESULT_FINAL_UPLOAD_SUCCESSFUL -> {
                MBLoggerKit.i("RESULT_FINAL_UPLOAD_SUCCESSFUL")
                setResult(RESULT_OK)
                finish()
            }

            IdentityScannerActivity.RESULT_FINAL_UPLOAD_FAILED -> {
                MBLoggerKit.i("RESULT_FINAL_UPLOAD_FAILED")
                setResult(RESULT_CANCELED)
                finish()
            }

            IdentityScannerActivity.RESULT_CANCELED_ON_ACTIVITY_RECREATED -> {
                MBLoggerKit.i("RESULT_CANCELED_ON_ACTIVITY_RECREATED")
                restartJumio()
            }

            IdentityScannerActivity.RESULT_NOT_INITIALIZED -> {
                MBLoggerKit.i("RESULT_NOT_INITIALIZED")
                // No setResult call here, so the caller gets whatever result was set earlier, or
                // RESULT_CANCELED if none was.
                finish()
            }

            IdentityScannerActivity.RESULT_CANCELED_BY_USER -> {
                MBLoggerKit.i("RESULT_CANCELLED_BY_USER")
                setResult(RESULT_CANCELED)
                finish()
            }

            RESULT_CANCELED -> {
                MBLoggerKit.i("RESULT_CANCELED")
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * The view model is reset first, so that earlier state is cleared before initJumio runs the
     * checks and requests a new token.
     */
    private fun restartJumio() {
        MBLoggerKit.i("restartJumio")
        viewModel.reset()
        initJumio()
    }
}
