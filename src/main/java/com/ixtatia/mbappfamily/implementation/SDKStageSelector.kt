/*
 * Keeps the selected backend region and stage in the endPoint setting of MBAppFamilySettings and
 * reads them back from it. Both selectStage and selectForUrl write a new Endpoint first and then
 * notify the single registered observer, which gets a selection read fresh from the setting, so
 * the write must come before the notification.
 */
package com.ixtatia.mbappfamily.implementation

import com.ixtatia.mbappfamily.business.StageSelector
import com.ixtatia.mbappfamily.preferences.mbmobilesdk.MBAppFamilySettings
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.EndpointSelection
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.data.common.configuration.isCorrectRegionFor
import mercedesbenz.data.common.configuration.isCorrectStageFor

internal class SDKStageSelector(
    private val sdkSettings: MBAppFamilySettings
) : StageSelector {

    private var stageSelectionObserver: StageSelector.Observer? = null

    override fun getCurrentRegion(): Region = sdkSettings.endPoint.get().region

    override fun getCurrentStage(): Stage = sdkSettings.endPoint.get().stage

    override fun getCurrentEndpointSelection(): EndpointSelection {
        // Reads the setting once so that region and stage come from the same stored Endpoint.
        val endpoint = sdkSettings.endPoint.get()
        return EndpointSelection(endpoint.region, endpoint.stage)
    }

    override fun selectStage(region: Region, stage: Stage) {
        sdkSettings.endPoint.set(Endpoint(region, stage))
        informObservers()
    }

    override fun selectForUrl(url: String): Endpoint? {
        // If several entries match the URL, the first in declaration order wins.
        val matchingRegion = Region.entries.firstOrNull { region -> region.isCorrectRegionFor(url) }
        val matchingStage = Stage.entries.firstOrNull { stage -> stage.isCorrectStageFor(url) }

        return ifNotNull(matchingRegion, matchingStage) { region, stage ->
            val endpoint = Endpoint(region, stage)
            sdkSettings.endPoint.set(endpoint)
            informObservers()
            endpoint
        }
    }

    override fun registerStageSelectionObserver(observer: StageSelector.Observer) {
        // Only one observer is kept: a later registration replaces the earlier one, and changes
        // made before any registration notify nobody.
        this.stageSelectionObserver = observer
    }

    private fun informObservers() {
        stageSelectionObserver?.onNewEndpointSelected(getCurrentEndpointSelection())
    }
}
