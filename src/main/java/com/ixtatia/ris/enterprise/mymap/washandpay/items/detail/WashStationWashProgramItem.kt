/*
 * Holds the wash program list state for a recycler item and renders it through Compose. The state
 * starts from the service's view of the constructor's station point. It is then replaced, not
 * mutated, by passing the current value to the service's update methods. CreateContent collects
 * the flow and redraws on each replacement. Offer clicks go straight to the String callback.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.items.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.WashStationWashProgramContent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.ComposableRecyclerItem

import kotlinx.coroutines.flow.MutableStateFlow

class WashStationWashProgramItem(
    washStationPoint: WashStationPoint,
    private val washStationWashProgramService: WashStationWashProgramService,
    val onOfferClicked: (String) -> Unit
) : ComposableRecyclerItem() {

    /**
     * Computed once at construction, since the constructor's station point is not stored as a
     * property.
     */
    val viewState = MutableStateFlow(
        value = washStationWashProgramService.getViewState(washStationPoint)
    )

    @Composable
    override fun CreateContent() {
        WashStationWashProgramContent(
            viewState = viewState.collectAsState().value,
            onOfferClicked = onOfferClicked
        )
    }

    fun updateProgramsDetail(washStationDetailPoint: WashStationPoint) {
        // The service gets the current state and returns a whole new one, which triggers
        // recomposition.
        viewState.value = washStationWashProgramService.updatePrograms(
            viewState.value,
            washStationDetailPoint
        )
    }

    /**
     * A null id is handed to the service unchanged.
     */
    fun updatedSelectedOfferId(selectedOfferId: String?) {
        viewState.value = washStationWashProgramService.updateSelectedId(
            viewState.value,
            selectedOfferId
        )
    }
}
