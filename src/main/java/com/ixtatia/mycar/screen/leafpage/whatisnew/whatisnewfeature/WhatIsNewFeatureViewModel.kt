/*
 * Drives a "what's new" feature dialog. updateConfig records the feature as seen and publishes its
 * bullet-point content. onGoToActionClicked turns the call-to-action into navigation commands,
 * tracking events, or a service overview or activation state. Both methods take the same config.
 * Bullet clicks and button actions go out through the inherited commandQueue, while screen content
 * goes out through viewState. Targets that need a map start point read geoCoordinate at click
 * time.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.DigitalKeyHandoverSharedPrefsRepository
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.WhatIsNewFeatureType
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.WhatIsNewRepository
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature.items.WhatIsNewBulletPointItem
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OverSizedNavigationApi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewGuard360Event
import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewGuard360LinkNames
import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewWashAndPayEvent
import kotlinx.coroutines.launch

class WhatIsNewFeatureViewModel(
    myCarProvider: MyCarProvider,
    private val digitalKeyHandoverSharedPrefsRepository: DigitalKeyHandoverSharedPrefsRepository,
    private val whatIsNewRepository: WhatIsNewRepository,
    private val locationProvider: LocationProvider,
    private val vehicleDataProvider: VehicleDataProvider,
    private val overSizedRepository: OverSizedNavigationApi,
    private val serviceIdChecker: ServiceIdChecker
) : BaseNbsDialogViewModel(myCarProvider) {

    companion object {
        const val FUELING_STATION_SEARCH_ZOOM_LEVEL = 13.0
        const val WASHING_STATION_SEARCH_ZOOM_LEVEL = 13.0
    }

    /**
     * Marks the feature as visualized on every call, before replacing the view state with the
     * config's title, description, header picture and mapped bullet points.
     */
    fun updateConfig(config: WhatIsNewFeatureConfig) {
        whatIsNewRepository.setWhatIsNewAsVisualized(config.feature)

        mutableViewState.value = WhatIsNewFeatureViewState.ShowBulletPoints(
            titleRes = config.titleRes,
            descriptionRes = config.descriptionRes,
            picture = config.headerPicture,
            bulletPoints = config.bulletPoints
                .mapIndexed { index, bulletPointRes -> Pair(bulletPointRes, index < (config.bulletPoints.size - 1)) }
                .map {
                    // Only GUARD_360 bullets marked clickable get a handler that sends the tapped
                    // highlight type's command. Every other bullet, including clickable ones of
                    // other features, is built as not clickable.
                    when {
                        config.feature == WhatIsNewFeatureType.GUARD_360 && it.first.isClickable ->
                            WhatIsNewBulletPointItem.WhatIsNewBulletPointClickableItem(
                                it.first,
                                it.second
                            ) { highlightType ->
                                highlightType.sendCommand(commandQueue)
                            }
                        else ->
                            WhatIsNewBulletPointItem.WhatIsNewBulletPointNotClickableItem(
                                it.first,
                                it.second
                            )
                    }
                }
        )
    }

    /**
     * Does nothing when the config has no button action. Otherwise one activation check decides
     * between the per-feature action and switching the view state to a service overview or the
     * activation screen. In both cases the feature's detail tracking, if present, records the
     * outcome.
     */
    fun onGoToActionClicked(config: WhatIsNewFeatureConfig) {
        config.buttonAction?.let { action ->
            val isServiceActivated = serviceIdChecker.isServiceActivated(*action.relatedServiceIds.toIntArray())
            if (isServiceActivated) {
                when (config.feature) {
                    WhatIsNewFeatureType.FUEL_PRICE_COMPARISON ->
                        commandQueue.send(Command.Navigation.HomeTab.OpenFuelingStationSearch(geoCoordinate, FUELING_STATION_SEARCH_ZOOM_LEVEL))
                    WhatIsNewFeatureType.MY_CHARGING_STATION ->
                        commandQueue.send(Command.Navigation.HomeTab.OpenMapSettings)
                    WhatIsNewFeatureType.ON_STREET_PAYMENT ->
                        commandQueue.send(Command.Navigation.HomeTab.OpenParkingOnBoarding(OnBoardingTypes.ONSTREET_PAYMENT, true))
                    WhatIsNewFeatureType.PARKING_RESERVATION ->
                        commandQueue.send(Command.Navigation.HomeTab.OpenParkingOnBoarding(OnBoardingTypes.OFFSTREET_RESERVATION, true))
                    WhatIsNewFeatureType.DIGITAL_KEY_HANDOVER -> commandQueue.send(
                        if (digitalKeyHandoverSharedPrefsRepository.shouldSkipOnboarding()) {
                            Command.Navigation.LeafPage.DigitalKeyHandover()
                        } else {
                            Command.Navigation.LeafPage.DigitalKeyHandoverOnboarding()
                        }
                    )
                    WhatIsNewFeatureType.OVN_HIGHLIGHT -> openOvnTrailerParameters()
                    // With the service active, GUARD_360 only tracks the click and sends no
                    // navigation command.
                    WhatIsNewFeatureType.GUARD_360 -> WhatIsNewGuard360Event
                        .Guard360HighlightClicked(WhatIsNewGuard360LinkNames.ACTIVATE_SECURITY_SERVICE)
                        .trackEvent()
                    // Tracks the call-to-action before opening the wash station search.
                    WhatIsNewFeatureType.WASH_AND_PAY -> {
                        WhatIsNewWashAndPayEvent.WashAndPayCallToActionClicked(true).trackEvent()
                        commandQueue.send(Command.Navigation.HomeTab.OpenWashStationSearch(geoCoordinate, WASHING_STATION_SEARCH_ZOOM_LEVEL))
                    }
                }
            } else {
                // Features with their own service open that service's overview by its id
                mutableViewState.value = when (config.feature) {
                    WhatIsNewFeatureType.GUARD_360 -> WhatIsNewFeatureViewState.OpenServiceOverview(723)
                    WhatIsNewFeatureType.WASH_AND_PAY -> WhatIsNewFeatureViewState.OpenServiceOverview(932)
                    else -> WhatIsNewFeatureViewState.OpenServiceActivation
                }
            }

            // Runs after either branch, with the same activation flag that chose it.
            config.feature.detailTracking?.trackCallToActionButtonClicked(isServiceActivated)
        }
    }

    /**
     * Recomputed on each read: the device position when valid, else the vehicle position, else
     * null, which is passed unchanged to the station search commands.
     */
    private val geoCoordinate: GeoCoordinate?
        get() = locationProvider.getPositionIfValid() ?: vehicleDataProvider.positionIfValid

    private fun openOvnTrailerParameters() {
        // Runs in viewModelScope, so the lookup is cancelled and no command is sent once the view
        // model is cleared.
        viewModelScope.launch {
            // A failed lookup yields null settings; the trailer parameters screen still opens,
            // just without preset values.
            val settings = when (val result = overSizedRepository.getOverSizedSettings(vehicleDataProvider.finOrVin.value)) {
                is MBResult.Success -> result.data
                is MBResult.Error -> null
            }
            commandQueue.send(Command.Navigation.HomeTab.OvnTrailerParameters(settings))
        }
    }

    /**
     * Written by updateConfig and by the inactive-service branch; exposed read-only through
     * viewState.
     */
    private val mutableViewState = MutableLiveData<WhatIsNewFeatureViewState>()

    val viewState: LiveData<WhatIsNewFeatureViewState>
        get() = mutableViewState
}
