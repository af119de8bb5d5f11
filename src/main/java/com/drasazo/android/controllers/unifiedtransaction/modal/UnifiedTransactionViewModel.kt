/*
 * Resolves which payment flow a transaction needs: it asks the status repository using the ids and
 * token from the params, then writes a navigation route into the shared view-state controller. An
 * error response becomes an error route carrying the error, while a success maps the payment
 * method type to the 3DS, PayPal or HPP route. The fragment supplies every dependency through
 * getFactory, and the controller provider is called once, when the view model is built.
 */
package com.drasazo.android.controllers.unifiedtransaction.modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.drasazo.android.controllers.unifiedtransaction.UnifiedTransactionPrivateParams
import com.drasazo.android.controllers.unifiedtransaction.router.UnifiedTransactionViewState
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.TransactionPaymentMethodType
import com.drasazo.android.data.repository.TransactionStatusRepository
import com.drasazo.android.utils.redux.ViewStateController
import kotlinx.coroutines.launch

internal class UnifiedTransactionViewModel(
    private val params: UnifiedTransactionPrivateParams,
    private val repository: TransactionStatusRepository,
    viewStateControllerProvider: () -> ViewStateController<UnifiedTransactionViewState>
) : ViewModel() {
    /**
     * Resolved eagerly at construction, so the provider must already return a controller; later
     * changes to the fragment's field are not seen by this instance.
     */
    private val viewStateController = viewStateControllerProvider()

    fun getTransactionStatus() {
        // Runs in viewModelScope, so a fetch still pending when the view model is cleared is
        // cancelled and sets no route.
        viewModelScope.launch {
            when (
                val response = repository.getTransactionStatus(
                    params.transactionId,
                    params.token,
                    params.serviceId,
                    params.merchantId
                )
            ) {
                is Response.Error -> returnUnrecoverableError(response.payload as MpayError)
                is Response.Success -> handleTransactionPaymentMethodType(response.payload as TransactionPaymentMethodType)
            }
        }
    }

    private fun returnUnrecoverableError(error: MpayError) {
        // Copies the current state and replaces only its route, keeping every other field as it
        // was.
        viewStateController.setState(
            viewStateController.state.value.copy(
                route = UnifiedTransactionViewState.NavigationRoute.Error(
                    mPayError = error
                )
            )
        )
    }

    private fun handleTransactionPaymentMethodType(paymentType: TransactionPaymentMethodType) {
        viewStateController.setState(
            viewStateController.state.value.copy(
                route = when (paymentType) {
                    TransactionPaymentMethodType.THREE_DS -> UnifiedTransactionViewState.NavigationRoute.ThreeDS
                    TransactionPaymentMethodType.PAYPAL -> UnifiedTransactionViewState.NavigationRoute.PayPal
                    TransactionPaymentMethodType.HPP -> UnifiedTransactionViewState.NavigationRoute.HPP
                }
            )
        )
    }

    internal companion object {
        fun getFactory(
            params: UnifiedTransactionPrivateParams,
            repository: TransactionStatusRepository,
            viewStateControllerProvider: () -> ViewStateController<UnifiedTransactionViewState>
        ): ViewModelProvider.Factory =
            InitializerViewModelFactoryBuilder().apply {
                // Only this class has an initializer, so the factory can build no other view model
                // type.
                addInitializer(UnifiedTransactionViewModel::class) {
                    UnifiedTransactionViewModel(params, repository, viewStateControllerProvider)
                }
            }.build()
    }
}
