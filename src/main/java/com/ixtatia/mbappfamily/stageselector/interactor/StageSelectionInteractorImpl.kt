package com.ixtatia.mbappfamily.stageselector.interactor

import com.ixtatia.mbappfamily.business.StageSelector
import mercedesbenz.data.common.configuration.EndpointSelection
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

/** Reads and stores the selection through the family's [StageSelector], which tells its observer. */
class StageSelectionInteractorImpl(private val stageSelector: StageSelector) : StageSelectionInteractor {

    override fun currentSelection(): EndpointSelection = stageSelector.getCurrentEndpointSelection()

    override fun selectStage(region: Region, stage: Stage) = stageSelector.selectStage(region, stage)
}
