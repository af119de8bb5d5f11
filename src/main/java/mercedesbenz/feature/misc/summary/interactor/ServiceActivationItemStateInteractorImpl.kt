/*
 * Works out the service activation summary state in two steps. First the per-item states are
 * collapsed into one state. Then a fully completed result stays COMPLETED only if the car given by
 * finOrVin has at least one active or activating service, which is loaded through the car kit.
 */
package mercedesbenz.feature.misc.summary.interactor

import com.ixtatia.mbmobilesdk.kit.MBCarKit

import mercedesbenz.feature.common.utils.extensions.isActiveOrActivating
import mercedesbenz.feature.misc.summary.model.SummaryItemState

class ServiceActivationItemStateInteractorImpl(private val finOrVin: String?,
                                               private val carKit: MBCarKit) : ServiceActivationItemStateInteractor {

    override suspend fun calculateServiceActivationState(aggregatedFrsState: List<SummaryItemState>): SummaryItemState {
        val countAreSet = aggregatedFrsState.count { it == SummaryItemState.COMPLETED }
        // For example, [COMPLETED, DEFAULT] has a count of 1 and a size of 2, so the result is
        // PARTIAL. An empty list matches the 0 branch first and gives DEFAULT, not COMPLETED.
        val frsState = when(countAreSet) {
            0 -> SummaryItemState.DEFAULT
            aggregatedFrsState.size -> SummaryItemState.COMPLETED
            else -> SummaryItemState.PARTIAL
        }
        return calculateOverallState(frsState)
    }

    private suspend fun calculateOverallState(frsState: SummaryItemState): SummaryItemState {
        return when (frsState) {
            // Completed items without any active service are downgraded to PARTIAL. Every other
            // state passes through unchanged.
            SummaryItemState.COMPLETED -> {
                if (isAnyServiceActive()) {
                    SummaryItemState.COMPLETED
                } else {
                    SummaryItemState.PARTIAL
                }
            }
            SummaryItemState.PARTIAL -> SummaryItemState.PARTIAL
            SummaryItemState.DEFAULT -> SummaryItemState.DEFAULT
            SummaryItemState.LOCKED -> SummaryItemState.LOCKED
            SummaryItemState.EMPTY -> SummaryItemState.EMPTY
        }
    }

    /**
     * Returns false when finOrVin is null or when no service groups are loaded for it.
     */
    private suspend fun isAnyServiceActive(): Boolean {
        return finOrVin?.let {
            carKit.loadServiceGroupsForVinAwait(it)?.run {
                this.flatMap {it.services}.any {service -> service.isActiveOrActivating()}
            } ?: false
        } ?: false
    }
}
