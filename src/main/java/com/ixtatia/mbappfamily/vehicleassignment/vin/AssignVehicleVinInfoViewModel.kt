/*
 * Drives the VIN info screen: it hands the VIN choice to the coordinator and loads an image URL
 * that matches the current theme. loadFinImageUrl takes the first user that has data and derives
 * that user's locale. It then fetches the user config for that locale and picks the dark or light
 * URL. The view gets the URL through finImageLoadedEvent, and every failed step sends
 * finImageFailedEvent instead. progressVisible is set to true at the start and back to false once
 * the coroutine finishes, whatever the outcome.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserConfigRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.userLocale
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.utils.extensions.re

internal class AssignVehicleVinInfoViewModel(
    private val userDataInteractor: UserDataInteractor,
    private val userConfigRepository: UserConfigRepository,
    private val assignVehicleVinInfoCoordinator: AssignVehicleVinInfoCoordinator
) : ViewModel() {

    val finImageLoadedEvent = MutableLiveEvent<String>()
    val finImageFailedEvent = MutableLiveUnitEvent()
    val progressVisible = MutableLiveData(false)

    fun onVinClicked() {
        assignVehicleVinInfoCoordinator.onVinAssignmentSelected()
    }

    fun loadFinImageUrl(darkModeEnabled: Boolean) {
        // invokeOnCompletion on this job hides the progress indicator after every exit, including
        // the early returns, failures and cancellation when the ViewModel is cleared.
        this.viewModelScope.launch {
            progressVisible.postValue(true)
            // Results without data are skipped and the first one with data is taken. If the flow
            // ends before any result has data, user is null and the load fails.
            val user = userDataInteractor.getUser()
                .mapNotNull { r -> r.getData() }
                .firstOrNull()
            if (user == null) {
                finImageFailedEvent.sendEvent()
                return@launch
            }
            val locale = user.userLocale()
            if (locale == null) {
                finImageFailedEvent.sendEvent()
                return@launch
            }
            val result = userConfigRepository.fetchUserConfig(locale.format())
                .onSuccess { config ->
                    val finImageUrl = if (darkModeEnabled) {
                        config.finImagesDarkUrl
                    } else {
                        config.finImagesLightUrl
                    }
                    // A config that lacks a URL for the requested theme counts as a failure. For
                    // example, with darkModeEnabled true and a null finImagesDarkUrl, only
                    // finImageFailedEvent is sent.
                    finImageUrl?.let {
                        finImageLoadedEvent.sendEvent(it)
                    } ?: finImageFailedEvent.sendEvent()
                }
                .onFailure {
                    // The error is logged before the view is told, so the cause is kept even
                    // though the view only gets a unit event.
                    MBLoggerKit.re("Fetching UserConfig failed.", it)
                    finImageFailedEvent.sendEvent()
                }
            if (result == null) {
                finImageFailedEvent.sendEvent()
                return@launch
            }
        }.invokeOnCompletion { progressVisible.postValue(false) }
    }
}
