package com.ixtatia.payment.berthapaysdk.fuelling.effect

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelAndPayRepository
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext

/** Cancels a pre-commit flow's transaction (the backend releases the pre-authorised amount). */
internal class CancellationPollingEffect(private val repository: FuelAndPayRepository) {

    suspend fun execute(fuelingContext: FuelingContext): FuelingAction =
        B2BCancelEffect(repository).execute(fuelingContext.transaction)
}
