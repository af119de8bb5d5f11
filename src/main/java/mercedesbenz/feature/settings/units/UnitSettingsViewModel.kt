/*
 * Backs a unit-settings screen: it loads the user's unit preferences on creation and exposes them,
 * along with loading, availability and error state, as LiveData for the view to observe. Each
 * public setter copies the interactor's current preferences with one field changed, sends the copy
 * to the interactor in a coroutine, and reports a tracking event. If an update fails, the screen
 * state goes back to the snapshot taken before the change and an error message is emitted once.
 * The consumption-unit toggles are recomputed from the preferences' consumption options after
 * every load and every rollback.
 */
package mercedesbenz.feature.settings.units

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.tracking.SDKInternalTrackingService
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.ClockHoursUnits
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.ConsumptionCoUnits
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.ConsumptionEvUnits
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.ConsumptionGasUnits
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.ConsumptionUnitOptions
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.LengthUnit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.SpeedDistanceUnits
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.TemperatureUnits
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.TirePressureUnits
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import kotlinx.coroutines.launch

import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.settings.units.interactor.UnitSettingsInteractor
import mercedesbenz.feature.settings.units.tracking.UnitSettingsTrackingEvent
import mercedesbenz.feature.settings.units.tracking.UnitSettingsTrackingEvent.SettingsOption.CONSUMPTION_ELECTRIC
import mercedesbenz.feature.settings.units.tracking.UnitSettingsTrackingEvent.SettingsOption.CONSUMPTION_GAS
import mercedesbenz.feature.settings.units.tracking.UnitSettingsTrackingEvent.SettingsOption.CONSUMPTION_PETROL
import mercedesbenz.feature.settings.units.tracking.UnitSettingsTrackingEvent.SettingsOption.MEASUREMENT
import mercedesbenz.feature.settings.units.tracking.UnitSettingsTrackingEvent.SettingsOption.SPEED_AND_DISTANCE
import mercedesbenz.feature.settings.units.tracking.UnitSettingsTrackingEvent.SettingsOption.TEMPERATURE
import mercedesbenz.feature.settings.units.tracking.UnitSettingsTrackingEvent.SettingsOption.TIME
import mercedesbenz.feature.settings.units.tracking.UnitSettingsTrackingEvent.SettingsOption.TYRE_PRESSURE

class UnitSettingsViewModel(
    private val unitSettingsInteractor: UnitSettingsInteractor,
    private val errorMessageProvider: ErrorMessageProvider,
    private val sdkTrackingService: SDKInternalTrackingService
) : ViewModel() {

    /**
     * Availability flags for the consumption pickers; they stay false until a load or a rollback
     * recomputes them in setupConsumptionUnitOptionsAvailability.
     */
    val consumptionOptionEnabled = MutableLiveData(false)
    val petrolEnabled = MutableLiveData(false)
    val electricEnabled = MutableLiveData(false)
    val gasEnabled = MutableLiveData(false)
    /**
     * Holds the preferences shown on screen; it is set on load and on a failed update, not after a
     * successful one.
     */
    val unitPreferences = MutableLiveData<UnitPreferences>()
    /**
     * Has no value until the first load completes, after which it is true; nothing here sets it
     * back to false.
     */
    val contentAvailable = MutableLiveData<Boolean>()
    val progressVisible = MutableLiveData<Boolean>()
    /**
     * One-shot event carrying the text from errorMessageProvider, sent only when an update fails.
     */
    val errorEvent = MutableLiveEvent<String>()

    init {
        // Loading starts as soon as the factory creates the view model, so the view sees the
        // progress flag before any preferences arrive.
        loadPreferences()
    }

    fun setSpeedDistanceUnit(unit: SpeedDistanceUnits) {
        MBLoggerKit.d("SpeedDistanceUnit -> $unit")
        // updateUnitPreferences returns without waiting for the request, so the tracking event
        // below is sent right away, whether the update later succeeds, fails or is never launched.
        updateUnitPreferences { preferences -> preferences.copy(speedDistance = unit) }
        sdkTrackingService.trackEvent(
            UnitSettingsTrackingEvent(
                SPEED_AND_DISTANCE,
                UnitSettingsTrackingEvent.getConfigOptionForSpeedDistanceUnit(unit),
                true
            )
        )
    }

    fun setConsumptionCoUnit(unit: ConsumptionCoUnits) {
        MBLoggerKit.d("ConsumptionCoUnits -> $unit")
        updateUnitPreferences { preferences -> preferences.copy(consumptionCo = unit) }
        sdkTrackingService.trackEvent(
            UnitSettingsTrackingEvent(
                CONSUMPTION_PETROL,
                UnitSettingsTrackingEvent.getConfigOptionForConsumptionCoUnit(unit)
            )
        )
    }

    fun setConsumptionEvUnit(unit: ConsumptionEvUnits) {
        MBLoggerKit.d("ConsumptionEvUnits -> $unit")
        updateUnitPreferences { preferences -> preferences.copy(consumptionEv = unit) }
        sdkTrackingService.trackEvent(
            UnitSettingsTrackingEvent(
                CONSUMPTION_ELECTRIC,
                UnitSettingsTrackingEvent.getConfigOptionForConsumptionEvUnit(unit)
            )
        )
    }

    fun setConsumptionGasUnit(unit: ConsumptionGasUnits) {
        MBLoggerKit.d("ConsumptionGasUnits -> $unit")
        updateUnitPreferences { preferences -> preferences.copy(consumptionGas = unit) }
        sdkTrackingService.trackEvent(
            UnitSettingsTrackingEvent(
                CONSUMPTION_GAS,
                UnitSettingsTrackingEvent.getConfigOptionForConsumptionGasUnit(unit)
            )
        )
    }

    fun setTirePressure(unit: TirePressureUnits) {
        MBLoggerKit.d("TirePressureUnit -> $unit")
        updateUnitPreferences { preferences -> preferences.copy(tirePressure = unit) }
        sdkTrackingService.trackEvent(
            UnitSettingsTrackingEvent(
                TYRE_PRESSURE,
                UnitSettingsTrackingEvent.getConfigOptionForTirePressureUnit(unit)
            )
        )
    }

    fun setTimeUnit(unit: ClockHoursUnits) {
        MBLoggerKit.d("ClockHoursUnit -> $unit")
        updateUnitPreferences { preferences -> preferences.copy(clockHours = unit) }
        sdkTrackingService.trackEvent(
            UnitSettingsTrackingEvent(
                TIME,
                UnitSettingsTrackingEvent.getConfigOptionForTimeUnit(unit)
            )
        )
    }

    fun setTemperatureUnit(unit: TemperatureUnits) {
        MBLoggerKit.d("TemperatureUnit -> $unit")
        updateUnitPreferences { preferences -> preferences.copy(temperature = unit) }
        sdkTrackingService.trackEvent(
            UnitSettingsTrackingEvent(
                TEMPERATURE,
                UnitSettingsTrackingEvent.getConfigOptionForTemperatureUnit(unit)
            )
        )
    }

    fun setLengthUnit(unit: LengthUnit) {
        MBLoggerKit.d("LengthUnit -> $unit")
        updateUnitPreferences { preferences -> preferences.copy(unitOfLength = unit) }
        sdkTrackingService.trackEvent(
            UnitSettingsTrackingEvent(
                MEASUREMENT,
                UnitSettingsTrackingEvent.getConfigOptionForLengthUnit(unit)
            )
        )
    }

    private fun loadPreferences() {
        // Progress is switched on synchronously, before the coroutine starts, and off only after
        // onPreferencesLoaded has published the result.
        showProgress()

        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the LiveData values set after this
            // suspending call are assigned directly with value rather than postValue.
            val preferences = unitSettingsInteractor.loadUnitPreferences()
            onPreferencesLoaded(preferences)
            dismissProgress()
        }
    }

    private fun updateUnitPreferences(updateBlock: (UnitPreferences) -> UnitPreferences) {
        // Reads the interactor's cached preferences; when they are null, no request is made and no
        // progress is shown, though the calling setter still sends its tracking event.
        val currentPreferences = unitSettingsInteractor.unitPreferences
        if (currentPreferences != null) {
            val updatedPreferences = updateBlock.invoke(currentPreferences)
            if (updatedPreferences != null) {
                showProgress()

                // currentPreferences is captured before the launch, so a failure rolls back to the
                // state at the moment of this call: if unit A was set when the setter ran and the
                // request fails, unitPreferences goes back to A.
                viewModelScope.launch {
                    val response = unitSettingsInteractor.updateUnitPreferences(updatedPreferences)
                    // On failure, restore the previous preferences and report the error
                    response.onFailure { error -> onPreferencesUpdateError(currentPreferences, error) }
                    // Runs after both success and failure, and only after any rollback has been
                    // published to observers.
                    dismissProgress()
                }
            }
        }

    }

    private fun showProgress() {
        progressVisible.value = true
    }

    private fun dismissProgress() {
        progressVisible.value = false
    }

    private fun onPreferencesLoaded(preferences: UnitPreferences) {
        unitPreferences.value = preferences
        contentAvailable.value = true
        setupConsumptionUnitOptionsAvailability(preferences)
    }

    private fun onPreferencesUpdateError(
        currentPreferences: UnitPreferences,
        error: ResponseError<out RequestError>
    ) {
        // Publishing the snapshot and recomputing the consumption toggles from it returns the view
        // to its state before the attempted change, before the error message is sent.
        unitPreferences.value = currentPreferences
        setupConsumptionUnitOptionsAvailability(currentPreferences)

        val errorMessage = errorMessageProvider.defaultErrorMessage(error)
        errorEvent.sendEvent(errorMessage)
    }

    private fun setupConsumptionUnitOptionsAvailability(preferences: UnitPreferences) {
        // Each flag mirrors membership in consumptionUnitOptions: options {FUEL, ELECTRIC} give
        // petrol and electric true, gas false and consumptionOptionEnabled true, while an empty
        // set turns all four off.
        val fuel = preferences.consumptionUnitOptions.contains(ConsumptionUnitOptions.FUEL)
        petrolEnabled.value = fuel
        val electric = preferences.consumptionUnitOptions.contains(ConsumptionUnitOptions.ELECTRIC)
        electricEnabled.value = electric
        val lpg = preferences.consumptionUnitOptions.contains(ConsumptionUnitOptions.LPG)
        gasEnabled.value = lpg

        consumptionOptionEnabled.value = fuel || electric || lpg
    }
}
