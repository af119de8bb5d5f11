/*
 * Runs the payment-side 3-D Secure flow for one transaction, reading its status and then reporting
 * success or failure through the optional callbacks. execute() fetches the status, either through
 * the transactionQuery hook or by an HTTP GET. routeTransactionFlow() either ends the flow or
 * sends a device fingerprint and re-enters execute() every few seconds. It may instead start a
 * challenge. A challenge opens ThreedsChallengeActivity or calls the challenge hook, then hands
 * polling to a bound FetchThreedsTransactionService whose results come back through the two
 * callback lambdas. The service reference lives in the companion object and is shared by every
 * instance, while fingerprintStartTime is kept per instance.
 */
package com.drasazo.android.api.threeds

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.res.Resources
import android.graphics.Point
import android.os.IBinder
import android.util.Base64
import android.util.Log
import android.view.WindowManager

import androidx.annotation.VisibleForTesting
import androidx.core.os.ConfigurationCompat

import com.google.gson.JsonObject
import com.drasazo.android.BaseUri
import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.api.service.FetchThreedsTransactionService
import com.drasazo.android.model.ChallengeToken
import com.drasazo.android.model.DeviceFingerprintToken
import com.drasazo.android.model.Transaction
import com.drasazo.android.model.TransactionQueryParam
import com.drasazo.android.model.TransactionStatus
import com.drasazo.android.utils.HttpClientFactory
import com.drasazo.android.utils.JsonParser
import com.drasazo.android.utils.DrasaZoLog
import com.drasazo.android.utils.printLogs
import com.drasazo.android.view.ThreedsChallengeActivity
import com.drasazo.android.view.ThreedsIFrameBuilder

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Date
import java.util.TimeZone

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Contains logic flows to be followed specifically for 3DS transactions.
 */
class ThreedsFlow(
    private val activity: Activity,
    private val onTransactionSuccess: ((Context, TransactionQueryParam) -> Unit)?,
    private val onFailure: ((Context, TransactionQueryParam, Error?) -> Unit)?,
    private val baseUrl: BaseUri,
    private val threedsFlowParams: ThreedsFlowParams,
    private val hooks: ThreedsFlowHooks
) {
    /**
     * State here is static, so every ThreedsFlow uses the same service reference, and
     * stopPolling() from any flow stops that one service.
     */
    companion object {
        internal const val LOG_TAG = "ThreedsFlow"
        /**
         * Wait, in milliseconds, between fingerprint rounds before the status is checked again.
         */
        internal const val STATUS_QUERY_DELAY = 5000L
        /**
         * 10 * 60 * 1000 = 600000 ms, ten minutes, measured from fingerprintStartTime.
         */
        internal const val STATUS_QUERY_TIMEOUT = 10 * 60 * 1000L
        /**
         * Pause in milliseconds between launching the challenge UI and asking the service to poll.
         */
        internal const val ACTIVITY_BINDING_DELAY = 1000L
        /**
         * Set only by fetchServiceConnection. While it is null, the null-safe calls in
         * stopPolling() and the challenge methods do nothing, so no polling starts.
         */
        private var transactionFetchService: FetchThreedsTransactionService? = null
        /**
         * The binder is cast to FetchThreedsTransactionService.LocalBinder, so connecting this to
         * any other service throws ClassCastException.
         */
        internal val fetchServiceConnection: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                val binder = service as FetchThreedsTransactionService.LocalBinder
                ThreedsFlow.transactionFetchService = binder.getService()
            }

            // A disconnect leaves the stored reference unchanged.
            override fun onServiceDisconnected(className: ComponentName?) {}
        }

        internal fun stopPolling() {
            transactionFetchService?.stopPolling()
            transactionFetchService?.stopSelf()
        }

        /**
         * When the hook is given it fully replaces the HTTP request, and its result, null
         * included, is returned as is.
         */
        internal fun fetchTransactionStatus(
            baseUrl: BaseUri,
            transactionId: String,
            transactionQuery: ((String) -> Transaction?)?
        ): Transaction? {
            return if (transactionQuery != null) {
                transactionQuery(transactionId)
            } else {
                // Plain concatenation adds no separator, so baseUrl.uri must end with a slash; for
                // id "42" the path becomes transactions/42/threedsecure/status.
                val url = baseUrl.uri + "transactions/" + transactionId + "/threedsecure/status"
                val transactionEither = HttpClientFactory.createHttpClient().getJson(url, null, Transaction::class.java)
                when(transactionEither){
                    is Either.Value -> {
                        DrasaZoLog.d(LOG_TAG, "fetched transaction: ${transactionEither.right}")
                        transactionEither.right
                    }
                    is Either.Error -> {
                        // Any HTTP or parsing error becomes null, which callers turn into a "Can't
                        // fetch transaction" failure.
                        transactionEither.left.printLogs(LOG_TAG, "fetchTransactionStatus()")
                        null
                    }
                }
            }
        }

        /**
         * The hook only observes the token. It runs first, and the built-in iframe submission
         * below still happens afterwards.
         */
        internal suspend fun sendDeviceFingerprint(
            fingerprintTokenString: String,
            deviceInformationQuery: ((String, Context) -> Unit)?,
            context: Context
        ) {
            if (deviceInformationQuery != null) {
                deviceInformationQuery(fingerprintTokenString, context)
            }

            // Flag 0 is Base64.DEFAULT. The token must decode to JSON matching
            // DeviceFingerprintToken, or the exception below propagates out of
            // routeTransactionFlow() and execute() to their caller.
            val base64decodedData = Base64.decode(fingerprintTokenString, 0)
            val deviceFingerprintToken: DeviceFingerprintToken? =
                JsonParser.parse(base64decodedData, DeviceFingerprintToken::class.java)
            if (deviceFingerprintToken == null) {
                throw IllegalArgumentException("Invalid fingerprint token format")
            }

            // Only these two fields are forwarded as method data, and the method URL itself is
            // used as the iframe target.
            val developerData: JsonObject = JsonObject().apply {
                addProperty("threeDSServerTransID", deviceFingerprintToken.threeDSServerTransID)
                addProperty("threeDSMethodNotificationURL", deviceFingerprintToken.threeDSMethodNotificationURL)
            }

            val developerDataJson: String = JsonParser.toJson(developerData)
            // NO_WRAP keeps the encoded value on one line, so it can be embedded in the generated
            // HTML without line breaks.
            val developerDataEncoded = Base64.encodeToString(developerDataJson.toByteArray(), Base64.NO_WRAP)

            //this HAS to run in UI thread
            withContext(Dispatchers.Main) {
                // A fresh WebView is created on every call and not stored, and it loads the HTML
                // built around the threeDSMethodData field.
                ThreedsIFrameBuilder.createWebView(context)
                        .loadData(
                            ThreedsIFrameBuilder.buildThreedsFingerprintIFrame(
                                "threeDSMethodData",
                                developerDataEncoded,
                                deviceFingerprintToken.threeDSMethodUrl
                            ), "text/html", "UTF-8"
                        )
            }
        }

        /**
         * Builds a browser-style device profile as JSON and returns it Base64-encoded with
         * NO_WRAP, in a single line.
         */
        fun getDeviceInformation(context: Context): String {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val defaultDisplay = wm.defaultDisplay

            val point = Point()
            // getSize fills point with the display size in pixels; x becomes screenWidth and y
            // screenHeight.
            defaultDisplay.getSize(point)

            val jsonObject = JsonObject()
            jsonObject.addProperty("userAgent", "mpay-android-sdk")
            jsonObject.addProperty(
                "language",
                ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)?.toLanguageTag()
            )
            jsonObject.addProperty("colorDepth", 32)
            jsonObject.addProperty("screenHeight", point.y)
            jsonObject.addProperty("screenWidth", point.x)
            jsonObject.addProperty("timeZoneOffset", getTimeZoneOffsetInMinutes())
            jsonObject.addProperty("javaEnabled", false)
            jsonObject.addProperty("deviceType", "browser")
            jsonObject.addProperty("acceptHeader", "*/*")
            // Null when no IPv4 address is found, and then stored as JSON null.
            jsonObject.addProperty("ipAddress", getLocalIpAddress())
            val deviceInformationJson = JsonParser.toJson(jsonObject)
            return Base64.encodeToString(deviceInformationJson.toByteArray(), Base64.NO_WRAP)
        }

        /**
         * Returns the first non-loopback IPv4 address in enumeration order, skipping IPv6
         * addresses. It returns null if none exists or a SocketException occurs.
         */
        private fun getLocalIpAddress(): String? {
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val iface = interfaces.nextElement()
                    val addresses = iface.inetAddresses
                    while (addresses.hasMoreElements()) {
                        val addr = addresses.nextElement()
                        if (!addr.isLoopbackAddress) {
                            if (addr is Inet4Address) {
                                return addr.hostAddress
                            }
                        }
                    }
                }
            } catch (ex: SocketException) {
                ex.printStackTrace()
            }
            return null
        }

        private fun getTimeZoneOffsetInMinutes(): Int {
            val mDate = Date()
            val mTimeZone = TimeZone.getDefault()
            // getOffset includes daylight saving at this instant; UTC+2 gives 7200000 ms / 1000 /
            // 60 = 120, and zones west of UTC give negative values.
            return mTimeZone.getOffset(mDate.time) / 1000 / 60
        }

        /**
         * Always "05", used as challengeWindowSize in the CReq.
         */
        private fun pickChallengeWindowSize(): String {
            //Range should be 01-05
            return "05"
        }
    }

    /**
     * Called by the polling service with each result. A null transaction and any status other than
     * the three handled ones are ignored, so polling goes on. finishActivity(1153) closes an
     * activity started from activity with request code 1153.
     */
    private val fetchTransactionStatusCallback = { transaction: Transaction? ->
        DrasaZoLog.d(LOG_TAG, "got polling service update: $transaction")
        transaction?.let { tx ->
            when (tx.status) {
                TransactionStatus.AUTHORIZED, TransactionStatus.COMPLETED -> {
                    handleSuccess(activity)
                    activity.finishActivity(1153)
                    stopPolling()
                }
                TransactionStatus.REFUSED -> {
                    handlePollingServiceFail()
                }
                else -> {
                    //NOP
                }
            }
        } ?: Unit
    }

    /**
     * Called when the service gives up polling; the transaction argument is ignored and the flow
     * fails as refused.
     */
    private val fetchTransactionTimeoutCallback = {
        _: Transaction? ->
        DrasaZoLog.d(LOG_TAG, "polling service timeout")
        handlePollingServiceFail()
    }

    /**
     * Time of the first status check after a fingerprint, used to bound the fingerprint rounds.
     */
    private var fingerprintStartTime: Long? = null

    /**
     * Polling is stopped before the callback runs, and a null error is accepted and logged as
     * "null error". RuntimeError instances log their full stack trace, while other errors use
     * printLogs.
     */
    private fun handleError(context: Context, error: Error?) {
        stopPolling()
        DrasaZoLog.e(LOG_TAG, "Transaction ${threedsFlowParams.transactionQueryParam.id} onError:")
        if (error is Error.RuntimeError) {
            DrasaZoLog.e(LOG_TAG, Log.getStackTraceString(error.throwable))
        } else {
            if (error == null) {
                DrasaZoLog.e(LOG_TAG, "null error")
            } else {
                error.printLogs(LOG_TAG, "")
            }
        }
        onFailure?.invoke(context, threedsFlowParams.transactionQueryParam, error)
    }

    /**
     * Stops polling before reporting, so the service can no longer deliver another result for this
     * flow.
     */
    private fun handleSuccess(context: Context) {
        stopPolling()
        DrasaZoLog.d(LOG_TAG, "Transaction ${threedsFlowParams.transactionQueryParam.id} AUTHORIZED")
        onTransactionSuccess?.invoke(context, threedsFlowParams.transactionQueryParam)
    }

    /**
     * Entry point, and also re-entered once per fingerprint round. A cancelled coroutine only
     * stops polling and returns without calling either callback.
     */
    suspend fun execute() {
        if (!coroutineContext.isActive) {
            stopPolling()
            return
        }

        val initialTransaction = fetchTransactionStatus(baseUrl, threedsFlowParams.transactionQueryParam.id, hooks.transactionQuery)
        initialTransaction?.let {
            routeTransactionFlow(it)
        } ?: run {
            handleError(activity, Error.RuntimeError.GenericError(Throwable("Can't fetch transaction")))
        }
    }

    /**
     * Terminal statuses end the flow here. PENDING either starts a challenge or sends a
     * fingerprint and then loops through execute(); any other status returns without a callback or
     * polling.
     */
    @VisibleForTesting
    suspend fun routeTransactionFlow(transaction: Transaction) {
        when (transaction.status) {
            TransactionStatus.AUTHORIZED, TransactionStatus.COMPLETED -> {
                handleSuccess(activity)
                return
            }
            TransactionStatus.REFUSED -> {
                handleError(activity, Error.RuntimeError.GenericError(Throwable("Transaction REFUSED")))
                return
            }
            TransactionStatus.PENDING -> {
                when {
                    // A fingerprint token takes precedence, so a transaction carrying both tokens
                    // is fingerprinted first and challenged only once the server drops the
                    // fingerprint token.
                    transaction.threeDS2FingerprintToken != null -> {
                        //perform fingerprint
                        DrasaZoLog.d(LOG_TAG, "fingerprint token: ${transaction.threeDS2FingerprintToken}")
                        DrasaZoLog.i(LOG_TAG, "invoking fingerprint")
                        sendDeviceFingerprint(transaction.threeDS2FingerprintToken, hooks.deviceInformationQuery, activity)
                    }
                    // Either token leads to a challenge; performChallenge() chooses 3DS2 or 3DS1.
                    transaction.threeDS2ChallengeToken != null || transaction.redirectUrl != null -> {
                        //perform challenge
                        DrasaZoLog.i(LOG_TAG, "invoking challenge")
                        performChallenge(transaction)
                        return
                    }
                    else -> {
                        //safety exit, nothing to do
                        handleError(
                            activity,
                            Error.RuntimeError.GenericError(Exception("Nothing to do, stopping 3ds2 flow"))
                        )
                        // Logged after onFailure has already run.
                        DrasaZoLog.d(LOG_TAG, "nothing to do: $transaction")
                        return
                    }
                }
            }
            else -> {
                // Statuses not listed above end this call silently, with no callback and no
                // polling.
                return
            }
        }

        //only transactions that were not refused and PENDING with fingerprint need further checks here
        val startTime = fingerprintStartTime ?: System.currentTimeMillis().also { fingerprintStartTime = it }
        // Cancellation of the coroutine surfaces here as CancellationException.
        delay(STATUS_QUERY_DELAY)
        // The start time is set once per instance, on the first fingerprint round. With 5000 ms
        // delays at most about 120 rounds fit in 600000 ms, fewer when fetches are slow.
        if (System.currentTimeMillis() - startTime >= STATUS_QUERY_TIMEOUT) {
            handleError(activity, Error.RuntimeError.GenericError(Throwable("Transaction status query timed out")))
            return
        }
        // The fetched transaction only proves the status can still be read. execute() fetches
        // again and routes that copy, so a transaction that stays PENDING with a fingerprint token
        // repeats the fingerprint every STATUS_QUERY_DELAY until STATUS_QUERY_TIMEOUT elapses.
        val fetchedTransaction = fetchTransactionStatus(baseUrl, threedsFlowParams.transactionQueryParam.id, hooks.transactionQuery)
        // Each round nests another execute() and routeTransactionFlow() call inside this one, and
        // they all return when the flow ends.
        fetchedTransaction?.let {
            execute()
        } ?: run {
            handleError(activity, Error.RuntimeError.GenericError(Throwable("Can't fetch transaction")))
        }
    }

    @VisibleForTesting
    suspend fun performChallenge(transaction: Transaction) {
        // An empty challenge token counts as absent, so the flow falls back to 3DS1 and relies on
        // redirectUrl.
        if(!transaction.threeDS2ChallengeToken.isNullOrEmpty()) {
            performThreeds2Challenge(transaction)
        } else {
            performThreeds1Challenge(transaction)
        }
    }

    @VisibleForTesting
    suspend fun performThreeds2Challenge(transaction: Transaction) {
        // A challenge hook receives (challengeToken, null) and replaces the built-in activity, but
        // polling below still starts either way.
        hooks.challenge?.run {
            this(transaction.threeDS2ChallengeToken, null)
        } ?: kotlin.run {
            //Optimistically, transaction.threeds2ChallengeToken can be NOT NULL and have a value
            val challengeTokenJsonData = Base64.decode(transaction.threeDS2ChallengeToken, 0)
            // A token that is not valid Base64 JSON for ChallengeToken throws out of this suspend
            // call before any UI starts.
            val challengeTokenObj = JsonParser.parse(challengeTokenJsonData, ChallengeToken::class.java)

            if (challengeTokenObj == null) {
                throw IllegalArgumentException("Invalid challenge token format")
            }

            val creqInfo = JsonObject().apply {
                addProperty("threeDSServerTransID", challengeTokenObj.threeDSServerTransID)
                addProperty("acsTransID", challengeTokenObj.acsTransID)
                addProperty("messageVersion", challengeTokenObj.messageVersion)
                // The CReq is assembled from the token fields plus the fixed window size and
                // message type, then Base64-encoded as the creq form value.
                addProperty("challengeWindowSize", pickChallengeWindowSize())
                addProperty("messageType", "CReq")
            }
            val creq64 = Base64.encodeToString(JsonParser.toJson(creqInfo).toByteArray(), Base64.NO_WRAP)
            // Opens the challenge activity with the iframe HTML that carries the creq value to
            // acsURL.
            ThreedsChallengeActivity.startWithHtml(
                activity,
                ThreedsIFrameBuilder.buildThreedsChallengeIFrame(
                        "creq",
                        creq64,
                        challengeTokenObj.acsURL
                )
            )
        }

        //give some time for the device redirect modal to be displayed properly
        delay(ACTIVITY_BINDING_DELAY)

        //start polling for transaction status updates
        transactionFetchService?.startPolling(
            baseUrl,
            transaction.id,
            fetchTransactionStatusCallback,
            fetchTransactionTimeoutCallback,
            hooks.transactionQuery
        )
    }

    @VisibleForTesting
    suspend fun performThreeds1Challenge(transaction: Transaction) {
        // A challenge hook receives (null, redirectUrl); without a hook the built-in activity
        // loads redirectUrl directly.
        hooks.challenge?.run {
            this(null, transaction.redirectUrl)
        } ?: kotlin.run {
            //optimistically, transaction.redirectUrl can be NOT NULL and have a VALUE
            ThreedsChallengeActivity.start(
                    activity,
                    transaction.redirectUrl!!
            )
        }

        //give some time for the device redirect modal to be displayed properly
        delay(ACTIVITY_BINDING_DELAY)

        //start polling for transaction status updates
        transactionFetchService?.startPolling(
            baseUrl,
            transaction.id,
            fetchTransactionStatusCallback,
            fetchTransactionTimeoutCallback,
            hooks.transactionQuery
        )
    }

    //handles error
    private fun handlePollingServiceFail() {
        // Closes the challenge activity launched with request code 1153, then reports failure
        // through handleError(), which stops polling again.
        activity.finishActivity(1153)
        stopPolling()
        handleError(activity, Error.RuntimeError.GenericError(Throwable("Transaction REFUSED")))
    }

    /**
     * Both callbacks default to null and all hooks default to null. That means an HTTP status
     * fetch, the built-in iframe and activity, and silent outcomes unless callbacks are set.
     */
    class Builder(private val baseUrl: BaseUri, private val activity: Activity, private val params: ThreedsFlowParams) {
        private var onFailure: ((Context, TransactionQueryParam, Error?) -> Unit)? = null
        private var onTransactionSuccess: ((Context, TransactionQueryParam) -> Unit)? = null
        private var hooks = ThreedsFlowHooks(null, null, null)

        fun onTransactionSuccess(callback: (Context, TransactionQueryParam) -> Unit) = apply { onTransactionSuccess = callback }
        fun onFailure(onFailure: (Context, TransactionQueryParam, Error?) -> Unit) = apply { this.onFailure = onFailure }
        fun withHooks(threedsFlowHooks: ThreedsFlowHooks) = apply { hooks = threedsFlowHooks }

        fun build(): ThreedsFlow = ThreedsFlow(
            activity,
            onTransactionSuccess,
            onFailure,
            baseUrl,
            params,
            hooks
        )
    }

    /**
     * transactionQueryParam identifies the transaction in every fetch, log line and callback.
     */
    data class ThreedsFlowParams(val transactionQueryParam: TransactionQueryParam, val deviceInformation: String)

    /**
     * transactionQuery(id) replaces the HTTP status fetch, and deviceInformationQuery(token,
     * context) observes fingerprint tokens. challenge(challengeToken, redirectUrl) replaces the
     * built-in challenge activity, with exactly one of the two arguments non-null.
     */
    data class ThreedsFlowHooks(val transactionQuery: ((String) -> Transaction?)?, val deviceInformationQuery: ((String, Context) -> Unit)?, val challenge: ((String?,String?)->Unit)?)
}
