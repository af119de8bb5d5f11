/*
 * Holds one payment-processing session. At construction it copies payment, user and vehicle data
 * into PaymentData, resolves a payment handler for the selected asset and starts the state machine
 * at once in viewModelScope. The UI observes processingUiState and reports the verification
 * outcome through onVerificationFinished. It can also refresh the product and egui caches.
 */
package com.ixtatia.sdk.ecommerce.ui.processing

import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.dataOrNull
import com.ixtatia.sdk.ecommerce.businesslogic.egui.EguiProvider
import com.ixtatia.sdk.ecommerce.businesslogic.payment.MPayUrlProvider
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel
import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentData
import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentHandlerResolver
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.PaymentFailure
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingState
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingStateMachine
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class ProcessingViewModel(
    deviceInformation: String,
    private val productsContainerProvider: ProductsContainerProvider,
    private val eguiProvider: EguiProvider,
    paymentProvider: PaymentProvider,
    paymentHandlerResolver: PaymentHandlerResolver,
    mPayUrlProvider: MPayUrlProvider,
    userDataProvider: UserDataProvider,
    vehicleInfoProvider: VehicleInfoProvider,
) : IsolatedKoinViewModel() {

    /**
     * Each value is read once from the providers' current state, so this instance does not see
     * later changes to the selection, URL or user data. Missing token, merchant id, name or VIN
     * fall back to empty strings, and a missing locale falls back to English.
     */
    val paymentData = PaymentData(
        paymentAssetSelection = paymentProvider.paymentAssetSelection.value,
        mPayBaseUri = mPayUrlProvider.baseUri.value,
        ciamToken = paymentProvider.paymentModesConfig.dataOrNull()?.ciamToken ?: "",
        merchantId = paymentProvider.paymentModesConfig.dataOrNull()?.merchantId ?: "",
        locale = userDataProvider.userData.value?.mbForcedLtrLocale?.locale ?: Locale.ENGLISH,
        firstName = userDataProvider.userData.value?.firstName ?: "",
        vin = vehicleInfoProvider.getFinOrVin() ?: ""
    )
    /**
     * The handler is resolved from the same selection that PaymentData holds, so the state machine
     * and the verification dialog work on the same asset.
     */
    private val stateMachine = ProcessingStateMachine(
        paymentHandler = paymentHandlerResolver.resolveFor(paymentData.paymentAssetSelection)
    )
    val processingUiState: StateFlow<ProcessingState> = stateMachine.processingState

    init {
        // Processing starts as soon as the view model is created, with no call needed from the UI,
        // and the job is cancelled together with viewModelScope.
        viewModelScope.launch {
            stateMachine.startProcessing(deviceInformation)
        }
    }

    /**
     * A true result advances the state machine. Any false result is recorded as
     * VERIFICATION_FAILED, with no finer reason.
     */
    fun onVerificationFinished(wasSuccessful: Boolean) {
        viewModelScope.launch {
            when {
                wasSuccessful -> stateMachine.onVerificationSuccess()
                else -> stateMachine.onFailed(PaymentFailure.VERIFICATION_FAILED)
            }
        }
    }

    /**
     * Runs on the caller's thread and leaves the processing state machine untouched.
     */
    fun refreshProductCache() {
        productsContainerProvider.refreshCache()
        eguiProvider.reset()
    }
}
