/*
 * Runs a PayPal payment screen. It fetches the transaction's status, turns each result into a
 * PayPalState on an outside ViewStateController, and answers callbacks from JavaScript in a
 * WebView. getPayPalTransactionStatus goes through handleSuccess, where a Pending status gives
 * INIT with a redirectUrl and hides the spinner. The page then calls drasaZoSuccessCallback, which
 * shows the spinner again and executes the pending transaction. If the transaction is still
 * Pending, each emission of a status flow goes back through handleSuccess. payPalStateController
 * must be assigned before any of this runs, because every update is skipped while it is null.
 */
package com.drasazo.android.controllers.paypal.modal

import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.controllers.paypal.PayPalPrivateParams
import com.drasazo.android.controllers.paypal.router.PayPalState
import com.drasazo.android.controllers.paypal.router.PayPalStateStatus
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PayPalTransactionStatus
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.repository.PayPalRepository
import com.drasazo.android.data.repository.TransactionStatusRepository
import com.drasazo.android.utils.log.DrasaZoLogLevel
import com.drasazo.android.utils.log.DrasaZoLogManager
import com.drasazo.android.utils.redux.ViewStateController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Built through getFactory. The three constructor values stay fixed for the ViewModel's whole
 * life. The same four payPalParams fields are sent on every repository call.
 */
internal class PayPalViewModel(
    private val payPalParams: PayPalPrivateParams,
    private val transactionStatusRepository: TransactionStatusRepository,
    private val payPalRepository: PayPalRepository,
) : ViewModel() {

    /**
     * Public and nullable. Every state change reads state.value, copies it with new fields and
     * passes it to setState inside ?.let, so updates made while this is null are dropped without
     * any error.
     */
    var payPalStateController: ViewStateController<PayPalState>? = null

    /**
     * Starts true so a spinner shows during the first status fetch. Only a Pending result sets it
     * to false, and drasaZoSuccessCallback sets it back to true. Error, Missing, Refused and
     * success results leave it as it is.
     */
    private val _shouldShowLoadingSpinner: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val shouldShowLoadingSpinner: StateFlow<Boolean>
        get() = _shouldShowLoadingSpinner

    /**
     * Runs on viewModelScope, so the request is cancelled when the ViewModel is cleared. Calling
     * this twice starts two independent requests.
     */
    fun getPayPalTransactionStatus() {
        viewModelScope.launch {
            val result = transactionStatusRepository.getPayPalTransactionStatus(
                transactionId = payPalParams.transactionId,
                token = payPalParams.token,
                serviceId = payPalParams.serviceId,
                merchantId = payPalParams.merchantId,
            )

            // The Error branch stores the repository's own MpayError payload and leaves
            // redirectUrl at its previous value. The other error paths clear it to null.
            when (result) {
                is Response.Error -> {
                    payPalStateController?.let {
                        it.setState(
                            it.state.value.copy(
                                status = PayPalStateStatus.ERROR,
                                error = result.payload
                            )
                        )
                    }
                }

                is Response.Success -> {
                    handleSuccess(result.payload)
                }
            }
        }
    }

    /**
     * Maps a status to a new state. Missing and Refused become ERROR with a generic
     * non-user-actionable message. Pending becomes INIT with its redirectUrl. Authorized and
     * Completed become SUCCESS. Two callers use it: the first fetch and every polled emission. For
     * example, Pending with a URL u gives status INIT, error null, redirectUrl u, and the spinner
     * becomes false.
     */
    private fun handleSuccess(result: PayPalTransactionStatus) {
        payPalStateController?.let {
            it.setState(
                when (result) {
                    PayPalTransactionStatus.Missing -> it.state.value.copy(
                        status = PayPalStateStatus.ERROR,
                        error = MpayError.Generic("Transaction missing", ErrorCategory.NON_USER_ACTIONABLE_ERROR),
                        redirectUrl = null
                    )

                    is PayPalTransactionStatus.Pending -> {
                        // Set while the argument to setState is being built, so observers of the
                        // spinner flow see false before the state carrying the redirectUrl is
                        // published.
                        _shouldShowLoadingSpinner.value = false
                        it.state.value.copy(
                            status = PayPalStateStatus.INIT,
                            error = null,
                            redirectUrl = result.redirectUrl
                        )
                    }

                    PayPalTransactionStatus.Refused -> it.state.value.copy(
                        status = PayPalStateStatus.ERROR,
                        error = MpayError.Generic("Transaction refused", ErrorCategory.NON_USER_ACTIONABLE_ERROR),
                        redirectUrl = null
                    )

                    PayPalTransactionStatus.Authorized, PayPalTransactionStatus.Completed -> it.state.value.copy(
                        status = PayPalStateStatus.SUCCESS,
                        error = null,
                        redirectUrl = null
                    )
                }
            )
        }
    }

    /**
     * Launched on Dispatchers.IO. Because of that, setState and the later polling both run off the
     * main thread. Only drasaZoSuccessCallback triggers this method.
     */
    private fun executePendingTransaction() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = payPalRepository.executePendingTransaction(
                transactionId = payPalParams.transactionId,
                token = payPalParams.token,
                serviceId = payPalParams.serviceId,
                merchantId = payPalParams.merchantId,
            )

            when (response) {
                is Response.Error -> {
                    // An Error is logged at WARNING and then shown as a generic ERROR whose
                    // message embeds the payload text. The original MpayError is not stored.
                    DrasaZoLogManager.log(
                        this@PayPalViewModel.javaClass.simpleName,
                        "Execute pending PayPal transaction returned an error: ${response.payload}",
                        DrasaZoLogLevel.WARNING,
                    )
                    payPalStateController?.let {
                        it.setState(
                            it.state.value.copy(
                                status = PayPalStateStatus.ERROR,
                                error = MpayError.Generic(
                                    "Transaction returned an error: ${response.payload}",
                                    ErrorCategory.NON_USER_ACTIONABLE_ERROR
                                ),
                                redirectUrl = null
                            )
                        )
                    }
                }

                is Response.Success -> {
                    DrasaZoLogManager.log(
                        this@PayPalViewModel.javaClass.simpleName,
                        "Execute pending PayPal transaction finished with success: ${response.payload}"
                    )
                    // The mapping matches handleSuccess except for Pending. Here Pending starts
                    // polling instead of returning to INIT, so the screen stays on its spinner
                    // until a final status arrives.
                    when (response.payload) {
                        PayPalTransactionStatus.Missing -> {
                            payPalStateController?.let {
                                it.setState(
                                    it.state.value.copy(
                                        status = PayPalStateStatus.ERROR,
                                        error = MpayError.Generic(
                                            "Transaction missing",
                                            ErrorCategory.NON_USER_ACTIONABLE_ERROR
                                        ),
                                        redirectUrl = null
                                    )
                                )
                            }
                        }

                        is PayPalTransactionStatus.Pending -> {
                            // Suspends this IO coroutine for as long as the flow keeps emitting,
                            // or until viewModelScope is cancelled. No branch after this runs
                            // inside this launch.
                            startPollingExecutedPendingTransaction()
                        }

                        PayPalTransactionStatus.Refused -> {
                            payPalStateController?.let {
                                it.setState(
                                    it.state.value.copy(
                                        status = PayPalStateStatus.ERROR,
                                        error = MpayError.Generic(
                                            "Transaction refused",
                                            ErrorCategory.NON_USER_ACTIONABLE_ERROR
                                        ),
                                        redirectUrl = null
                                    )
                                )
                            }
                        }

                        // Logged a second time here. The outer Success branch has already logged
                        // the same payload.
                        PayPalTransactionStatus.Authorized, PayPalTransactionStatus.Completed -> {
                            DrasaZoLogManager.log(
                                this@PayPalViewModel.javaClass.simpleName,
                                "Executed pending PayPal transaction finished with success: ${response.payload}"
                            )
                            payPalStateController?.let {
                                it.setState(
                                    it.state.value.copy(
                                        status = PayPalStateStatus.SUCCESS,
                                        error = null,
                                        redirectUrl = null
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * collectLatest cancels the handling of one emission when a newer one arrives, but each
     * handler here finishes without suspending. Success goes through handleSuccess, so a later
     * Pending emission would set INIT with its redirectUrl and hide the spinner again. An Error
     * sets ERROR with the payload text but does not stop the collection.
     */
    private suspend fun startPollingExecutedPendingTransaction() {
        val statusResult = getExecutedTransactionStatus()

        statusResult.collectLatest { result ->
            when (result) {
                is Response.Error -> {
                    DrasaZoLogManager.log(
                        javaClass.simpleName,
                        "Threeds transaction returned an error: ${result.payload}",
                        DrasaZoLogLevel.WARNING,
                    )
                    payPalStateController?.let {
                        it.setState(
                            it.state.value.copy(
                                status = PayPalStateStatus.ERROR,
                                error = MpayError.Generic(
                                    "Transaction returned an error: ${result.payload}",
                                    ErrorCategory.NON_USER_ACTIONABLE_ERROR
                                ),
                                redirectUrl = null
                            )
                        )
                    }
                }
                is Response.Success -> {
                    DrasaZoLogManager.log(
                        javaClass.simpleName,
                        "Fetched executed transaction status: ${result.payload}"
                    )
                    handleSuccess(result.payload)
                }
            }
        }
    }

    /**
     * Returns the repository's flow without collecting it. How often it emits and when it
     * completes depend entirely on PayPalRepository.
     */
    private fun getExecutedTransactionStatus(): Flow<Response<PayPalTransactionStatus, MpayError>> {
        return payPalRepository.getExecutedTransactionStatus(
            transactionId = payPalParams.transactionId,
            token = payPalParams.token,
            serviceId = payPalParams.serviceId,
            merchantId = payPalParams.merchantId,
        )
    }

    /**
     * Exposed to the WebView's JavaScript, so the WebView may call it on its own bridge thread
     * rather than the main thread. A message that starts with the exact cancel sentence becomes
     * CANCEL with no error. Any other text, including an empty string, becomes ERROR carrying the
     * raw message.
     */
    @JavascriptInterface
    fun drasaZoErrorCallback(errorMessage: String) {
        payPalStateController?.let {
            it.setState(
                if (errorMessage.startsWith("The cancel callback endpoint has been called.")) {
                    it.state.value.copy(
                        status = PayPalStateStatus.CANCEL,
                        error = null,
                        redirectUrl = null
                    )
                } else {
                    it.state.value.copy(
                        status = PayPalStateStatus.ERROR,
                        error = MpayError.Generic(errorMessage, ErrorCategory.NON_USER_ACTIONABLE_ERROR),
                        redirectUrl = null
                    )
                }
            )
        }
    }

    /**
     * Also called from JavaScript. The message text is ignored. The spinner is switched back on
     * before execution starts, because the last Pending result had turned it off.
     */
    @JavascriptInterface
    fun drasaZoSuccessCallback(successMessage: String) {
        _shouldShowLoadingSpinner.value = true
        executePendingTransaction()
    }

    companion object {
        /**
         * Lets a ViewModelProvider build this class with its arguments. The initializer only runs
         * when the provider has no existing instance for the key, so arguments passed to later
         * calls are ignored once an instance exists.
         */
        fun getFactory(
            payPalParams: PayPalPrivateParams,
            transactionStatusRepository: TransactionStatusRepository,
            payPalRepository: PayPalRepository,
        ): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    PayPalViewModel(
                        payPalParams,
                        transactionStatusRepository,
                        payPalRepository,
                    )
                }
            }
        }
    }
}
