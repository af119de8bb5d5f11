package com.ixtatia.payment.berthapaysdk.fuelling

import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingTokenParams
import com.ixtatia.payment.berthapaysdk.payment.ThreeDSExecutor

/**
 * The side effects a transition asks for; the effect handler runs each and hands back the next action.
 */
sealed class FuelingEffect {
    data object None : FuelingEffect()

    /** Fetch a fueling session token for the station (then its data, unless they are there). */
    data class RetrieveFuelingToken(val params: FuelingTokenParams, val actionToRetry: FuelingAction?) : FuelingEffect()

    /** Fetch the station's data. */
    data class RetrieveStationData(val id: String, val actionToRetry: FuelingAction?) : FuelingEffect()

    /** Create the transaction of the flow (or ask for the payment of an active one). */
    data class StartTransaction(val fuelingContext: FuelingContext, val executor: ThreeDSExecutor) : FuelingEffect()

    /** Poll the transaction's status while the flow is in [newState]. */
    data class PollPaymentStatus(val fuelingContext: FuelingContext, val newState: FuelingState) : FuelingEffect()

    /** Forget the session: token and running work. */
    data object Reset : FuelingEffect()

    /** Cancel the flow's transaction as its flow type allows, from [currentState]. */
    data class Cancel(val fuelingContext: FuelingContext, val currentState: FuelingState) : FuelingEffect()
}
