/*
 * The flow starts with the selector's current endpoint, and the object then registers itself as an
 * observer so that later selections replace the value. Collectors of the StateFlow get the latest
 * selection at once.
 */
package com.ixtatia.mbappfamily.stageselector.interactor

import com.ixtatia.mbappfamily.business.StageSelector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mercedesbenz.data.common.configuration.EndpointSelection

/** Registers itself as the selector's observer and keeps the latest selection in a flow. */
class SelectedStageInteractorImpl(stageSelector: StageSelector) : SelectedStageInteractor, StageSelector.Observer {

    /**
     * Property initializers and init run in declaration order, so this flow exists before the
     * observer is registered.
     */
    private val selection = MutableStateFlow(stageSelector.getCurrentEndpointSelection())

    override val selectedEndpointFlow: StateFlow<EndpointSelection> = selection

    init {
        stageSelector.registerStageSelectionObserver(this)
    }

    override fun onNewEndpointSelected(endpointSelection: EndpointSelection) {
        selection.value = endpointSelection
    }
}
