/*
 * Turns changes in seven independent app and vehicle data sources into one refresh signal that
 * carries no data. Consumers of updateTriggers learn only that something changed, and must re-read
 * whatever state they display.
 */
package com.ixtatia.mycar.screen.vehicle.widget

import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlightsRepository
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationInfoService
import com.ixtatia.ris.enterprise.RcpFeatureManager
import com.ixtatia.ris.enterprise.mymap.data.remote.CarPositionManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.featuretoggle.FeatureToggleManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The constructor parameters are used only to build updateTriggers and are not stored. Because
 * combine waits for a first value from every source, nothing is emitted until all seven flows have
 * emitted at least once. A source that never emits therefore holds back every trigger.
 */
class WidgetUpdateManagerImpl(
    featureToggleManager: FeatureToggleManager,
    carCommandProcessor: CarCommandProcessor,
    carPositionManager: CarPositionManager,
    rcpFeatureManager: RcpFeatureManager,
    bottomNavigationInfoService: BottomNavigationInfoService,
    valetProtectRepository: ValetProtectRepository,
    featureHighlightsRepository: FeatureHighlightsRepository
) : WidgetUpdateManager {

    // Emits Unit whenever any of the source flows emits
    override val updateTriggers: Flow<Unit> = combine(
        featureToggleManager.featureToggleFlow,
        carCommandProcessor.globalCommandRequestStates,
        carPositionManager.carPositionFlow,
        rcpFeatureManager.featuresAvailableFlow,
        bottomNavigationInfoService.bottomNavigationInfoFlow,
        valetProtectRepository.valetProtectItemFlow,
        featureHighlightsRepository.featureHighlightFlow
    ) { Unit }
}
