/*
 * Shows the identity scan as a scaffold: its body follows the current ScanScreenState, and
 * IdentityScannerScreenContent draws its bottom bar. Two LaunchedEffects turn one-shot
 * ScannerEvents and the final result into callbacks to the caller. Three remembered states link
 * the parts: a hint text, the shutter's enabled flag read back from the JumioScanView, and a
 * capture request that the bottom bar content receives and the view's update block consumes. The
 * rejection sheet and any current dialog are composed on top in every state. The other composables
 * here are stateless button bars and the final result panel.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinnerSize
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioRetryReason
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.ixtatia.mbidentityproviderkit.ui.composables.IdentityProviderKitScaffold
import com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.RejectionBottomSheet
import com.ixtatia.mbidentityproviderkit.ui.scanner.model.JumioScanViewActions
import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScanScreenState
import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScannerEvent
import com.jumio.sdk.scanpart.JumioScanPart
import com.jumio.sdk.views.JumioScanView

/**
 * The scanner screen: the scan view of the current part with its shutter and fallback, the rejection sheet, the
 * final result, or loading. Scan events that need the activity go to its callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun IdentityScannerScreen(
    onScannerStarted: () -> Unit,
    screenState: ScannerScreenUiState,
    screenEvent: ScannerEvent?,
    screenLifecycle: Lifecycle,
    reference: (ScannerUiAction) -> Unit,
    onStartFallback: () -> Unit,
    onFinalResult: () -> Unit,
    onFinalError: (ScanScreenState.FinalResult) -> Unit,
    jumioScanPart: (JumioScanPart) -> Unit,
    onRetryReason: (MBJumioRetryReason) -> Unit,
    currentDialog: (@Composable () -> Unit)?,
) {
    // Shared with the bottom bar content. Setting capture to true asks the scan view to take a
    // picture on its next update, after which the flag is cleared.
    val scanViewActions: MutableState<JumioScanViewActions> = remember { mutableStateOf(JumioScanViewActions()) }
    // Null until the scan view first reports its shutter state. After that it mirrors
    // JumioScanView.isShutterEnabled on every update.
    val isShutterButtonEnabled: MutableState<Boolean?> = remember { mutableStateOf(null) }
    // Holds the latest hint from a scan event. While it is empty, the screen's own hintText is
    // shown instead.
    val hint = remember { mutableStateOf("") }
    // Read once per composition, so both effects and the body branch on the same state.
    val state = screenState.currentScreenState

    // Keyed on the event: a new event restarts the effect once, but an event equal to the previous
    // one does not rerun it, because keys are compared by equality.
    LaunchedEffect(screenEvent) {
        // Retries and scan part attachment go to the caller. Both hint kinds only replace the hint
        // text, so the hold-still duration is dropped. Fallback and finished events and a null
        // event do nothing here.
        when (screenEvent) {
            is ScannerEvent.ScanRetry -> onRetryReason(screenEvent.reason)
            is ScannerEvent.ScanAttachActivity -> jumioScanPart(screenEvent.scanPart)
            is ScannerEvent.Hint -> hint.value = screenEvent.text
            is ScannerEvent.HoldStillHint -> hint.value = screenEvent.text
            is ScannerEvent.Fallback, ScannerEvent.Finished, null -> Unit
        }
    }
    // Keyed on the state, so a FinalResult calls its callback once when it arrives, not on every
    // recomposition.
    LaunchedEffect(state) {
        if (state is ScanScreenState.FinalResult) {
            if (state.isSuccessful) onFinalResult() else onFinalError(state)
        }
    }

    // The close button calls onScannerStarted. The bottom bar gets the shared shutter and capture
    // states, so its buttons can act on the scan view.
    IdentityProviderKitScaffold(
        onNavButtonClick = onScannerStarted,
        title = screenState.toolbarTitle,
        navButtonType = NavButtonType.BUTTON_CLOSE,
        bottomBar = {
            IdentityScannerScreenContent(screenState, isShutterButtonEnabled, onStartFallback, reference, scanViewActions)
        },
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) {
            // Rejection draws nothing in the box body, because the sheet below takes that state.
            when (state) {
                is ScanScreenState.Scan -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    MBText(text = hint.value.ifEmpty { screenState.hintText }, style = MBTextStyle.BODY)
                    // The factory builds the view once. The update block reruns whenever a state
                    // it reads changes, such as scanViewActions, and that is how a capture request
                    // reaches the view. Each run pushes the current scan part and pulls the
                    // shutter flag.
                    AndroidView(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        factory = { JumioScanView(it) },
                        update = { view ->
                            view.scanPart = state.scanPart
                            isShutterButtonEnabled.value = view.isShutterEnabled
                            if (scanViewActions.value.capture) {
                                // Clearing the request before takePicture means the update run
                                // caused by this write sees false and does not take a second
                                // picture.
                                scanViewActions.value = scanViewActions.value.copy(capture = false)
                                view.takePicture()
                            }
                        },
                    )
                }
                is ScanScreenState.FinalResult -> FinalResult(isUploadSuccessful = screenState.isUploadSuccessful)
                ScanScreenState.Loading -> MBSpinner(size = MBSpinnerSize.Large)
                is ScanScreenState.Rejection -> Unit
            }
            // Always composed, with a null rejection state unless the current state is Rejection.
            RejectionBottomSheet(
                rejectionState = state as? ScanScreenState.Rejection,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                retryRejected = { reference(ScannerUiAction.RetryRejected) },
            )
            // Composed last in the box, so it lies above the other box content.
            currentDialog?.invoke()
        }
    }
}

/** The shutter and the fallback button of a document scan. */
@Composable
internal fun ScannerBottomBar(
    showShutterButton: Boolean,
    showFallbackButton: Boolean,
    onTakePhotoButtonClicked: () -> Unit,
    onFallbackButtonClicked: () -> Unit,
) {
    // Buttons stack with MBUnit_x4 as padding and as the gap between them. A hidden button leaves
    // no gap, because spacing applies only between placed children.
    Column(modifier = Modifier.fillMaxWidth().padding(MBUnit_x4), verticalArrangement = Arrangement.spacedBy(MBUnit_x4)) {
        if (showShutterButton) {
            MBPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.verification_scan_take_photo),
                onClick = onTakePhotoButtonClicked,
            )
        }
        if (showFallbackButton) {
            MBSecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.scan_fallback_mode_explanation_message),
                onClick = onFallbackButtonClicked,
            )
        }
    }
}

/**
 * Variant with only the fallback button. The unused shutter callback is empty.
 */
@Composable
internal fun ScannerBottomBarAutomatic(onFallbackButtonClicked: () -> Unit) =
    ScannerBottomBar(false, true, {}, onFallbackButtonClicked)

/**
 * Variant with only the shutter button. The unused fallback callback is empty.
 */
@Composable
internal fun ScannerBottomBarManual(onTakePhotoButtonClicked: () -> Unit) =
    ScannerBottomBar(true, false, onTakePhotoButtonClicked, {})

/** Continue after a successful upload; retry the check, or leave it for later, after a failed one. */
@Composable
internal fun FinalResultBottomBar(
    isUploadSuccessful: Boolean,
    onContinueButtonClicked: () -> Unit,
    onRetryButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(MBUnit_x4), verticalArrangement = Arrangement.spacedBy(MBUnit_x4)) {
        // A successful upload offers only continue. A failed one offers retry as the primary
        // action and later as the secondary one.
        if (isUploadSuccessful) {
            MBPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.verification_uploaded_next),
                onClick = onContinueButtonClicked,
            )
        } else {
            MBPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.general_retry),
                onClick = onRetryButtonClicked,
            )
            MBSecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.unsuccessful_identity_check_later),
                onClick = onCancelButtonClicked,
            )
        }
    }
}

/** The outcome of the upload of the scan. */
@Composable
internal fun FinalResult(isUploadSuccessful: Boolean) {
    Column(modifier = Modifier.padding(MBUnit_x4), horizontalAlignment = Alignment.CenterHorizontally) {
        // The image and both texts switch on the same flag. The null content description leaves
        // the image out of accessibility services.
        Image(
            painter = painterResource(if (isUploadSuccessful) R.drawable.ic_checkmark else R.drawable.ic_error),
            contentDescription = null,
            modifier = Modifier.size(MBIdentityKitTheme.dimensions.finalResultImageWidth, MBIdentityKitTheme.dimensions.finalResultImageHeight),
        )
        MBText(
            text = stringResource(if (isUploadSuccessful) R.string.verification_submission_successful else R.string.unsuccessful_identity_check_title),
            style = MBTextStyle.HEADLINE4SERIF,
        )
        MBText(
            text = stringResource(if (isUploadSuccessful) R.string.verification_uploaded_details else R.string.unsuccessful_identity_check_description),
            style = MBTextStyle.BODY,
        )
    }
}
