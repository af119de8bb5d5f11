/*
 * Holds the range-assist settings rows and the save/cancel flow for them. The row list is built
 * once in init. Each row reads and writes SettingsPreferences and calls onUpdate when edited, and
 * onUpdate shows save/cancel through the navigator while any CancelSaveItem has changes. The
 * fragment calls onSaveClicked to persist the rows and reset to restore them. It also feeds the
 * live state of charge into updateStateOfChargeValue, which reaches the start rows by fixed list
 * position.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.route.isEvRouteInfoFeatureVisible
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.settings.ui.TitledListViewModel
import com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsCardBottomInfo
import com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsDisclaimer
import com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsHeaderInfo
import com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSlider
import com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitchWithDetails
import com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsTitle
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.models.CancelSaveItem
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.models.PreferenceSaveItem
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsIntKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RangeAssistSettingsViewModel(
    private val viewMapper: RangeAssistSettingsViewMapper,
    private val navigator: SettingsNavigator,
    private val settingsPreferences: SettingsPreferences,
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction
) : TitledListViewModel(R.string.mystar_map_eq_route_settings_title) {

    private val stateOfCharge = NonNullableLiveData(0)
    /**
     * Shared by both switch rows built in init.
     */
    private val currentSocSwitchState = MutableLiveData<Boolean>(true)

    init {
        // The start slider is created first so the current-state switch's toggle callback can
        // reach it; checking the switch sets the slider state to false, and unchecking it sets the
        // state to true.
        SettingsSlider(
            title = R.string.mystar_map_eq_route_settings_set_state, maxValue = MAX_SLIDER_VALUE_CURRENT_SOC,
            key = SettingsIntKey.START_SOC_PREFERENCE,
            viewMapper = viewMapper, isStartSoc = true,
            settingsPreferences = settingsPreferences, onSettingUpdated = { onUpdate() }
        ).let { slider ->
            val evRouteInfoFeatureVisible = isEvRouteInfoFeatureVisible(featureVisibilityChecker)
            // The first entry is always exactly one row, either header or disclaimer, so the
            // switch lands at index 2 and the start slider at index 3, which
            // updateStateOfChargeValue relies on.
            items.addAllAndDispatch(
                listOf(
                    if (evRouteInfoFeatureVisible) {
                        SettingsHeaderInfo(title = R.string.mystar_map_settings_electric_intelligence_hint)
                    } else {
                        SettingsDisclaimer(
                            title = R.string.mystar_map_eq_route_settings_disclaimer,
                            image = R.drawable.ic_info_filled
                        )
                    },
                    SettingsTitle(
                        title = R.string.mystar_map_eq_route_settings_start_state,
                        shadow = true
                    ),
                    SettingsSwitchWithDetails(
                        switchState = currentSocSwitchState,
                        firstText = R.string.mystar_map_eq_route_settings_current_state,
                        secondText = viewMapper.getSliderValues(stateOfCharge.value.localisedDisplayValue()),
                        key = SettingsBooleanKey.EQ_OPTIMIZED_START_SOC_SWITCH,
                        settingsPreferences = settingsPreferences,
                        toggleChanged = { checked -> slider.sliderState.set(!checked) },
                        onSettingUpdated = { onUpdate() }
                    ),
                    slider,
                    SettingsTitle(
                        title = R.string.mystar_map_eq_route_settings_arrival_state,
                        shadow = true
                    ),
                    SettingsSlider(
                        title = R.string.mystar_map_eq_route_settings_at_charging_station,
                        maxValue = MAX_SLIDER_VALUE_CS_SOC,
                        key = SettingsIntKey.SOC_CHARGING_STATION_PREFERENCE,
                        viewMapper = viewMapper,
                        settingsPreferences = settingsPreferences,
                        onSettingUpdated = { onUpdate() }
                    ),
                    SettingsSlider(
                        title = R.string.mystar_map_eq_route_settings_at_destination,
                        maxValue = MAX_SLIDER_VALUE_DESTINATION_SOC,
                        key = SettingsIntKey.SOC_DESTINATION_PREFERENCE,
                        viewMapper = viewMapper,
                        settingsPreferences = settingsPreferences,
                        onSettingUpdated = { onUpdate() }
                    ),
                    SettingsSwitchWithDetails(
                        switchState = currentSocSwitchState,
                        firstText = R.string.mystar_charging_mercedes_me_charge,
                        secondText = viewMapper.mercedesMeChargeOnlyHint,
                        key = SettingsBooleanKey.MERCEDES_ME_CHARGE_ONLY_PREFERENCE,
                        settingsPreferences = settingsPreferences,
                        onSettingUpdated = { onUpdate() }
                    )
                )
            )
            // The sync hint card is appended after all other rows, so it comes last and does not
            // shift the fixed indices.
            if (evRouteInfoFeatureVisible) {
                items.addAndDispatch(
                    SettingsCardBottomInfo(
                        text = R.string.mystar_map_settings_electric_intelligence_sync_hint
                    )
                )
            }
        }
    }

    fun showCancelSaveButton(showSaveButton: Boolean) {
        // Save/cancel and the back button are always set to opposite visibility values.
        navigator.setSaveAndCancelTextVisibility(showSaveButton)
        navigator.setBackButtonVisibility(!showSaveButton)
    }

    fun onSaveClicked() {
        // Only rows implementing PreferenceSaveItem are written; the safe cast skips all others,
        // and updateSettings runs after all the writes. This method does not itself hide the
        // save/cancel controls.
        items.value.forEach { (it as? PreferenceSaveItem)?.saveToPreference() }
        settingsPreferences.updateSettings()
    }

    fun reset() {
        items.value.forEach { (it as? CancelSaveItem)?.reset() }
        // Recomputes the controls after the reset, so they hide once no row reports changes.
        onUpdate()
    }

    fun updateStateOfChargeValue(value: Int) {
        // Index 2 is the current-state switch and index 3 the start slider, following the order
        // built in init; an unexpected type at either position throws ClassCastException.
        val startStateSwitch = items.value[CURRENT_SOC_SLIDER_INDEX] as SettingsSwitchWithDetails
        val startStateSlider = items.value[CURRENT_SETTINGS_SLIDER_INDEX] as SettingsSlider
        startStateSwitch.secondTextDisplay.set(viewMapper.getSliderValues(value.localisedDisplayValue()))
        startStateSwitch.enabled.set(true)
        // Below 20 the switch is forced off and disabled: for example, a value of 15 unchecks it,
        // so the next line sets the slider state to true. At 50 the switch stays enabled and keeps
        // its checked state, so a checked switch gives a slider state of false.
        if (value < SLIDER_MINIMUM_VALUE_START_SOC) {
            startStateSwitch.checked.set(false)
            startStateSwitch.enabled.set(false)
        }
        // A null checked state is passed on as null.
        startStateSlider.sliderState.set(startStateSwitch.checked.get()?.let { !it })
    }

    // Shows the save/cancel buttons while any item has unsaved changes
    private fun onUpdate() {
        // Posts the visibility check to the main dispatcher, so it runs after the current call
        // returns rather than inline.
        viewModelScope.launch(Dispatchers.Main) {
            showCancelSaveButton(items.value.firstOrNull { it is CancelSaveItem && it.hasChanges() } != null)
        }
    }

    companion object {
        private const val CURRENT_SOC_SLIDER_INDEX = 2
        private const val CURRENT_SETTINGS_SLIDER_INDEX = 3

        /**
         * Threshold used by updateStateOfChargeValue: any value below 20 disables the
         * current-state switch.
         */
        const val SLIDER_MINIMUM_VALUE_START_SOC = 20
        const val SLIDER_MINIMUM_VALUE_RESERVE_SOC = 10

        /**
         * Passed as maxValue to the three sliders built in init.
         */
        private const val MAX_SLIDER_VALUE_CURRENT_SOC = 16
        const val MAX_SLIDER_VALUE_CS_SOC = 3
        private const val MAX_SLIDER_VALUE_DESTINATION_SOC = 8
    }
}
