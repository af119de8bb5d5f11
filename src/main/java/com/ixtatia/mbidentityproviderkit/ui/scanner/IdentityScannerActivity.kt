/*
 * Hosts the Jumio verification journey as Compose content and reports how it ended through one of
 * the activity result codes below. onCreate checks the service locator, cancels the journey if the
 * activity is being restored, installs a back handler, then collects the view model's UI state and
 * one-shot events. Each event is either handled here or passed to the screen as a scan event, and
 * is then reported back as consumed. Dialogs are added to a queue whose current entry the screen
 * shows; their buttons drive the view model, set the result and finish the activity.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtatia.mbidentityproviderkit.di.IdentityProviderKitServiceLocator
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.ixtatia.mbidentityproviderkit.ui.composables.ApiErrorDialog
import com.ixtatia.mbidentityproviderkit.ui.composables.CancelVerificationConfirmationDialog
import com.ixtatia.mbidentityproviderkit.ui.composables.JumioErrorDialog
import com.ixtatia.mbidentityproviderkit.ui.dialog.rememberDialogQueue
import com.ixtatia.mbidentityproviderkit.ui.scanner.dialog.ScanRetryDialog
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.jumio.sdk.views.JumioActivityAttacher

/**
 * Full-screen host for the Jumio verification journey.
 *
 * The `RESULT_*` constants below are set as the activity result to describe how the journey ended.
 */
internal class IdentityScannerActivity : ComponentActivity() {

    /**
     * Built lazily on first access, so when onCreate returns early because the locator is not
     * initialized, no view model is ever created.
     */
    private val viewModel: IdentityScannerViewModel by lazy {
        ViewModelProvider(this, IdentityScannerViewModel.Factory).get(IdentityScannerViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper has already set RESULT_NOT_INITIALIZED and called finish, so returning here
        // skips every later step.
        if (!isServiceLocatorInitialized()) return

        // A non-null bundle means the system is recreating this activity, so the journey is
        // cancelled rather than resumed.
        if (savedInstanceState == null) {
            // initial start
            MBLoggerKit.d( "onCreate => initial start")
        } else {
            // reopen
            MBLoggerKit.d( "onCreate => reopen")
            viewModel.onScannerAction(ScannerUiAction.CancelJourney)
            setResult(RESULT_CANCELED_ON_ACTIVITY_RECREATED)
            finish()
        }

        // Cancels the journey and sets the result, then removes itself and dispatches back again
        // so the default back handling finishes the activity; without remove() the second dispatch
        // would reach this callback again.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onScannerAction(ScannerUiAction.CancelJourney)
            setResult(RESULT_CANCELED_BY_USER)
            remove()
            onBackPressedDispatcher.onBackPressed()
        }

        setContent {
            MBIdentityKitTheme {
                val uiScreenState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
                val screenEvent by viewModel.eventFlow.collectAsStateWithLifecycle()
                val dialogQueue = rememberDialogQueue()

                // Only Scan events reach the screen, as scanEvent; every other event is handled
                // here and yields null.
                val scanEvent = when (val se = screenEvent) {
                    is ScannerScreenUiEvent.Error -> {
                        // Retry hands the error back to the view model, OK ends with the standard
                        // RESULT_CANCELED, and Cancel adds no action of its own.
                        dialogQueue.addDialog { dialogAction ->
                            JumioErrorDialog(
                                error = se.error,
                                onRetryClicked = dialogAction {
                                    viewModel.errorDialogRetryClicked(se.error)
                                },
                                onOkClicked = dialogAction {
                                    setResult(RESULT_CANCELED)
                                    finish()
                                },
                                onCancelClicked = dialogAction {
                                    // ignore
                                },
                            )
                        }
                        null
                    }
                    // Finish and Later set no result here, so the caller receives whatever result
                    // was last set, or Activity.RESULT_CANCELED if none was.
                    ScannerScreenUiEvent.Finish -> {
                        finish()
                        null
                    }
                    ScannerScreenUiEvent.Later -> {
                        finish()
                        null
                    }
                    ScannerScreenUiEvent.Retry -> {
                        setResult(RESULT_RETRY)
                        finish()
                        null
                    }

                    is ScannerScreenUiEvent.Scan -> se.scanEvent

                    null -> null
                }
                // Reported on every composition of this block, including when the event is null,
                // so the view model can clear an event once it has been read.
                viewModel.onScannerAction(ScannerUiAction.EventConsumed)

                // Starting the scanner queues an exit confirmation; confirming it cancels the
                // journey with RESULT_CANCELED_BY_USER.
                IdentityScannerScreen(
                    onScannerStarted = {
                        dialogQueue.addDialog { dialogAction ->
                            CancelVerificationConfirmationDialog(
                                onExitConfirmed = dialogAction {
                                    viewModel.onScannerAction(ScannerUiAction.CancelJourney)
                                    setResult(RESULT_CANCELED_BY_USER)
                                    finish()
                                },
                                onExitCancelled = dialogAction {
                                    // ignore
                                }
                            )
                        }
                    },
                    screenState = uiScreenState,
                    screenEvent = scanEvent,
                    screenLifecycle = lifecycle,
                    reference = viewModel::onScannerAction,
                    onStartFallback = { viewModel.startFallbackClicked() },
                    onFinalResult = {
                        setResult(RESULT_FINAL_UPLOAD_SUCCESSFUL)
                    },
                    onFinalError = { state ->
                        setResult(RESULT_FINAL_UPLOAD_FAILED)
                        val errorCode = state.error
                        if (errorCode != null) {
                            // The failure result is already set before the dialog appears, and
                            // when state.error is null no dialog is queued, so the failure result
                            // is all that happens.
                            MBLoggerKit.i("Api Error: ${errorCode.errorMessage}")
                            dialogQueue.addDialog { dialogAction ->
                                ApiErrorDialog(
                                    error = errorCode,
                                    retryAction = dialogAction {
                                        // Retries the upload for the same workflow execution; the
                                        // failure result set above stays in place unless a later
                                        // callback replaces it.
                                        viewModel.uploadScanReference(state.workflowExecutionId)
                                    },
                                    cancelAction = dialogAction { finish() },
                                )
                            }
                        }
                    },
                    jumioScanPart = { scanPart ->
                        JumioActivityAttacher(this@IdentityScannerActivity).attach(scanPart)
                    },
                    onRetryReason = { retryReason ->
                        dialogQueue.addDialog { dialogAction ->
                            ScanRetryDialog(
                                reason = retryReason,
                                retryAction = dialogAction {
                                    // Passes the same retry reason back so the view model can
                                    // restart the matching scan step.
                                    viewModel.onScannerAction(ScannerUiAction.RetryScan(retryReason))
                                },
                                cancelAction = dialogAction {
                                    viewModel.onScannerAction(ScannerUiAction.CancelJourney)
                                    setResult(RESULT_CANCELED_BY_USER)
                                    finish()
                                },
                            )
                        }
                    },
                    currentDialog = dialogQueue.current
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The return value is ignored: if the locator became uninitialized while the activity was
        // in the background, the helper sets the result and finishes the activity on resume.
        isServiceLocatorInitialized()
    }

    /**
     * Closes this activity in case the [IdentityProviderKitServiceLocator] is not initialised.
     * @return true in case the locator is initialized, otherwise false and this activity should not be used.
     */
    private fun isServiceLocatorInitialized(): Boolean {
        // Checked on each call rather than cached, since onCreate and onResume both depend on the
        // current state of the locator.
        return if (IdentityProviderKitServiceLocator.isInitialized) {
            true
        } else {
            MBLoggerKit.e("IdentityProviderKitServiceLocator is not initialized, finishing activity.")
            setResult(RESULT_NOT_INITIALIZED)
            finish()
            false
        }
    }

    companion object {
        /**
         * These codes differ from Activity.RESULT_OK (-1) and Activity.RESULT_CANCELED (0); the
         * error dialog's OK button still uses RESULT_CANCELED.
         */
        const val RESULT_RETRY = 301
        const val RESULT_CANCELED_BY_USER = 302
        const val RESULT_FINAL_UPLOAD_SUCCESSFUL = 304
        const val RESULT_FINAL_UPLOAD_FAILED = 305
        const val RESULT_NOT_INITIALIZED = 306
        const val RESULT_CANCELED_ON_ACTIVITY_RECREATED = 307

        /**
         * Creates an [Intent] that starts this activity.
         */
        fun Activity.getIdentityScannerIntent(): Intent =
            Intent(this, IdentityScannerActivity::class.java)
    }
}
