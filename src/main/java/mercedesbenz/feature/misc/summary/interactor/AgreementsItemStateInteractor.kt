/*
 * Suspends until the agreements item's summary state is known.
 */
package mercedesbenz.feature.misc.summary.interactor

import mercedesbenz.feature.misc.summary.model.SummaryItemState

interface AgreementsItemStateInteractor {
    suspend fun loadAgreementsItemState(): SummaryItemState
}
