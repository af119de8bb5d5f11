package com.ixtatia.mbappfamily.stageselector.interactor

import kotlinx.coroutines.flow.StateFlow
import mercedesbenz.data.common.configuration.EndpointSelection

/** The selected endpoint, followed as a flow. */
interface SelectedStageInteractor {
    val selectedEndpointFlow: StateFlow<EndpointSelection>
}
