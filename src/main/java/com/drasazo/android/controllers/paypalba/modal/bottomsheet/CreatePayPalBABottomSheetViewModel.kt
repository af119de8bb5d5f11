/*
 * Holds the state and wiring for the billing agreement sheet: it builds a controller from
 * params.baseUri, starts it in the view model's scope and turns the controller's callbacks into
 * intents on viewStateFlow. Success, cancellation and error are each forwarded to the external
 * callback and then become a Dismiss intent. Navigation changes become NewNavigationState intents
 * that the sheet renders. getFactory supplies the constructor arguments for the viewModels
 * delegate.
 */
package com.drasazo.android.controllers.paypalba.modal.bottomsheet

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.controllers.paypalba.router.CreatePayPalBACallback
import com.drasazo.android.controllers.paypalba.router.CreatePayPalBAController
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.mvi.ViewStateFlow

internal class CreatePayPalBABottomSheetViewModel(
    private val params: CreatePayPalBAPrivateParams,
    private val externalCallback: CreatePayPalBACallback
) : ViewModel() {

    /**
     * Starts from the default view state; both this class and the sheet push intents through
     * reduceAndSet, and the sheet collects the result.
     */
    val viewStateFlow =
        ViewStateFlow<CreatePayPalBABottomSheetViewState, CreatePayPalBABottomSheetViewState.Intent>(
            CreatePayPalBABottomSheetViewState()
        )

    private val controller: CreatePayPalBAController =
        DrasaZo(params.baseUri).createPayPalBillingAgreementController()

    /**
     * Sits between the controller and the caller's callback so that each outcome also closes the
     * sheet; the external callback is told first, then Dismiss is reduced.
     */
    private val createPayPalBillingAgreementCallback = object : CreatePayPalBACallback {

        override fun onSuccess(payPalBillingAgreement: Asset.PayPalBillingAgreement) {
            externalCallback.onSuccess(payPalBillingAgreement)
            viewStateFlow.reduceAndSet(CreatePayPalBABottomSheetViewState.Intent.Dismiss)
        }

        override fun onCancelled() {
            externalCallback.onCancelled()
            viewStateFlow.reduceAndSet(CreatePayPalBABottomSheetViewState.Intent.Dismiss)
        }

        override fun onError(error: MpayError) {
            externalCallback.onError(error)
            viewStateFlow.reduceAndSet(CreatePayPalBABottomSheetViewState.Intent.Dismiss)
        }
    }

    private val navigationCallback = object : NavigationCallback {
        override fun changeState(state: NavigationState) {
            viewStateFlow.reduceAndSet(
                CreatePayPalBABottomSheetViewState.Intent.NewNavigationState(
                    state
                )
            )
        }
    }

    fun show(context: Context) {
        // Passing viewModelScope ties the controller's work to this view model, so it is cancelled
        // when the view model is cleared, not when the sheet's view is recreated.
        controller.show(
            context,
            viewModelScope,
            this.params,
            createPayPalBillingAgreementCallback,
            // Integration should provide UI to render the remote controller inside
            navigationCallback
        )
    }

    fun onCancelled() {
        // No Dismiss intent here, since the sheet calls this from onCancel while the dialog is
        // already closing.
        externalCallback.onCancelled()
    }

    companion object {
        fun getFactory(
            params: CreatePayPalBAPrivateParams,
            callbackProvider: () -> CreatePayPalBACallback
        ): ViewModelProvider.Factory {
            return InitializerViewModelFactoryBuilder()
                .apply {
                    // The callbackProvider lambda runs only when the factory actually creates the
                    // view model, not when getFactory is called.
                    addInitializer(CreatePayPalBABottomSheetViewModel::class) {
                        CreatePayPalBABottomSheetViewModel(
                            params,
                            callbackProvider()
                        )
                    }
                }
                .build()
        }
    }
}
