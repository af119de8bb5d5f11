package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.model.FuelingSummary

/**
 * Being sealed, every state is declared in this file, so a when over FuelingState can be
 * exhaustive without an else branch, and adding a state forces every such when to handle it.
 * Payload-free states are objects and compare by identity, while states with data are data classes
 * and compare by value; because StateFlow skips a value equal to the current one, setting an
 * identical data class twice does not notify collectors again. ProcessingPrePayment,
 * WaitingForPumping and ProcessingPayment carry the same pump, amount and station, so those values
 * can pass unchanged from one step to the next. All failures sit under Error, so one check against
 * Error covers them all. Of these, only NoInternetConnection and CancellationFailed implement
 * RetryableState. Every message field is nullable, so readers must handle a missing message.
 */
sealed class FuelingState {

    /**
     * This is the initial state.
     */
    object Idle : FuelingState()

    /**
     * In this state we are trying to read the station data.
     * If the station data is available the next state will be
     * [StationDataAvailable], if something went wrong it will
     * be [Error.RetrievingStation].
     */
    object LoadingStationData : FuelingState()

    /**
     * The [station] data is present and it is possible to pay
     * for fuel. Before payment the user should select
     * the amount to be paid at the pump.
     */
    data class StationDataAvailable(
            val station: FillingStationDetails
    ) : FuelingState()


    /**
     * The pre payment is being processed for the [amount]
     * to be paid on the [pump] at the [station].
     */
    data class ProcessingPrePayment(
            val pump: FillingStationPump,
            val amount: Int,
            val station: FillingStationDetails
    ) : FuelingState()


    /**
     * [WaitingForPumping] represents the time after the pre-payment
     * was a success and before the user starts pumping.
     */
    data class WaitingForPumping(
            val pump: FillingStationPump,
            val amount: Int,
            val station: FillingStationDetails
    ) : FuelingState()

    /**
     * [ProcessingPayment] indicates that the Backend is processing
     * the payment. The user should wait until the process is finished.
     */
    data class ProcessingPayment(
            val pump: FillingStationPump,
            val amount: Int,
            val station: FillingStationDetails
    ) : FuelingState()

    /**
     * State indicates that the payment cancellation is being processed.
     */
    object ProcessingCancellation : FuelingState()

    /**
     * State indicating that the payment cancellation was successful.
     */
    object CancellationSuccessful : FuelingState()

    /**
     * User is not allowed to perform cancellation.
     */
    object CancellationBlocked: FuelingState()

    /**
     * [FuelingFinished] is the state of successful end of the
     * fueling process, carrying the fueling [summary].
     */
    data class FuelingFinished(val summary: FuelingSummary) : FuelingState()

    /**
     * General state of process failure and the description of it.
     */
    sealed class Error : FuelingState() {
        /**
         * An Error has occurred while getting a sessionToken in order to execute API calls.
         *
         * [message] might contain additional info regarding the error state.
         */
        data class RetrieveSessionToken(val message: String?) : Error()

        // User has lost Internet connection
        object NoInternetConnection : Error(), RetryableState

        /**
         * An unexpected error has occurred.
         * [message] might contain additional info regarding the error state.
         */
        data class UnexpectedError(val message: String?) : Error()

        /**
         * While starting the transaction the request has failed.
         * [message] might contain additional info regarding the error state.
         */
        data class StartingTransaction(val message: String?) : Error()

        /**
         * The transaction state has been polled and indicates
         * that something went wrong.
         */
        data class UnexpectedTransactionState(val message: String?) : Error()

        /**
         * The three D secure authentication has failed.
         */
        object ThreeDSFail : Error()

        /**
         * After multiple tries of polling the transaction
         * status it was still not complete.
         */
        object PollingTimeout : Error()

        /**
         * The status of the transaction provided by the backend indicates that the
         * transaction has failed.
         */
        object PollingPaymentFailure : Error()

        /**
         * While polling the transaction state something has failed.
         */
        data class PollingUnexpectedFailure(val message: String?) : Error()

        /**
         * While processing it was not possible to get the transaction_id
         * and then it was not possible to poll the transaction.
         */
        object NoTransactionId : Error()

        /**
         * While retrieving the data of the station something has failed.
         */
        data class RetrievingStation(val message: String?) : Error()


        /**
         * Station considered too far from user current location.
         */
        object StationTooFar : Error()

        /**
         * The amount paid exceeded the amount pre-authorized.
         */
        object PreAuthExceeded : Error()

        /**
         * Could not successfully cancel the payment intention.
         */
        object CancellationFailed : Error(), RetryableState
    }

}
