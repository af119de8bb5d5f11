package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The start screen's part of the station data machine's states: the loaded station fills the screen, an error is
 * handed to the screen.
 */
internal fun stationDataStateCollector(viewModel: PaymentStartViewModel) = FlowCollector<FuelingState> { state ->
    when (state) {
        is FuelingState.Station.Loaded -> viewModel.handleStationData(state.stationDetails)
        is FuelingState.Error -> viewModel.handleError.sendEvent(state)
        else -> {}
    }
}

/**
 * The start screen's part of the pre-commit machine's states: processing while the pre-payment runs, an error ends
 * it and is handed to the screen.
 */
internal fun preCommitStateCollector(viewModel: PaymentStartViewModel) = FlowCollector<FuelingState> { state ->
    when (state) {
        is FuelingState.ProcessingPrePayment -> viewModel.showProcessing(true)
        is FuelingState.Error -> {
            viewModel.showProcessing(false)
            viewModel.handleError.sendEvent(state)
        }
        else -> {}
    }
}

/**
 * The start screen's part of the post-commit machine's states: processing while the pump is confirmed, an error ends
 * it and is handed to the screen.
 */
internal fun postCommitStateCollector(viewModel: PaymentStartViewModel) = FlowCollector<FuelingState> { state ->
    when (state) {
        is FuelingState.PostCommit.ProcessingPumpConfirmation -> viewModel.showProcessing(true)
        is FuelingState.Error -> {
            viewModel.showProcessing(false)
            viewModel.handleError.sendEvent(state)
        }
        else -> {}
    }
}
