/*
 * States of the consumption diagram. Of these, ConsumptionDiagramMapper returns only
 * ConsumptionDataLoaded, with one or two entries, or Error.
 */
package com.ixtatia.mycar.leafpage.tripdata.domain

sealed class ConsumptionDiagramViewState {
    data object Loading : ConsumptionDiagramViewState()
    data class ConsumptionDataLoaded(
        val consumptions: List<ConsumptionData>
    ) : ConsumptionDiagramViewState()

    data class Error(val errorType: ErrorType) : ConsumptionDiagramViewState()
    data object Hidden : ConsumptionDiagramViewState()
}
