/*
 * Connects the billing-agreement controller to the activity's state. It builds the controller from
 * the parameters' base URI and starts it on viewModelScope. The controller's result and navigation
 * callbacks become intents reduced into a ViewStateFlow. Because the flow lives in the view model,
 * it outlives activity recreation. The flow begins only when show is called.
 */
package com.drasazo.android.controllers.paypalba.full

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.controllers.paypalba.router.CreatePayPalBACallback
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.mvi.ViewStateFlow

/**
 * The params property is public because the activity reads the locale, i18n file URL and
 * translations from it for the toolbar.
 */
internal class CreatePayPalBAActivityViewModel(val params: CreatePayPalBAPrivateParams) : ViewModel() {

    val viewStateFlow: ViewStateFlow<CreatePayPalBAActivityViewState, CreatePayPalBAActivityViewState.Intent> =
        ViewStateFlow(CreatePayPalBAActivityViewState())
    private val controller =
        DrasaZo(baseUri = params.baseUri).createPayPalBillingAgreementController()

    private val createPayPalBillingAgreementCallback =
        object : CreatePayPalBACallback {
            // The agreement is passed on as Asset.Stored, the type the Success state carries. The
            // cast throws ClassCastException if the object is not one.
            override fun onSuccess(payPalBillingAgreement: Asset.PayPalBillingAgreement) {
                viewStateFlow.reduceAndSet(
                    CreatePayPalBAActivityViewState.Intent.NewCallbackState(
                        CreatePayPalBAActivityViewState.CallbackState.Success(
                            payPalBillingAgreement as Asset.Stored
                        )
                    )
                )
            }

            override fun onCancelled() {
                viewStateFlow.reduceAndSet(
                    CreatePayPalBAActivityViewState.Intent.NewCallbackState(
                        CreatePayPalBAActivityViewState.CallbackState.Cancelled
                    )
                )
            }

            override fun onError(error: MpayError) {
                viewStateFlow.reduceAndSet(
                    CreatePayPalBAActivityViewState.Intent.NewCallbackState(
                        CreatePayPalBAActivityViewState.CallbackState.Error(
                            error
                        )
                    )
                )
            }
        }

    /**
     * Each navigation change the controller reports is stored as the next navigation state. The
     * activity then places its fragment in the container.
     */
    private val navigationCallback = object : NavigationCallback {
        override fun changeState(state: NavigationState) {
            viewStateFlow.reduceAndSet(CreatePayPalBAActivityViewState.Intent.NewNavigationState(state))
        }
    }

    /**
     * Back and up actions go to the controller, which decides whether to go back a step or end the
     * flow.
     */
    fun navActionTriggered() = controller.navActionTriggered()

    fun show(context: Context) {
        // The controller's coroutines run on viewModelScope, so they are cancelled when the view
        // model is cleared, not when the activity is recreated.
        controller.show(
            context = context,
            coroutineScope = viewModelScope,
            params = params,
            callback = createPayPalBillingAgreementCallback,
            navigationCallback = navigationCallback
        )
    }

    companion object {
        /**
         * The factory captures the parameters, so each new view model gets them at construction.
         * An existing retained instance is reused without calling the initializer.
         */
        fun getFactory(
            params: CreatePayPalBAPrivateParams
        ): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer { CreatePayPalBAActivityViewModel(params) }
            }
        }
    }
}
