/*
 * Derives the service activation item's summary state from the aggregated FRS item states.
 */
package mercedesbenz.feature.misc.summary.interactor

import mercedesbenz.feature.misc.summary.model.SummaryItemState

interface ServiceActivationItemStateInteractor {
    suspend fun calculateServiceActivationState(aggregatedFrsState: List<SummaryItemState>): SummaryItemState
}
