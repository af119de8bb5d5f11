package com.ixtatia.mbappfamily.stageselector.interactor

import mercedesbenz.data.common.configuration.EndpointSelection
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

/** The stage selector's access to the selected region and stage. */
interface StageSelectionInteractor {
    fun currentSelection(): EndpointSelection
    fun selectStage(region: Region, stage: Stage)
}
