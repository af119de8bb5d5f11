/*
 * Shows or hides the profile's other-apps entry by loading the family apps for the selected
 * vehicle and counting them.
 */
package com.ixtatia.mbappfamily.menu

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult

import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.profile.configuration.ProfileEntryItemsManager

/**
 * Toggles the Other Apps option depending on the availability and the loaded family apps
 */
internal class OtherAppsToggle(
    private val viewModel: MBAppFamilyViewModel,
    private val available: Boolean
) {
    /**
     * Toggles the Other Apps entry
     */
    suspend fun toggle() {
        val selectedVin = viewModel.vehicleSelectionInteractor.selectedVehicleId.value
        // A load error is logged and turns into a null count instead of propagating.
        val appsCount = when (val result = viewModel.familyAppsInteractor.loadApps(selectedVin, true)) {
            is AsyncResult.Error -> {
                MBLoggerKit.re("Failed to load other apps", result.error)
                null
            }
            is AsyncResult.Success -> {
                result.value.size
            }
        }
        // The entry is shown only when available is true and at least one app loaded. For example,
        // being available with 0 apps, or with a failed load, hides it.
        ProfileEntryItemsManager.toggleCustomEntry(available && appsCount != null && appsCount > 0, "TAG_OTHER_APPS")
    }
}
