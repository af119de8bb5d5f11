/*
 * Polls the repository for an HPP transaction's status on an IO coroutine and turns each result
 * into UI signals, exposed as state flows and shared flows. startHppFlow drives the loop.
 * Successful results go through routeTransactionFlow to one handler per status. Errors lead to an
 * automatic retry, a retry dialog, or a final refused or failure signal, depending on two
 * configuration flags. Handlers emit on viewModelScope, so observers see flags turn true, and the
 * challenge URL is sent at most once per instance because of isChallengeShown. stopPolling cancels
 * the job, and the companion factory supplies the repository argument.
 */
package com.drasazo.android.controllers.hpp.modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.drasazo.android.controllers.hpp.HppFlowPrivateParams
import com.drasazo.android.controllers.hpp.router.HppFlowViewState
import com.drasazo.android.data.model.HppTransactionStatus
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.repository.TransactionStatusRepository
import com.drasazo.android.utils.log.DrasaZoLogManager
import com.drasazo.android.utils.redux.ViewStateController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class HppChallengeViewModel(
    private val transactionStatusRepository: TransactionStatusRepository
) : ViewModel() {

    var hppFlowViewStateController: ViewStateController<HppFlowViewState>? = null

    /**
     * Set when the first Pending status emits its redirect URL and never reset, so later Pending
     * results do not emit the URL again.
     */
    private var isChallengeShown = false

    /**
     * The running poll coroutine; stopPolling cancels it, and so does the retry-dialog branch.
     */
    private var transactionJob: Job? = null

    private val _isTransactionAuthorized = MutableStateFlow(false)
    val isTransactionAuthorized: StateFlow<Boolean> get() = _isTransactionAuthorized

    private val _isTransactionCompleted = MutableStateFlow(false)
    val isTransactionCompleted: StateFlow<Boolean> get() = _isTransactionCompleted

    /**
     * Has no replay, so an error emitted while nothing is collecting is not delivered to
     * collectors that subscribe later.
     */
    private val _transactionFailure = MutableSharedFlow<MpayError>()
    val transactionFailure: SharedFlow<MpayError> get() = _transactionFailure

    private val _isTransactionRefused = MutableStateFlow(false)
    val isTransactionRefused: StateFlow<Boolean> get() = _isTransactionRefused

    private val _isTransactionMissing = MutableStateFlow(false)
    val isTransactionMissing: StateFlow<Boolean> get() = _isTransactionMissing

    private val _shouldShowRetryDialog = MutableStateFlow(false)
    val shouldShowRetryDialog: StateFlow<Boolean> get() = _shouldShowRetryDialog

    /**
     * Has no replay, so only collectors active at emit time receive the redirect URL.
     */
    private val _url = MutableSharedFlow<String>()
    val url: SharedFlow<String> get() = _url

    fun startHppFlow(hppFlowParams: HppFlowPrivateParams) {
        // These counters are local to each call, so every startHppFlow call again allows one
        // automatic retry and one dialog.
        var retriedOnce = false
        var retryDialogShown = false
        // Clears any dialog request left from a previous run before polling begins.
        _shouldShowRetryDialog.value = false

        transactionJob = viewModelScope.launch(Dispatchers.IO) {
            // Each pass fetches a fresh status flow and collects it until it completes; the loop
            // repeats only when an error chose the automatic retry.
            while (true) {
                var retryNow = false
                val statusFlow = transactionStatusRepository.getHppTransactionStatus(
                    transactionId = hppFlowParams.transactionQueryParam.transactionId,
                    token = hppFlowParams.token,
                    serviceId = hppFlowParams.serviceId,
                    merchantId = hppFlowParams.merchantId,
                )

                statusFlow.collect { response ->
                    when (response) {
                        is Response.Success -> {
                            DrasaZoLogManager.log(
                                tag = javaClass.simpleName,
                                message = "Fetched transaction: ${response.payload}"
                            )
                            routeTransactionFlow(response.payload)
                        }

                        is Response.Error -> {
                            // Example with both flags on: the first error retries, and the second
                            // shows the dialog and ends this job. With only auto-retry on, the
                            // second error goes to the final branch. With neither flag on, the
                            // first error does.
                            if (hppFlowParams.hppConfigurationParams.enableStatusTimeoutAutoRetry && !retriedOnce) {
                                // Retry automatically
                                retriedOnce = true
                                // Takes effect only after collect returns, when the loop checks
                                // retryNow.
                                retryNow = true
                            } else if (hppFlowParams.hppConfigurationParams.enableStatusTimeoutDialog && !retryDialogShown) {
                                // Show dialog retry
                                retryDialogShown = true
                                // Cancels the job running this loop, so polling stops at its next
                                // suspension point and the retry choice passes to the UI through
                                // the dialog flag.
                                transactionJob?.cancel()
                                _shouldShowRetryDialog.emit(true)
                            } else {
                                // A timeout is treated as a refused transaction.
                                val error = response.payload
                                // A final Timeout raises the refused signal; any other error goes
                                // out on transactionFailure.
                                if (error == MpayError.Timeout) {
                                    handleRefusedTransaction()
                                } else {
                                    handleErrorResponse(error)
                                }
                            }
                        }
                    }
                }
                // The status flow ends with the transaction; only an automatic retry polls it again.
                if (!retryNow) break
            }
        }
    }

    private fun routeTransactionFlow(transaction: HppTransactionStatus) {
        // Pending emits the challenge URL, and every other status sets its own flag through a
        // handler.
        when (transaction) {
            is HppTransactionStatus.Pending ->
                // Only show the challenge if it's not already shown
                viewModelScope.launch {
                    if (!isChallengeShown) {
                        val redirectUrl = transaction.redirectUrl
                        isChallengeShown = true
                        _url.emit(redirectUrl)
                    }
                }

            HppTransactionStatus.Missing ->
                handleMissingTransaction()

            HppTransactionStatus.Authorized ->
                handleSuccessAuthorized()

            HppTransactionStatus.Completed ->
                handleSuccessCompleted()

            HppTransactionStatus.Refused ->
                handleRefusedTransaction()
        }
    }

    /**
     * Each handler launches on viewModelScope because emit suspends and these functions are called
     * from non-suspending code.
     */
    private fun handleErrorResponse(response: MpayError) {
        DrasaZoLogManager.log(
            tag = javaClass.simpleName,
            message = "Hpp transaction returned an error: $response"
        )
        viewModelScope.launch {
            _transactionFailure.emit(response)
        }
    }

    private fun handleSuccessAuthorized() {
        DrasaZoLogManager.log(
            tag = javaClass.simpleName,
            message = "Transaction AUTHORIZED"
        )
        viewModelScope.launch {
            // A StateFlow ignores a value equal to its current one, so a repeated Authorized
            // result does not notify observers again.
            _isTransactionAuthorized.emit(true)
        }
    }

    private fun handleSuccessCompleted() {
        DrasaZoLogManager.log(
            tag = javaClass.simpleName,
            message = "Transaction COMPLETED"
        )
        viewModelScope.launch {
            _isTransactionCompleted.emit(true)
        }
    }

    /**
     * Public, so code outside the view model can raise the refused signal too; the loop calls it
     * for Refused results and for a final Timeout.
     */
    fun handleRefusedTransaction() {
        DrasaZoLogManager.log(
            tag = javaClass.simpleName,
            message = "Transaction REFUSED"
        )
        viewModelScope.launch {
            _isTransactionRefused.emit(true)
        }
    }

    private fun handleMissingTransaction() {
        DrasaZoLogManager.log(
            tag = javaClass.simpleName,
            message = "Transaction is null, returning error"
        )
        viewModelScope.launch {
            _isTransactionMissing.emit(true)
        }
    }

    fun stopPolling() {
        // Flags already set stay set after cancelling, and clearing the reference makes a second
        // stopPolling call do nothing.
        transactionJob?.cancel()
        transactionJob = null
    }

    // A ViewModel Factory is needed since the HppChallengeViewModel must get a TransactionStatusRepository argument
    companion object {
        fun getFactory(
            transactionStatusRepository: TransactionStatusRepository
        ): ViewModelProvider.Factory {
            // Every view model built by this factory receives the same repository instance passed
            // in here.
            return viewModelFactory {
                initializer {
                    HppChallengeViewModel(transactionStatusRepository)
                }
            }
        }
    }
}
