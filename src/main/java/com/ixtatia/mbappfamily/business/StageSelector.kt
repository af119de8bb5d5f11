package com.ixtatia.mbappfamily.business

import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.EndpointSelection
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

/** The backend region and stage the family works against, and who is told when they change. */
interface StageSelector {
    fun getCurrentRegion(): Region
    fun getCurrentStage(): Stage
    fun getCurrentEndpointSelection(): EndpointSelection
    fun selectStage(region: Region, stage: Stage)
    fun selectForUrl(url: String): Endpoint?
    fun registerStageSelectionObserver(observer: Observer)

    fun interface Observer {
        fun onNewEndpointSelected(endpointSelection: EndpointSelection)
    }
}
