package com.ixtatia.payment.berthapaysdk.fuelling.statemachine

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.effecthandler.EffectHandler
import com.ixtatia.payment.berthapaysdk.fuelling.transition.FuelingTransition

/**
 * The station part of fuel and pay: opens the fueling session for the station (its token), then loads the station's
 * pumps and prices ([FuelingState.Station.Loaded]). A new payment asset renews the session token only.
 */
internal class StationDataStateMachine(effectHandler: EffectHandler) : SimpleStateMachine(effectHandler) {

    override fun processAction(action: FuelingAction): FuelingTransition = when (action) {
        is FuelingAction.Station.Init ->
            updateState(FuelingState.ProcessingStationData, FuelingEffect.RetrieveFuelingToken(action.params, action))

        is FuelingAction.Station.UpdateFuelingSessionToken ->
            applyEffect(
                FuelingEffect.RetrieveFuelingToken(action.fuelingTokenParams.copy(stationDataAvailable = true), action)
            )

        is FuelingAction.Station.RetrieveStationDataInternal ->
            applyEffect(FuelingEffect.RetrieveStationData(action.id, action))

        is FuelingAction.Station.StationDataInternal -> updateState(FuelingState.Station.Loaded(action.data))

        is FuelingAction.ErrorInternalAction -> errorTransitionFromErrorType(action)
        is FuelingAction.Retry -> processAction(action.actionToRetry)
        is FuelingAction.Reset -> updateState(FuelingState.Idle, FuelingEffect.Reset)
        else -> doNothing()
    }

    override suspend fun beforeAction(action: FuelingAction) = Unit
}
