/*
 * Renders the payment-processing screen. ProcessingPage gets a ProcessingViewModel from Koin,
 * built with device information from ThreedsFlowUtils, and collects its UI state. It then passes
 * that state, the view model's payment data and callbacks to ProcessingPageContent. The content
 * picks a loading, verification, success or failure view for the current ProcessingState, all
 * inside a shared background box. Confirming success refreshes the product cache before the caller
 * is told.
 */
package com.ixtatia.sdk.ecommerce.ui.processing

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtatia.sdk.ecommerce.ui.processing.components.ProcessingBackgroundBox
import com.ixtatia.sdk.ecommerce.ui.processing.components.ProcessingFailed
import com.ixtatia.sdk.ecommerce.ui.processing.components.ProcessingLoading
import com.ixtatia.sdk.ecommerce.ui.processing.components.ProcessingSuccess
import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentData
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingState
import com.drasazo.android.controllers.threeds.utils.ThreedsFlowUtils
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows the current processing state of the transaction and its result.
 */
@Composable
public fun ProcessingPage(
    onProcessingFinished: () -> Unit,
    onProcessingCancelled: () -> Unit,
) {
    val context = LocalContext.current
    // Device information is read from the current context and passed as a Koin parameter when the
    // view model is created.
    val model = koinViewModel<ProcessingViewModel>(
        parameters = { parametersOf(ThreedsFlowUtils.getDeviceInformation(context)) },
    )
    // Collection pauses while the lifecycle is below STARTED, and each new state causes
    // recomposition.
    val state by model.processingUiState.collectAsStateWithLifecycle()

    // System back reports cancellation in every processing state, even while verification is
    // showing.
    BackHandler(
        onBack = { onProcessingCancelled() },
    )

    // In the finish lambda, refreshProductCache runs before the caller's onProcessingFinished.
    ProcessingPageContent(
        processingState = state,
        paymentData = model.paymentData,
        onVerificationFinished = model::onVerificationFinished,
        onProcessingFinished = {
            model.refreshProductCache()
            onProcessingFinished()
        },
        onProcessingCancelled = onProcessingCancelled,
    )
}

/**
 * The main content for the [ProcessingPage].
 */
@Composable
internal fun ProcessingPageContent(
    processingState: ProcessingState,
    paymentData: PaymentData,
    onVerificationFinished: (succeeded: Boolean) -> Unit,
    onProcessingFinished: () -> Unit,
    onProcessingCancelled: () -> Unit,
) {
    ProcessingBackgroundBox {
        when (processingState) {
            is ProcessingState.Initial,
            is ProcessingState.InitiateTransaction,
            is ProcessingState.FinishTransaction,
            -> {
                ProcessingLoading()
            }

            is ProcessingState.Verification -> {
                // The loading view stays composed under the verification dialog.
                ProcessingLoading()
                // The dialog's result flag goes to the view model's onVerificationFinished.
                ProcessingVerificationDialog(
                    processingState = processingState,
                    paymentData = paymentData,
                    onCloseVerification = onVerificationFinished,
                )
            }

            is ProcessingState.OrderCompleted -> {
                ProcessingSuccess(
                    uiState = processingState,
                    vin = paymentData.vin,
                    firstName = paymentData.firstName,
                    onProcessingConfirmClicked = onProcessingFinished,
                )
            }

            is ProcessingState.Failed -> {
                // The failure view offers only cancellation.
                ProcessingFailed(
                    onProcessingCancelled = onProcessingCancelled,
                )
            }
        }
    }
}
