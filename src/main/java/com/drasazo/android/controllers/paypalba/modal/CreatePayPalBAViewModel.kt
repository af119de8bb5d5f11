/*
 * Runs one PayPal billing agreement flow from creation to result, keeping every step in a state
 * held by the view state controller. Building the view model starts transaction creation right
 * away, and a successful reply puts a web view URL and the transaction id into the state. When the
 * page reports "finished" through the JavaScript bridge, the transaction status is fetched with
 * that id. An authorized or completed status leads to an asset lookup, and the flow ends with that
 * asset, an error or a refusal. Each update reduces an intent against the current state value and
 * then sets the result.
 */
package com.drasazo.android.controllers.paypalba.modal

import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.controllers.paypalba.router.CreatePayPalBAState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.CreatePayPalBaTransactionBody
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PayPalBaTransaction
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.TransactionStatus
import com.drasazo.android.data.repository.AssetRepository
import com.drasazo.android.data.repository.PayPalBaRepository
import com.drasazo.android.data.repository.ReportingHeaderRepository
import com.drasazo.android.utils.log.DrasaZoLogLevel
import com.drasazo.android.utils.log.DrasaZoLogManager
import com.drasazo.android.utils.redux.ViewStateController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

/**
 * The token, service id and merchant id in params go with every repository call made below.
 */
internal class CreatePayPalBAViewModel(
    private val params: CreatePayPalBAPrivateParams,
    private val payPalBaRepository: PayPalBaRepository,
    private val assetRepository: AssetRepository,
    private val reportingHeaderRepository: ReportingHeaderRepository,
    private val viewStateController: ViewStateController<CreatePayPalBAState>,
) : ViewModel() {
    companion object {
        /**
         * The controller comes from a lambda, so one is made only when the initializer builds the
         * view model, not when the factory itself is created.
         */
        fun getFactory(
            params: CreatePayPalBAPrivateParams,
            payPalBaRepository: PayPalBaRepository,
            assetRepository: AssetRepository,
            reportingHeaderRepository: ReportingHeaderRepository,
            viewStateControllerProvider: () -> ViewStateController<CreatePayPalBAState>
        ) = viewModelFactory {
            initializer {
                CreatePayPalBAViewModel(
                    params = params,
                    payPalBaRepository = payPalBaRepository,
                    assetRepository = assetRepository,
                    reportingHeaderRepository = reportingHeaderRepository,
                    viewStateController = viewStateControllerProvider()
                )
            }
        }
    }

    /**
     * The request starts as soon as the view model exists. viewState is a getter with no backing
     * field, so the init block can read it even though the property is declared later.
     */
    init {
        createTransaction()
    }

    val viewState: StateFlow<CreatePayPalBAState>
        get() = viewStateController.state

    private fun createTransaction() {
        // Blank optional values become null, so a currency of "  " goes into the body as null, the
        // same as a missing one.
        val createPayPalBaTransactionBody = CreatePayPalBaTransactionBody(
            currency = params.payPalBaConfigurationParams.currency?.takeIf{it.isNotBlank()},
            merchantReference = params.payPalBaConfigurationParams.merchantReference?.takeIf{it.isNotBlank()},
            shopperBankStatementReference = params.payPalBaConfigurationParams.shopperBankStatementReference?.takeIf{it.isNotBlank()},
            description = params.payPalBaConfigurationParams.description?.takeIf{it.isNotBlank()}
        )

        // Network work and the setState calls that follow it run on the IO dispatcher, not on the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = payPalBaRepository.createTransaction(
                token = params.token,
                serviceId = params.serviceId,
                merchantId = params.merchantId,
                params = createPayPalBaTransactionBody
            )) {
                is Response.Error -> {
                    // The error payload ends the flow through the reducer. No web URL is set in
                    // this case, so the page never loads.
                    viewStateController.setState(
                        viewState.value.reduce(
                            CreatePayPalBAState.Intent.FinishWithTransactionError(
                                response.payload
                            )
                        )
                    )

                    DrasaZoLogManager.log(
                        tag = javaClass.simpleName,
                        message = "PayPalBA transaction creation returned an error: ${response.payload}"
                    )
                }

                is Response.Success -> {
                    DrasaZoLogManager.log(
                        tag = javaClass.simpleName,
                        message = "Fetched PayPalBA transaction: ${response.payload}"
                    )

                    // The transaction id saved here is what the status lookup reads later. Without
                    // it, a finished message does nothing.
                    viewStateController.setState(
                        viewState.value.reduce(
                            CreatePayPalBAState.Intent.WebUrlFetched(
                                // Web view url is the base uri followed by the transaction's redirect url
                                webViewUrl = params.baseUri.uri + (response.payload.transactionData.redirectUrl ?: ""),
                                transactionId = response.payload.id
                            )
                        )
                    )
                }
            }
        }
    }

    private fun getPayPalBATransactionStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // If creation never stored an id, the coroutine ends with no request and no change to
            // the state.
            val transactionId = viewState.value.transactionId ?: return@launch

            // The arguments are passed by position in the order token, transaction id, service id,
            // merchant id.
            when (val response = payPalBaRepository.getTransactionStatus(
                params.token,
                transactionId,
                params.serviceId,
                params.merchantId
            )) {
                is Response.Error -> handleTransactionStatusError(response.payload)
                is Response.Success -> handleTransactionStatusSuccess(response.payload)
            }
        }
    }

    private fun handleTransactionStatusError(response: MpayError) {
        viewStateController.setState(
            viewState.value.reduce(CreatePayPalBAState.Intent.FinishWithTransactionError(mpayError = response))
        )

        DrasaZoLogManager.log(
            tag = javaClass.simpleName,
            message = "Getting PayPalBA transaction status returned an error: $response"
        )
    }

    private fun handleTransactionStatusSuccess(response: PayPalBaTransaction) {
        DrasaZoLogManager.log(
            tag = javaClass.simpleName,
            message = "Fetched transaction status: $response"
        )

        // The when covers four statuses and sorts them into two outcomes. AUTHORIZED and COMPLETED
        // go on to an asset lookup, while PENDING and REFUSED end at once as refused.
        when (response.status) {
            TransactionStatus.AUTHORIZED,
            TransactionStatus.COMPLETED -> {
                // Both AUTHORIZED and COMPLETED are logged with the same "COMPLETED" text.
                DrasaZoLogManager.log(
                    tag = javaClass.simpleName,
                    message = "PayPalBA transaction COMPLETED",
                    level = DrasaZoLogLevel.INFO
                )

                // With a null asset id, this branch logs and then stops, and the state is left
                // unchanged.
                response.asset?.let { assetId ->
                    getAssetAndReduce(assetId = assetId)
                }
            }

            // PENDING gets the same refused intent and "Transaction REFUSED" message as REFUSED,
            // and both are marked as not actionable by the user.
            TransactionStatus.PENDING,
            TransactionStatus.REFUSED -> viewStateController.setState(
                viewState.value.reduce(
                    CreatePayPalBAState.Intent.FinishWithTransactionRefused(
                        mpayError = MpayError.Generic(
                            message = "Transaction REFUSED",
                            errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR
                        )
                    )
                )
            )
        }
    }

    /**
     * Starts a second coroutine on IO to fetch the asset and turn it into a final state.
     */
    private fun getAssetAndReduce(assetId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val assetRequestHeader = AssetRequestHeader(
                token = params.token,
                serviceId = params.serviceId,
                merchantId = params.merchantId
            )
            // The active SDK flow from the reporting header repository is sent as the third
            // argument of the asset request.
            val sdkFlow: String = reportingHeaderRepository.activeSdkFlow

            when (val response = assetRepository.getAsset(assetRequestHeader, assetId, sdkFlow)) {
                is Response.Error -> {
                    // A failed lookup is logged as a warning, and its error payload still ends the
                    // flow as a transaction error.
                    DrasaZoLogManager.log(
                        tag = javaClass.simpleName,
                        message = "Getting PayPalBA Asset returned an error: ${response.payload}",
                        level = DrasaZoLogLevel.WARNING
                    )
                    viewStateController.setState(
                        viewState.value.reduce(
                            CreatePayPalBAState.Intent.FinishWithTransactionError(response.payload)
                        )
                    )
                }

                is Response.Success -> {
                    DrasaZoLogManager.log(
                        tag = javaClass.simpleName,
                        message = "Fetched asset: ${response.payload}",
                        level = DrasaZoLogLevel.INFO
                    )
                    // Only a PayPalBillingAgreement asset completes the flow. The payload is a
                    // val, so the check smart-casts it for the completed intent.
                    if (response.payload is Asset.PayPalBillingAgreement) {
                        viewStateController.setState(
                            viewState.value.reduce(
                                CreatePayPalBAState.Intent.FinishWithTransactionCompleted(
                                    assetCompleted = response.payload
                                )
                            )
                        )
                    } else {
                        // Any other asset type ends the flow with a generic error that is not
                        // actionable by the user.
                        viewStateController.setState(
                            viewState.value.reduce(
                                CreatePayPalBAState.Intent.FinishWithTransactionError(
                                    MpayError.Generic(
                                        message = "Wrong asset type returned",
                                        errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The web page calls this through the JavaScript bridge, and a WebView runs such calls off the
     * UI thread. Every message is logged.
     */
    @JavascriptInterface
    fun drasaZoFinished(message: String) {
        DrasaZoLogManager.log(
            tag = javaClass.simpleName,
            message = "drasaZoFinished JS function triggered with message: $message"
        )

        // Only the exact string "finished" starts the status check. Any other message, such as
        // "Finished", is logged and ignored.
        if (message == "finished") {
            getPayPalBATransactionStatus()
        }
    }
}
