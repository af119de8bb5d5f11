/*
 * Backs the vehicle display style dialog: it fetches the display style settings through
 * myCarProvider and edits the base class's currentSettings in place. It shows a drawable for the
 * chosen style and sends both edited fields as one patch on save.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle

import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DisplayStyleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DisplayAndStyleSettingPatch
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

/**
 * View Model for the VehicleDisplayStyle
 *
 * @property  myCarProvider data layer
 */
class VehicleDisplayStyleViewModel(
        override val viewMapper: VehicleDisplayStyleViewMapper,
        private val myCarProvider: MyCarProvider,
        featureChecker: FeatureVisibilityChecker
) : BaseRcpDialogViewModel<DisplayStyleSetting, DisplayAndStyleSettingPatch, VehicleDisplayStyleViewState>(myCarProvider, viewMapper, featureChecker) {

    init {
        showLoading()
    }

    override fun getSettings() {
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch {
            retrieveSettings {
                myCarProvider.getDisplayStylesSettings(it)
            }
        }
    }

    fun onDisplayStyleSelected(selected: DisplayStyleSettingType) {
        // If no settings are loaded yet, the choice is dropped, but the drawable below still
        // changes.
        currentSettings?.selectedOption = selected
        // The mapper gets the negated left-hand-drive flag, so a right-hand-drive vehicle passes
        // true; a null viewState stays null.
        viewState.value = viewState.value?.copy(
                viewMapper.getDrawableForSelectedStyle(selected, !myCarProvider.vehicleCapabilitiesProvider.isLeftHandDrive)
        )
    }


    fun onAmbientLightToggleChanged(toggleState: Boolean) {
        // Only the stored setting changes, with no view update; the value goes out in the patch on
        // save.
        currentSettings?.matchAmbientLighting = toggleState
    }

    override fun onSaveSettingsClicked() {
        applyPatch { finOrVin, patch ->
            myCarProvider.patchDisplayStylesSetting(finOrVin, patch)
        }
    }

    override fun onSettingsRetrieved(finOrVin: String) {
        MyStarLogger.d("Vehicle Display Style Settings: $currentSettings")
    }

    /**
     * Built anew on each read, so it holds the latest edits; both fields are null when no settings
     * are loaded.
     */
    override val patch: DisplayAndStyleSettingPatch
        get() = DisplayAndStyleSettingPatch(currentSettings?.selectedOption, currentSettings?.matchAmbientLighting)

    /**
     * The drawable is null when no option is selected.
     */
    override fun getViewState() = VehicleDisplayStyleViewState(currentSettings?.selectedOption?.run {
        viewMapper.getDrawableForSelectedStyle(this, !myCarProvider.vehicleCapabilitiesProvider.isLeftHandDrive)
    })

}
