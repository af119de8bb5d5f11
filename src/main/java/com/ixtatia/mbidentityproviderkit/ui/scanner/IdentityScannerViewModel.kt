/*
 * Drives the identity scanner screen by turning two event flows from the use cases into UI state
 * and one-shot events. Controller events handle errors and consent. They also handle the finished
 * workflow, which starts the upload of the workflow execution id. Scan events set the screen state
 * (loading, scan, rejection or final result) and push hints, retries and fallbacks. The UI reads
 * uiStateFlow for what to draw and eventFlow for single events, and sends EventConsumed after
 * handling an event so the slot is cleared. User actions arrive through onScannerAction and the
 * click methods, which mostly forward to use cases.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.di.IdentityProviderKitServiceLocator
import com.ixtatia.mbidentityproviderkit.domain.CancelJumioUseCase
import com.ixtatia.mbidentityproviderkit.domain.ConfirmLegibleUseCase
import com.ixtatia.mbidentityproviderkit.domain.ConsentUserUseCase
import com.ixtatia.mbidentityproviderkit.domain.GetJumioControllerEventFlowUseCase
import com.ixtatia.mbidentityproviderkit.domain.GetJumioScanEventFlowUseCase
import com.ixtatia.mbidentityproviderkit.domain.RetryConfirmationLegibleUseCase
import com.ixtatia.mbidentityproviderkit.domain.RetryJumioScanPartUseCase
import com.ixtatia.mbidentityproviderkit.domain.RetryRejectedPhotoUseCase
import com.ixtatia.mbidentityproviderkit.domain.RetryStepAfterErrorJumioUseCase
import com.ixtatia.mbidentityproviderkit.domain.StartScanPartFallbackJumioUseCase
import com.ixtatia.mbidentityproviderkit.domain.TrackEventUseCase
import com.ixtatia.mbidentityproviderkit.domain.VerifyUserUseCase
import com.ixtatia.mbidentityproviderkit.entities.common.AppResult
import com.ixtatia.mbidentityproviderkit.entities.models.MBControllerEvent
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioError
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioScanStep
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioScanUpdate
import com.ixtatia.mbidentityproviderkit.entities.models.MBScanEvent
import com.ixtatia.mbidentityproviderkit.tracking.internal.JumioTrackingEvent
import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScanScreenState
import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScannerEvent
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.StringProvider
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.getScanToolbarText
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.jumio.sdk.enums.JumioCredentialPart
import com.jumio.sdk.enums.JumioScanMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch


/**
 * The default screen state to start with.
 */
internal val DEFAULT_SCREEN_STATE = ScanScreenState.Loading


/**
 * The default upload successful value to start with.
 */
private const val DEFAULT_UPLOAD_SUCCESSFUL_VALUE = false

/**
 * The default title value to start with.
 */
private const val DEFAULT_TITLE = ""

/**
 * The default scan title text value to start with.
 */
private const val DEFAULT_SCAN_TITLE_TEXT = ""

/**
 * The default scan mode header visibility value to start with.
 */
private const val DEFAULT_SCAN_MODE_HEADER_VISIBILITY = false

/**
 * Default hold still time in milliseconds.
 */
private const val DEFAULT_HOLD_STILL_TIME_MS = 1500L


internal class IdentityScannerViewModel(
    val verifyUserUseCase: VerifyUserUseCase,
    val getJumioControllerEventFlowUseCase: GetJumioControllerEventFlowUseCase,
    val consentUserUseCase: ConsentUserUseCase,
    val getJumioScanEventFlowUseCase: GetJumioScanEventFlowUseCase,
    val retryRejectedPhotoUseCase: RetryRejectedPhotoUseCase,
    val retryConfirmationLegibleUseCase: RetryConfirmationLegibleUseCase,
    val confirmLegibleUseCase: ConfirmLegibleUseCase,
    val retryStepAfterErrorJumioUseCase: RetryStepAfterErrorJumioUseCase,
    val startScanPartFallbackJumioUseCase: StartScanPartFallbackJumioUseCase,
    val cancelJumioUseCase: CancelJumioUseCase,
    val retryJumioScanPartUseCase: RetryJumioScanPartUseCase,
    val stringProvider: StringProvider,
    val trackEventUseCase: TrackEventUseCase,
) : ViewModel() {

    /**
     * Starts with empty texts, a hidden button, upload not successful and the Loading state. Every
     * later change goes through update and copy, so fields not named in a change keep their
     * previous values.
     */
    private val _uiStateFlow = MutableStateFlow(
        ScannerScreenUiState(
            toolbarTitle = "",
            hintText = "",
            isButtonVisible = false,
            isUploadSuccessful = false,
            currentScreenState = DEFAULT_SCREEN_STATE,
        ),
    )
    val uiStateFlow = _uiStateFlow.asStateFlow()

    /**
     * Holds at most one pending event. Because it is a StateFlow, a new event replaces an
     * unconsumed one, and setting a value equal to the current one emits nothing new. The UI
     * clears it with EventConsumed.
     */
    private val _eventFlow = MutableStateFlow<ScannerScreenUiEvent?>(null)
    val eventFlow = _eventFlow.asStateFlow()

    /**
     * Counts attempts for the current scan part. It starts at 1, grows by one on each Fallback
     * update, and is reset to 1 by ImageTaken and CanFinish. Example: two fallbacks after a reset
     * report attempts 2 and then 3.
     */
    private var scanAttempt = 1

    init {
        // Both collections run in viewModelScope and stop when the view model is cleared.
        // collectLatest cancels the handling of an event if a newer one arrives before that
        // handling finishes.
        viewModelScope.launch {
            getJumioControllerEventFlowUseCase.invoke()
                .collectLatest { controllerEvent ->
                    when (controllerEvent) {
                        is MBControllerEvent.Error -> _eventFlow.update {
                            // An error replaces whatever event is still pending.
                            ScannerScreenUiEvent.Error(controllerEvent.error)
                        }

                        is MBControllerEvent.UserConsentRequired -> consentUserUseCase(
                            consent = controllerEvent.consentItems,
                        )

                        is MBControllerEvent.Finished -> if (controllerEvent.result.isSuccess) {
                            // A successful result without a workflowExecutionId is dropped: no
                            // event is posted and no upload starts.
                            val workflowExecutionId = controllerEvent.result.workflowExecutionId
                            if (workflowExecutionId != null) {
                                _eventFlow.update {
                                    // The Finished event is posted before uploadScanReference
                                    // runs, which then switches the screen to Loading.
                                    ScannerScreenUiEvent.Scan(
                                        ScannerEvent.Finished,
                                    )
                                }
                                uploadScanReference(workflowExecutionId)
                            }
                        } else {
                            // A failed result whose error is null produces no event.
                            controllerEvent.result.error?.let { error ->
                                _eventFlow.update { ScannerScreenUiEvent.Error(error) }
                            }
                        }

                        // Null values from either flow are ignored.
                        null -> Unit
                    }
                }
        }
        viewModelScope.launch {
            getJumioScanEventFlowUseCase.invoke().collectLatest {
                when (it) {
                    is MBScanEvent.ScanStep -> onScanStep(it.step)
                    is MBScanEvent.Update -> onUpdate(it.update)
                    null -> Unit
                }
            }
        }
    }

    /**
     * Single entry point for UI actions. Each action is logged by its class name. It is then
     * cleared, forwarded to a use case, or mapped to a one-shot event.
     */
    fun onScannerAction(scannerUiAction: ScannerUiAction) {
        MBLoggerKit.i("scannerUiAction received: ${scannerUiAction::class.java.simpleName}")
        when (scannerUiAction) {
            is ScannerUiAction.EventConsumed -> {
                // Clearing the slot stops the UI from handling the same event twice; the next
                // event posted takes the slot.
                _eventFlow.update { null }
            }

            is ScannerUiAction.CancelJourney -> {
                cancelJumioUseCase.invoke()
            }

            is ScannerUiAction.CardAnimationCompleted -> {
                cardAnimationCompleted()
            }

            is ScannerUiAction.RetryRejected -> {
                retryRejectedPhotoUseCase.invoke()
            }

            is ScannerUiAction.FinalResultContinue -> {
                finalResultClickContinue()
            }

            is ScannerUiAction.FinalResultRetry -> {
                finalResultClickRetry()
            }

            is ScannerUiAction.FinalResultDeclineRetry -> {
                finalResultClickLater()
            }

            is ScannerUiAction.RetryScan -> {
                // The retry reason carried by the action is passed through unchanged.
                retryJumioScanPartUseCase.invoke(scannerUiAction.mbJumioRetryReason)
            }
        }
    }

    /**
     * Changes only the cardAnimationCompleted flag of a Scan state. A null argument keeps the
     * current value, and in any other screen state nothing happens. The copy is built from the
     * Scan value read at the start, not from the value inside the update lambda.
     */
    private fun updateScanScreenAnimationState(cardAnimationCompleted: Boolean? = null) {
        val currentScreenState = _uiStateFlow.value.currentScreenState
        if (currentScreenState is ScanScreenState.Scan) {
            _uiStateFlow.update {
                it.copy(
                    currentScreenState = currentScreenState.copy(
                        cardAnimationCompleted = cardAnimationCompleted
                            ?: currentScreenState.cardAnimationCompleted,
                    ),
                )
            }
        }
    }

    private fun cardAnimationCompleted() {
        updateScanScreenAnimationState(
            cardAnimationCompleted = true,
        )
    }

    /**
     * Maps each scan step to a screen state or an event. Prepare and Processing show Loading.
     * ScanView, Started and NextPart build a fresh Scan with cardAnimationCompleted false.
     * RejectView shows Rejection. Retry and AttachActivity only post events. ImageTaken and
     * CanFinish only reset scanAttempt.
     */
    private fun onScanStep(step: MBJumioScanStep) {
        when (step) {
            MBJumioScanStep.Prepare -> {
                _uiStateFlow.update {
                    it.copy(
                        currentScreenState = ScanScreenState.Loading,
                    )
                }
            }

            is MBJumioScanStep.ScanView -> {
                // ScanView shows the scan screen before the scan starts: isInitial is true, no
                // credential part is known yet and the card animation is not complete.
                _uiStateFlow.update {
                    it.copy(
                        currentScreenState = ScanScreenState.Scan(
                            step.scanPart,
                            true,
                            null,
                            false,
                        ),
                    )
                }
            }

            is MBJumioScanStep.Started -> {
                _uiStateFlow.update {
                    it.copy(
                        currentScreenState = ScanScreenState.Scan(
                            scanPart = step.scanPart,
                            isInitial = false,
                            jumioCredentialPart = step.currentCredentialPart,
                            cardAnimationCompleted = false,
                        ),
                    )
                }
                // Runs after the state update because updateScanTexts reads the new credential
                // part to decide whether the capture button shows.
                updateScanTexts(step.scanPart.scanMode)
            }

            is MBJumioScanStep.NextPart -> {
                _uiStateFlow.update {
                    it.copy(
                        currentScreenState = ScanScreenState.Scan(
                            step.scanPart,
                            false,
                            step.currentCredentialPart,
                            false,
                        ),
                    )
                }
                // Same order as for Started: the new Scan must be in place before the texts are
                // computed.
                updateScanTexts(step.scanPart.scanMode)
            }

            MBJumioScanStep.ImageTaken -> {
                // A captured image starts the attempt count over for the next part.
                scanAttempt = 1
            }

            MBJumioScanStep.Processing -> {
                _uiStateFlow.update {
                    it.copy(
                        currentScreenState = ScanScreenState.Loading,
                    )
                }
            }

            is MBJumioScanStep.RejectView -> {
                // The rejected parts, the handler, the retry codes and the supported countries are
                // copied from the step unchanged.
                _uiStateFlow.update {
                    it.copy(
                        currentScreenState = ScanScreenState.Rejection(
                            step.jumioCredentialParts,
                            step.rejectHandler,
                            step.retryCodeMap,
                            step.supportedCountriesResult,
                        ),
                    )
                }
            }

            is MBJumioScanStep.Retry -> {
                // Retry is a one-shot event, not a screen state, so the current screen stays as it
                // is.
                _eventFlow.update {
                    ScannerScreenUiEvent.Scan(
                        ScannerEvent.ScanRetry(step.reason),
                    )
                }
            }

            is MBJumioScanStep.AttachActivity -> {
                // The scan part travels with the event so the UI can attach it to its activity.
                _eventFlow.update {
                    ScannerScreenUiEvent.Scan(
                        ScannerEvent.ScanAttachActivity(step.scanPart),
                    )
                }
            }

            MBJumioScanStep.CanFinish -> {
                scanAttempt = 1
            }
        }
    }

    /**
     * Turns scan updates into events. Document and face hints post a Hint with a localized string.
     * HoldStill also carries a duration. Fallback bumps the attempt count and refreshes the texts.
     * The remaining updates have empty branches and change neither state nor events.
     */
    private fun onUpdate(update: MBJumioScanUpdate) {
        when (update) {
            is MBJumioScanUpdate.Fallback -> {
                // Incremented before the event is built, so the first fallback after a reset
                // reports attempt 2.
                scanAttempt++
                _eventFlow.update {
                    ScannerScreenUiEvent.Scan(
                        ScannerEvent.Fallback(
                            update.scanPart,
                            scanAttempt,
                            update.reason,
                        ),
                    )
                }
                // Texts follow the fallback part's scan mode. The face check still uses the
                // credential part of the current Scan state, because Fallback does not replace
                // that state.
                updateScanTexts(update.scanPart.scanMode)
            }

            // DocumentScan events without a hint
            MBJumioScanUpdate.CameraAvailable,
            MBJumioScanUpdate.NextPosition,
            -> Unit

            MBJumioScanUpdate.Flash -> {
            }

            MBJumioScanUpdate.Tilt -> {
            }

            MBJumioScanUpdate.TiltFaceDown -> {
            }

            MBJumioScanUpdate.TiltFaceLeft -> {
            }

            MBJumioScanUpdate.TiltFaceRight -> {
            }

            MBJumioScanUpdate.TiltFaceUp -> {
            }

            // handled DocumentScan events
            MBJumioScanUpdate.CenterId -> {
                // Each hint replaces any pending event, so if the UI has not consumed the previous
                // one only the latest hint reaches it.
                _eventFlow.update {
                    ScannerScreenUiEvent.Scan(
                        ScannerEvent.Hint(
                            stringProvider.getString(R.string.scan_update_hint_center_id),
                        ),
                    )
                }
            }

            is MBJumioScanUpdate.HoldStill -> {
                // Example: a HoldStill update with a null holdStillTimeMs sends 1500 ms; an update
                // carrying 800 sends 800.
                _eventFlow.update {
                    ScannerScreenUiEvent.Scan(
                        ScannerEvent.HoldStillHint(
                            stringProvider.getString(R.string.scan_update_hint_hold_still),
                            update.holdStillTimeMs ?: DEFAULT_HOLD_STILL_TIME_MS,
                        ),
                    )
                }
            }

            MBJumioScanUpdate.HoldStraight -> {
                _eventFlow.update {
                    ScannerScreenUiEvent.Scan(
                        ScannerEvent.Hint(
                            stringProvider.getString(R.string.scan_update_hint_hold_straight),
                        ),
                    )
                }
            }

            MBJumioScanUpdate.MoveCloser -> {
                _eventFlow.update {
                    ScannerScreenUiEvent.Scan(
                        ScannerEvent.Hint(
                            stringProvider.getString(R.string.scan_update_hint_move_closer),
                        ),
                    )
                }
            }

            MBJumioScanUpdate.TooClose -> {
                _eventFlow.update {
                    ScannerScreenUiEvent.Scan(
                        ScannerEvent.Hint(
                            stringProvider.getString(R.string.scan_update_hint_too_close),
                        ),
                    )
                }
            }

            // handled FaceScan events
            MBJumioScanUpdate.CenterFace -> {
                // Face hints use the same Hint event as document hints; only the string resource
                // differs.
                _eventFlow.update {
                    ScannerScreenUiEvent.Scan(
                        ScannerEvent.Hint(
                            stringProvider.getString(R.string.liveness_center_face_hint),
                        ),
                    )
                }
            }

            MBJumioScanUpdate.FaceTooClose -> {
                _eventFlow.update {
                    ScannerScreenUiEvent.Scan(
                        ScannerEvent.Hint(
                            stringProvider.getString(R.string.liveness_hint_too_close),
                        ),
                    )
                }
            }

            MBJumioScanUpdate.LevelEyesAndDevice -> {
                _eventFlow.update {
                    ScannerScreenUiEvent.Scan(
                        ScannerEvent.Hint(
                            stringProvider.getString(R.string.liveness_levelEyesAndDevice_hint),
                        ),
                    )
                }
            }

            MBJumioScanUpdate.MoveFaceCloser -> {
                _eventFlow.update {
                    ScannerScreenUiEvent.Scan(
                        ScannerEvent.Hint(
                            stringProvider.getString(R.string.liveness_hint_move_closer),
                        ),
                    )
                }
            }

            MBJumioScanUpdate.MoveFaceIntoFrame -> {
            }
        }
    }

    /**
     * The confirmation-screen choices go straight to their use cases and change no state here.
     */
    fun clickConfirmationRetry() {
        retryConfirmationLegibleUseCase.invoke()
    }

    fun clickConfirmationLegible() {
        confirmLegibleUseCase.invoke()
    }

    /**
     * The error from the dialog is logged and passed to the retry use case unchanged.
     */
    fun errorDialogRetryClicked(mbJumioError: MBJumioError) {
        MBLoggerKit.i("User clicked 'Retry' in error-dialog $mbJumioError")
        retryStepAfterErrorJumioUseCase.invoke(
            mBJumioError = mbJumioError,
        )
    }

    fun startFallbackClicked() {
        MBLoggerKit.i("User clicked 'Attempt other method' (Fallback)")
        // Only logs and starts the fallback. Any state or text change comes later, from the
        // Fallback update handled in onUpdate.
        startScanPartFallbackJumioUseCase.invoke()
    }

    /**
     * Reads the credential part from the current state before updating, so callers must set the
     * new Scan state first. When the state is not Scan, isFaceScan is false. The hint text is the
     * same take-photo string for every mode.
     */
    private fun updateScanTexts(jumioScanMode: JumioScanMode) {
        val isFaceScan = (_uiStateFlow.value.currentScreenState as? ScanScreenState.Scan)
            ?.jumioCredentialPart == JumioCredentialPart.FACE
        // The capture button shows only in MANUAL mode and not for face scans. For example,
        // MANUAL with a document part shows it, and a non-manual mode or FACE hides it.
        _uiStateFlow.update {
            it.copy(
                toolbarTitle = getScanToolbarText(stringProvider, jumioScanMode),
                hintText = stringProvider.getString(R.string.verification_scan_take_photo),
                isButtonVisible = jumioScanMode == JumioScanMode.MANUAL && !isFaceScan,
            )
        }
    }

    /**
     * The three final-result clicks only post Finish, Retry or Later events, each replacing any
     * pending event.
     */
    private fun finalResultClickContinue() {
        MBLoggerKit.i("User clicked 'Continue'")
        _eventFlow.update {
            ScannerScreenUiEvent.Finish
        }
    }

    private fun finalResultClickRetry() {
        MBLoggerKit.i("User clicked 'Retry'")
        _eventFlow.update {
            ScannerScreenUiEvent.Retry
        }
    }

    private fun finalResultClickLater() {
        MBLoggerKit.i("User clicked 'Later'")
        _eventFlow.update {
            ScannerScreenUiEvent.Later
        }
    }

    /**
     * Shows Loading with the verification title, then sends the id to the verify use case in a new
     * coroutine. The result becomes a FinalResult state. Example: a Success result sets
     * isUploadSuccessful to true and FinalResult(isSuccessful = true, error = null).
     */
    internal fun uploadScanReference(workflowExecutionId: String) {
        MBLoggerKit.i("Starting to upload workflowExecutionId to our Backend")
        // Loading is set before the coroutine launches, so the UI shows progress for the whole
        // upload.
        _uiStateFlow.update {
            it.copy(
                toolbarTitle = stringProvider.getString(R.string.verification_title),
                currentScreenState = ScanScreenState.Loading,
            )
        }
        viewModelScope.launch {
            val uploadResult = verifyUserUseCase.invoke(workflowExecutionId)
            // The uploaded title is set for both outcomes, before the result is checked.
            _uiStateFlow.update {
                it.copy(
                    toolbarTitle = stringProvider.getString(R.string.verification_uploaded_title),
                )
            }
            // isUploadSuccessful becomes true only on success. Both outcomes end in a FinalResult that
            // keeps the workflowExecutionId. Tracking runs after the state is updated.
            when (uploadResult) {
                is AppResult.Success -> {
                    MBLoggerKit.i("Upload SUCCESSFUL")
                    _uiStateFlow.update {
                        it.copy(
                            isUploadSuccessful = true,
                            currentScreenState = ScanScreenState.FinalResult(
                                isSuccessful = true,
                                workflowExecutionId = workflowExecutionId,
                                error = null,
                            ),
                        )
                    }
                    trackEventUseCase.invoke(JumioTrackingEvent.IdentityCheckFinishedSuccessfully)
                }

                is AppResult.Error -> {
                    MBLoggerKit.i("Upload ERROR: ${uploadResult.errorMessage}")
                    _uiStateFlow.update {
                        it.copy(
                            isUploadSuccessful = false,
                            currentScreenState = ScanScreenState.FinalResult(
                                isSuccessful = false,
                                workflowExecutionId = workflowExecutionId,
                                error = uploadResult,
                            ),
                        )
                    }
                    // The reason joins the message and the error. Example: message m and error e
                    // give "m (e)".
                    trackEventUseCase.invoke(
                        JumioTrackingEvent.IdentityCheckFinishedUnsuccessfully(
                            reason = "${uploadResult.errorMessage} (${uploadResult.error})",
                        ),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Builds the view model with every dependency taken from
         * IdentityProviderKitServiceLocator. Passing it to the view model lookup gives an instance
         * that outlives configuration changes.
         */
        val Factory = viewModelFactory {
            initializer {
                IdentityScannerViewModel(
                    verifyUserUseCase = IdentityProviderKitServiceLocator.verifyUserUseCase,
                    stringProvider = IdentityProviderKitServiceLocator.androidStringProvider,
                    trackEventUseCase = IdentityProviderKitServiceLocator.trackEventUseCase,
                    getJumioControllerEventFlowUseCase = IdentityProviderKitServiceLocator.getJumioControllerEventFlowUseCase,
                    consentUserUseCase = IdentityProviderKitServiceLocator.consentUserUseCase,
                    getJumioScanEventFlowUseCase = IdentityProviderKitServiceLocator.getJumioScanEventFlowUseCase,
                    retryRejectedPhotoUseCase = IdentityProviderKitServiceLocator.retryRejectedPhotoUseCase,
                    retryConfirmationLegibleUseCase = IdentityProviderKitServiceLocator.retryConfirmationLegibleUseCase,
                    confirmLegibleUseCase = IdentityProviderKitServiceLocator.confirmLegibleUseCase,
                    retryStepAfterErrorJumioUseCase = IdentityProviderKitServiceLocator.retryStepAfterErrorJumioUseCase,
                    startScanPartFallbackJumioUseCase = IdentityProviderKitServiceLocator.startScanPartFallbackJumioUseCase,
                    cancelJumioUseCase = IdentityProviderKitServiceLocator.cancelJumioUseCase,
                    retryJumioScanPartUseCase = IdentityProviderKitServiceLocator.retryJumioScanPartUseCase,
                )
            }
        }
    }
}
