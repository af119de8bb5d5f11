/*
 * Declares a closed set of effect values: each is either a stateless singleton or a data class
 * carrying one input, such as init parameters, a station UUID or a ThreeDSExecutor.
 */
package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.fueling.model.InitParams
import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSExecutor
import java.util.UUID

/**
 * Because the class is sealed, a when over it can be exhaustive without an else branch, so every
 * such when must handle any new subtype.
 */
internal sealed class FuelingEffect {
    object None : FuelingEffect()

    data class RetrieveFuelingToken(val params: InitParams) : FuelingEffect()

    data class RetrieveStationData(val id: UUID) : FuelingEffect()

    data class StartTransaction(val executor: ThreeDSExecutor) : FuelingEffect()

    object PollPaymentStatus : FuelingEffect()

    object Retry : FuelingEffect()

    object Reset : FuelingEffect()

    object Cancel : FuelingEffect()

    object CancellingBlockedDismissed : FuelingEffect()
}
