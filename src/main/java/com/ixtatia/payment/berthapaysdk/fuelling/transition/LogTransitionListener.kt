package com.ixtatia.payment.berthapaysdk.fuelling.transition

import com.ixtatia.payment.berthapaysdk.config.FuelConfigProvider
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.logger.Logger

/** Logs each action and its transition, with the environment the flow runs in. */
internal class LogTransitionListener(
    private val fuelConfigProvider: FuelConfigProvider
) : TransitionListener {

    override suspend fun onTransition(action: FuelingAction, transition: FuelingTransition) {
        Logger.i("[${fuelConfigProvider.environment}] $action -> $transition")
    }
}
