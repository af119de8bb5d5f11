/*
 * Backs the time and date settings dialog: settings are fetched through myCarProvider in a
 * coroutine, and format choices are written into currentSettings and mirrored into the view state.
 * Saving sends a patch built from currentSettings. getSettings, onSaveSettingsClicked, patch and
 * getViewState override members of the base dialog view model.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate

import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.DateFormatType
import com.ixtatia.ris.enterprise.rcp.logic.model.TimeFormatType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeAndDateSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.TimeAndDateSettingPatch
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

class TimeAndDateViewModel(
    val myCarProvider: MyCarProvider,
    override val viewMapper: TimeAndDateViewMapper,
    featureChecker: FeatureVisibilityChecker
) : BaseRcpDialogViewModel<TimeAndDateSetting, TimeAndDateSettingPatch, TimeAndDateViewState>(myCarProvider, viewMapper, featureChecker) {

    init {
        showLoading()
    }

    override fun getSettings() {
        viewModelScope.launch {
            // The lambda gets the vehicle identifier and performs the fetch, inside
            // viewModelScope, so it is cancelled when the view model is cleared.
            retrieveSettings { finOrVin -> myCarProvider.getTimeAndDateSettings(finOrVin) }
        }
    }

    override fun onSaveSettingsClicked() {
        applyPatch { finOrVin, patch -> myCarProvider.patchTimeAndDateSetting(finOrVin, patch) }
    }

    override val patch: TimeAndDateSettingPatch get() {
        // Both values come from currentSettings, so both are null if no settings were loaded.
        return TimeAndDateSettingPatch(currentSettings?.timeFormatSetting?.value, currentSettings?.dateFormatSetting?.value)
    }

    override fun onSettingsRetrieved(finOrVin: String) {
        MyStarLogger.d("Time & Date Settings: ${currentSettings}")
    }

    override fun getViewState(): TimeAndDateViewState {
        return TimeAndDateViewState(viewMapper.getFormattedTime(currentSettings?.timeFormatSetting?.value),
            viewMapper.getFormattedDate(currentSettings?.dateFormatSetting?.value))
    }

    fun onDateFormatSelected(selected: DateFormatType) {
        currentSettings?.dateFormatSetting?.value = (selected)
        // The choice only changes local state until save. If viewState holds null, it stays null.
        viewState.value = viewState.value?.copy(displayedDate = viewMapper.getFormattedDate(selected))
    }

    fun onTimeFormatSelected(selected: TimeFormatType) {
        currentSettings?.timeFormatSetting?.value = (selected)
        // Same as the date case, so time and date updates stay independent.
        viewState.value = viewState.value?.copy(displayedTime = viewMapper.getFormattedTime(selected))
    }
}
