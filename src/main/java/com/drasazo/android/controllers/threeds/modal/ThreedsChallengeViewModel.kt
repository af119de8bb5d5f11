/*
 * Runs a 3-D Secure payment check from a transaction id to a final outcome and reports that
 * outcome to the UI through flows. startThreedsFlow fetches the fingerprint timeout in the
 * background and at the same time collects transaction-status updates. Each Success goes either to
 * a terminal handler that sets one StateFlow, or, for Pending, to processPendingStatus, which may
 * load a hidden fingerprint WebView, enforce the fingerprint timeout and open the challenge.
 * Fingerprint and challenge progress lives in private fields that are never reset, so one instance
 * serves one flow. performThreeds1Challenge and performThreeds2Challenge turn a Pending status
 * into URL or HTML content, or pass it to the host hook.
 */
package com.drasazo.android.controllers.threeds.modal

import android.content.Context
import android.util.Base64

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.google.gson.JsonObject
import com.drasazo.android.controllers.threeds.router.ThreedsViewState
import com.drasazo.android.controllers.threeds.utils.ThreedsFlowUtils
import com.drasazo.android.controllers.threeds.utils.ThreedsIFrameBuilder
import com.drasazo.android.data.model.ChallengeToken
import com.drasazo.android.data.model.DeviceFingerprintToken
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.ThreeDSTransactionStatus
import com.drasazo.android.data.model.ThreedsFlowHooks
import com.drasazo.android.data.repository.TransactionStatusRepository
import com.drasazo.android.utils.JsonParser
import com.drasazo.android.utils.log.DrasaZoLogLevel
import com.drasazo.android.utils.log.DrasaZoLogManager
import com.drasazo.android.utils.redux.ViewStateController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * serviceId and merchantId may be null. They are passed on as null for status polling but become
 * empty strings for the timeout fetch.
 */
internal class ThreedsChallengeViewModel(
    private val transactionStatusRepository: TransactionStatusRepository,
    private val threedsFlowHooks: ThreedsFlowHooks? = null,
    private val token: String,
    private val serviceId: String? = null,
    private val merchantId: String? = null,
) : ViewModel() {

    /**
     * Terminal outcomes are StateFlows, so a late collector still sees true. Emitting true again
     * is conflated, so collectors are told only once.
     */
    private val _isTransactionAuthorized = MutableStateFlow(false)
    private val _isTransactionRefused = MutableStateFlow(false)
    private val _isTransactionCompleted = MutableStateFlow(false)
    private val _isTransactionMissing = MutableStateFlow(false)
    /**
     * These SharedFlows have no replay or buffer. A value emitted while nothing is collecting is
     * dropped, and with collectors present, emit suspends until each has taken it.
     */
    private val _transactionFailure = MutableSharedFlow<MpayError>()
    private val _hasTransactionTimedOut = MutableSharedFlow<Boolean>()
    private val _html = MutableSharedFlow<String>()
    private val _url = MutableSharedFlow<String>()

    /**
     * Time at which the current fingerprint token was first handled. The timeout check measures
     * from here.
     */
    private var fingerprintSentTime: Long? = null
    /**
     * Remembers the last fingerprint token handled, so repeated polls carrying the same token do
     * not reload the fingerprint page.
     */
    private var previousThreeDS2FingerprintToken: String? = null
    /**
     * Set before the failure report is sent, so later polls take the grace-count branch even while
     * that request is still in flight.
     */
    private var fingerprintFailedReported: Boolean = false
    /**
     * Grace counter for polls after a fingerprint timeout. It is compared with post-increment, so
     * Timeout is first emitted on the third over-time poll after the report.
     */
    private var additionalPoolingIterations: Int = 1

    // Default fingerprint timeout (will be overwritten by backend value)
    private var fingerprintTimeout: Long = FINGERPRINT_TIMEOUT

    var threedsViewStateController: ViewStateController<ThreedsViewState>? = null

    /**
     * Runs in its own coroutine, so the caller does not wait for it. Until it finishes,
     * processPendingStatus compares against the 15 000 ms default. On error the current value is
     * kept.
     */
    private fun initializeFingerprintTimeout(gppToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = transactionStatusRepository.getFingerprintTimeout(gppToken, serviceId.orEmpty(), merchantId.orEmpty())) {
                is Response.Success -> {
                    // The backend value is in seconds. For example, 30 becomes 30 000 ms below.
                    val timeoutSeconds = result.payload.toLong()
                    DrasaZoLogManager.log(
                        javaClass.simpleName,
                        "Successfully fetched fingerprint timeout: $timeoutSeconds",
                        DrasaZoLogLevel.INFO
                    )
                    // Convert seconds to milliseconds
                    fingerprintTimeout = timeoutSeconds * 1000
                }
                is Response.Error -> {
                    DrasaZoLogManager.log(
                        javaClass.simpleName,
                        "Failed to fetch fingerprint timeout, using default: ${result.payload}",
                        DrasaZoLogLevel.ERROR
                    )
                }
            }
        }
    }

    val isTransactionAuthorized: StateFlow<Boolean> get() = _isTransactionAuthorized
    val isTransactionRefused: StateFlow<Boolean> get() = _isTransactionRefused
    val isTransactionCompleted: StateFlow<Boolean> get() = _isTransactionCompleted
    val isTransactionMissing: StateFlow<Boolean> get() = _isTransactionMissing
    val transactionFailure: SharedFlow<MpayError> get() = _transactionFailure
    val hasTransactionTimedOut: SharedFlow<Boolean> get() = _hasTransactionTimedOut
    val html: SharedFlow<String> get() = _html
    val url: SharedFlow<String> get() = _url

    private var isChallengeShown = false

    /**
     * Supplies the constructor's token, serviceId and merchantId, so callers only choose the
     * transaction and whether it is a zero-amount authorisation.
     */
    private fun getThreedsTransactionStatus(
        transactionId: String,
        isZeroAuth: Boolean,
    ): Flow<Response<ThreeDSTransactionStatus, MpayError>> {
        return transactionStatusRepository.getThreeDSTransactionStatus(
            transactionId,
            token,
            serviceId,
            merchantId,
            isZeroAuth
        )
    }

    fun startThreedsFlow(
        transactionId: String,
        context: Context,
        isZeroAuth: Boolean
    ) {
        // The timeout fetch is started first but is not awaited, so status handling can begin
        // before the backend timeout arrives.
        viewModelScope.launch(Dispatchers.IO) {
            initializeFingerprintTimeout(token)
            // collectLatest would cancel handling of an older status when a newer one arrives. The
            // work the handlers start with viewModelScope.launch belongs to viewModelScope, not to
            // this collector, so that cancellation does not stop it.
            getThreedsTransactionStatus(transactionId, isZeroAuth).collectLatest {
                when (it) {
                    is Response.Success -> {
                        DrasaZoLogManager.log(
                            javaClass.simpleName,
                            "Fetched transaction: ${it.payload}"
                        )
                        routeTransactionFlow(
                            transaction = it.payload,
                            context = context,
                            transactionId = transactionId
                        )
                    }

                    is Response.Error -> {
                        when (val payload = it.payload) {
                            // A Timeout from the status source goes to hasTransactionTimedOut,
                            // while every other error goes to transactionFailure.
                            MpayError.Timeout -> handleTimedOutTransaction()
                            else -> handleErrorResponse(payload)
                        }
                    }
                }
            }
        }
    }

    private fun handleErrorResponse(response: MpayError) {
        DrasaZoLogManager.log(
            javaClass.simpleName,
            "Threeds transaction returned an error: $response"
        )
        // Emitting needs a coroutine because this method is not suspending.
        viewModelScope.launch { _transactionFailure.emit(response) }
    }

    private fun routeTransactionFlow(
        transaction: ThreeDSTransactionStatus,
        context: Context,
        transactionId: String
    ) {
        // The four non-Pending cases each end the flow by setting one of the terminal flags.
        when (transaction) {
            is ThreeDSTransactionStatus.Pending -> processPendingStatus(
                transaction = transaction,
                context = context,
                transactionId = transactionId
            )

            ThreeDSTransactionStatus.Authorized -> handleSuccessAuthorized()
            ThreeDSTransactionStatus.Completed -> handleSuccessCompleted()
            ThreeDSTransactionStatus.Refused -> handleRefusedTransaction()
            ThreeDSTransactionStatus.Missing -> handleMissingTransaction()
        }
    }

    /**
     * The four checks below are independent rather than else-if, so one Pending status can both
     * load the fingerprint and open the challenge.
     */
    private fun processPendingStatus(
        transaction: ThreeDSTransactionStatus.Pending,
        context: Context,
        transactionId: String
    ) {
        val currentTime = System.currentTimeMillis()

        // A token that is null, or equal to the one already handled, does not trigger a new
        // fingerprint.
        if (
            transaction.threeDS2FingerprintToken != null
            && previousThreeDS2FingerprintToken != transaction.threeDS2FingerprintToken
        ) {
            DrasaZoLogManager.log(javaClass.simpleName, "fingerprint token: ${transaction.threeDS2FingerprintToken}")
            DrasaZoLogManager.log(javaClass.simpleName, "invoking fingerprint", DrasaZoLogLevel.INFO)
            // A badly formed token throws during Base64 or JSON decoding. It is turned into a
            // non-user-actionable failure instead of ending the collector.
            try {
                sendDeviceFingerprint(
                    fingerprintTokenString = transaction.threeDS2FingerprintToken.toString(),
                    deviceInformationQuery = threedsFlowHooks?.deviceInformationQuery,
                    context = context
                )
            } catch (e: Exception) {
                handleErrorResponse(
                    MpayError.Generic(
                        "Invalid fingerprint token format",
                        ErrorCategory.NON_USER_ACTIONABLE_ERROR
                    )
                )
            }
            // Recorded even when sending failed, so a bad token is not retried and its timeout
            // clock still starts.
            previousThreeDS2FingerprintToken = transaction.threeDS2FingerprintToken
            fingerprintSentTime = currentTime
        }


        // Fingerprint timeout check (uses backend value)
        if (
            transaction.threeDS2FingerprintToken != null
            && fingerprintSentTime?.let { (currentTime - it) > fingerprintTimeout } == true
        ) {
            if (!fingerprintFailedReported) {
                // Report failure once
                fingerprintFailedReported = true
                // Reports to the backend that the fingerprint did not complete. Success lets
                // polling continue, and an error becomes a transactionFailure.
                viewModelScope.launch(Dispatchers.IO) {
                    when (val result = transactionStatusRepository.postFingerprintFailed(transactionId)) {
                        is Response.Success -> {
                            DrasaZoLogManager.log(
                                javaClass.simpleName,
                                "Fingerprint failure reported successfully"
                            )
                            // Restarts the grace count once the report has succeeded.
                            additionalPoolingIterations = 1
                        }

                        is Response.Error -> {
                            handleErrorResponse(result.payload)
                        }
                    }
                }
            } else {
                // Allow a few extra polling iterations before reporting the timeout
                if (additionalPoolingIterations++ > 2) {
                    DrasaZoLogManager.log(javaClass.simpleName, "Reporting fingerprint timeout error")
                    viewModelScope.launch {
                        _transactionFailure.emit(MpayError.Timeout)
                    }
                }
            }
        }

        // Either a 3DS2 challenge token or a 3DS1 redirect URL is enough. showChallenge itself
        // makes sure the challenge opens at most once.
        if (
            transaction.threeDS2ChallengeToken != null
            || transaction.redirectUrl != null
        ) {
            DrasaZoLogManager.log(javaClass.simpleName, "invoking challenge", DrasaZoLogLevel.INFO)
            showChallenge(transaction)
        }

        // A Pending status with no fingerprint, challenge or redirect leaves nothing to drive, so
        // the flow is ended with a failure.
        if (
            transaction.threeDS2FingerprintToken == null
            && transaction.threeDS2ChallengeToken == null
            && transaction.redirectUrl == null
        ) {
            DrasaZoLogManager.log(javaClass.simpleName, "nothing to do: $transaction")
            viewModelScope.launch {
                _transactionFailure.emit(
                    MpayError.Generic(
                        "Nothing to do, stopping 3ds2 flow",
                        ErrorCategory.NON_USER_ACTIONABLE_ERROR
                    )
                )
            }
        }
    }

    /**
     * The host hook, if any, gets the raw token before parsing. Unlike the challenge hooks, it
     * does not replace the built-in WebView fingerprint.
     */
    private fun sendDeviceFingerprint(
        fingerprintTokenString: String,
        deviceInformationQuery: ((deviceFingerprintToken: String) -> Unit)?,
        context: Context,
    ) {
        deviceInformationQuery?.invoke(fingerprintTokenString)
        // Decode and parse the fingerprint token
        val deviceFingerprintToken = JsonParser.parse(
            Base64.decode(fingerprintTokenString, Base64.DEFAULT),
            DeviceFingerprintToken::class.java
        ) ?: throw IllegalArgumentException("Invalid fingerprint token format")

        // Only the server transaction id and the notification URL are forwarded. The JSON is
        // re-encoded as standard Base64 without line breaks.
        val encodedFingerprintData = JsonObject().apply {
            addProperty("threeDSServerTransID", deviceFingerprintToken.threeDSServerTransID)
            addProperty(
                "threeDSMethodNotificationURL",
                deviceFingerprintToken.threeDSMethodNotificationURL
            )
        }.let {
            Base64.encodeToString(JsonParser.toJson(it).toByteArray(), Base64.NO_WRAP)
        }

        // WebView creation and loading need the main thread. The page sends threeDSMethodData to
        // the threeDSMethodUrl from the token.
        viewModelScope.launch(Dispatchers.Main) {
            ThreedsIFrameBuilder.createWebView(context).apply {
                val iFrame = ThreedsIFrameBuilder.buildThreedsFingerprintIFrame(
                    key = "threeDSMethodData",
                    value = encodedFingerprintData,
                    url = deviceFingerprintToken.threeDSMethodUrl
                )
                loadData(
                    iFrame,
                    "text/html",
                    "UTF-8"
                )
            }
        }
    }


    /**
     * The flag is set synchronously before launching, so quick successive polls cannot open two
     * challenges. It is never cleared.
     */
    private fun showChallenge(transaction: ThreeDSTransactionStatus.Pending) {
        if (isChallengeShown) return
        isChallengeShown = true
        viewModelScope.launch(Dispatchers.Main) {
            // Hands this view model to showChallengeFlow together with the pending status.
            showChallengeFlow(
                transaction = transaction,
                challengeViewModel = this@ThreedsChallengeViewModel,
            )
        }
    }

    /**
     * The hook call returns Unit, which is non-null, so the run branch is taken only when there is
     * no hook. With a hook, nothing is emitted on url.
     */
    fun performThreeds1Challenge(transaction: ThreeDSTransactionStatus.Pending) {
        threedsFlowHooks?.challenge?.let {
            it(null, transaction.redirectUrl)
        } ?: run {
            // With no redirect URL, nothing is emitted.
            transaction.redirectUrl?.let { url ->
                viewModelScope.launch { _url.emit(url) }
            }
        }
    }

    /**
     * With a hook, the hook receives the still-encoded challenge token and no HTML is built here.
     * Without one, a parse failure throws to the caller.
     */
    fun performThreeds2Challenge(transaction: ThreeDSTransactionStatus.Pending) {
        threedsFlowHooks?.challenge?.let {
            it(transaction.threeDS2ChallengeToken, null)
        } ?: run {
            val parsedChallengeToken = JsonParser.parse(
                encodedJson = Base64.decode(transaction.threeDS2ChallengeToken, Base64.DEFAULT),
                clazz = ChallengeToken::class.java
            ) ?: throw IllegalArgumentException("Invalid challenge token format")

            // Encode the challenge request
            val encodedChallengeData = JsonObject().apply {
                addProperty("threeDSServerTransID", parsedChallengeToken.threeDSServerTransID)
                addProperty("acsTransID", parsedChallengeToken.acsTransID)
                addProperty("messageVersion", parsedChallengeToken.messageVersion)
                // The window size comes from ThreedsFlowUtils instead of the token.
                addProperty("challengeWindowSize", ThreedsFlowUtils.pickChallengeWindowSize())
                addProperty("messageType", "CReq")
            }.let {
                // Unlike the fingerprint data, the CReq uses the URL-safe alphabet with no padding
                // or line breaks.
                Base64.encodeToString(
                    JsonParser.toJson(it).toByteArray(),
                    Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                )
            }

            // The resulting iframe posts the encoded value under the key creq to the acsURL from
            // the token.
            val iframe = ThreedsIFrameBuilder.buildThreedsChallengeIFrame(
                key = "creq",
                value = encodedChallengeData,
                url = parsedChallengeToken.acsURL
            )
            viewModelScope.launch {
                _html.emit(iframe)
            }
        }
    }

    /**
     * Sets a flag that is never cleared, like the handlers below, so each outcome can be signalled
     * only once per instance.
     */
    private fun handleTimedOutTransaction() {
        DrasaZoLogManager.log(javaClass.simpleName, "Transaction TIMED OUT")
        viewModelScope.launch { _hasTransactionTimedOut.emit(true) }
    }

    private fun handleSuccessAuthorized() {
        DrasaZoLogManager.log(javaClass.simpleName, "Transaction AUTHORIZED")
        viewModelScope.launch { _isTransactionAuthorized.emit(true) }
    }

    private fun handleSuccessCompleted() {
        DrasaZoLogManager.log(javaClass.simpleName, "Transaction COMPLETED")
        viewModelScope.launch { _isTransactionCompleted.emit(true) }
    }

    private fun handleRefusedTransaction() {
        DrasaZoLogManager.log(javaClass.simpleName, "Transaction REFUSED")
        viewModelScope.launch { _isTransactionRefused.emit(true) }
    }

    private fun handleMissingTransaction() {
        DrasaZoLogManager.log(javaClass.simpleName, "Transaction is null, returning error")
        viewModelScope.launch { _isTransactionMissing.emit(true) }
    }

    /**
     * Holds the 15 000 ms fallback timeout and a factory that lets ViewModelProvider build this
     * class with constructor arguments.
     */
    internal companion object {
        private const val FINGERPRINT_TIMEOUT: Long = 15_000L // Default fallback value

        fun getFactory(
            transactionStatusRepository: TransactionStatusRepository,
            threedsFlowHooks: ThreedsFlowHooks? = null,
            token: String,
            serviceId: String? = null,
            merchantId: String? = null,
        ): ViewModelProvider.Factory = viewModelFactory {
            // The initializer captures these arguments, so each instance the factory creates gets
            // the same repository, hooks and ids.
            initializer {
                ThreedsChallengeViewModel(
                    transactionStatusRepository = transactionStatusRepository,
                    threedsFlowHooks = threedsFlowHooks,
                    token = token,
                    serviceId = serviceId,
                    merchantId = merchantId
                )
            }
        }
    }
}
