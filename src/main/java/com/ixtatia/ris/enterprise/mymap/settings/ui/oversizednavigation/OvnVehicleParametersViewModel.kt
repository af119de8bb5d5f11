/*
 * Backs the screen for editing an oversized vehicle's length, width, height, weight, axle count,
 * speed and trailer attachment, on top of the shared LiveData and helpers in
 * OvnParametersBaseViewModel. Stored settings come in through updateVehicleParameters(settings),
 * which fills the text fields via getValueInInch and the mapped labels. Typed input goes through
 * validateDimension to per-dimension checks that set the value, a validity flag and a warning. The
 * trailer toggle checkState drives bike rack visibility, the total weight and a rewrite of the
 * stored settings. Saving builds a Vehicle and a one-element trailer list, converting dimensions
 * back with getValueInCm.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

import androidx.lifecycle.MediatorLiveData
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OverSizedNavigationApi
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnSettingsDataHelper
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.ovnSafeIndex
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Model
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnParameterLimits
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Trailer
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.UserSettings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Vehicle
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.DimensionRange.MAX
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.DimensionRange.MIN
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnDimension.HEIGHT
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnDimension.LENGTH
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnDimension.TRAILER_WEIGHT
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnDimension.WEIGHT
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnDimension.WIDTH
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * Every constructor argument is forwarded to the base class; only ovnDataHelper, viewMapper,
 * navigator, settingsPreferences and vehicleDataProvider are also kept here as properties.
 */
class OvnVehicleParametersViewModel(
    overSizedRepository: OverSizedNavigationApi,
    private val ovnDataHelper: OvnSettingsDataHelper,
    private val viewMapper: OvnVehicleParametersViewMapper,
    private val navigator: SettingsNavigator,
    private val settingsPreferences: SettingsPreferences,
    private val vehicleDataProvider: VehicleDataProvider,
    featureChecker: FeatureVisibilityCheckerAbstraction,
    vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    ovnParams: OvnParameterLimits
) : OvnParametersBaseViewModel(
    overSizedRepository, ovnDataHelper, viewMapper, navigator, settingsPreferences,
    vehicleDataProvider, featureChecker, vehicleCapabilitiesProvider, ovnParams
) {

    /**
     * Set from the stored vehicle's isTrailerSupported each time updateVehicleParameters(settings)
     * finds a vehicle.
     */
    val showTrailerProperties = NonNullableLiveData(false)

    /**
     * Read once from ovnDataHelper at construction, so a later change in bike rack availability is
     * not picked up unless this LiveData is set again.
     */
    var bikeRackEnabled: NonNullableLiveData<Boolean> =
        NonNullableLiveData(ovnDataHelper.isBikeRackAvailable())
    /**
     * Starts from trailerToggleState(); the trailing lambda forwards a Boolean to
     * onTrailerAttachedChecked.
     */
    var checkState: NonNullableLiveData<Boolean> =
        NonNullableLiveData(trailerToggleState()) { onTrailerAttachedChecked(it) }

    // Bike rack is visible only when it is available and the trailer is attached
    val bikeRackVisibility: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Each source combines its new value with the other source's current value, so a change to
        // either one recomputes the visibility.
        addSource(bikeRackEnabled) { value = checkState.value && it }
        addSource(checkState) { value = bikeRackEnabled.value && it }
    }


    /**
     * The base handler runs first, then the stored settings are rewritten with the new toggle, and
     * then the total weight is recomputed from the current text fields.
     */
    override fun onTrailerAttachedChecked(toggleState: Boolean) {
        super.onTrailerAttachedChecked(toggleState)
        updateTrailerAttachedStatus(toggleState)
        totalWeight.value = onTrailerAttachToggleClicked(toggleState)
    }

    /**
     * A null argument, or settings without a vehicle, leaves the vehicle fields as they are, but
     * the total weight is still recomputed with null weights.
     */
    fun updateVehicleParameters(ovnSettings: OverSizedNavigationSettings?) {
        ovnSettings?.vehicle?.let {
            ovnLength.value = getValueInInch(it.length).toString()
            ovnWidth.value = getValueInInch(it.width).toString()
            ovnHeight.value = getValueInInch(it.height).toString()
            // Weight is shown as stored, while the three dimensions above go through
            // getValueInInch.
            ovnWeight.value = it.maxStorage.toString()
            ovnAxleValue.value = viewMapper.mapValueWithAxle(it.axelCount)
            showTrailerProperties.value = it.isTrailerSupported
            ovnSpeedValue.value = viewMapper.mapSpeedValue(it.maxSpeed)

            // The raw axle count and speed are kept so that saving and navigation can use them
            // without parsing the display labels.
            this.selectedVehicleAxle = it.axelCount
            this.selectedSpeedValue = it.maxSpeed
        }

        // getOrNull returns null for an index outside the trailer list, and then the trailer
        // weight field stays unchanged.
        ovnSettings?.trailers?.getOrNull(ovnSafeIndex(ovnDataHelper.getActiveTrailerIndex()))?.let {
            ovnTrailerWeight.value = it.maxStorage.toString()
        }
        totalWeight.value = viewMapper.mapTotalWeight(
            getTotalWeight(
                ovnSettings?.vehicle?.maxStorage,
                ovnSettings?.trailers?.getOrNull(ovnSafeIndex(ovnDataHelper.getActiveTrailerIndex()))?.maxStorage
            ), isWeightUnitKG()
        )
        // Snapshot that onCleared compares with the current toggle state.
        trailerToggleState = trailerToggleState()
    }

    /**
     * convertToInt turns the text into an Int, and the dimension picks the check to run. The
     * save-validity check runs after every input, whatever the result.
     */
    fun validateDimension(dimension: OvnDimension, inputValue: CharSequence?) {
        val intInputValue = convertToInt(inputValue)
        when (dimension) {
            LENGTH -> validateVehicleLength(intInputValue)
            WIDTH -> validateVehicleWidth(intInputValue)
            HEIGHT -> validateVehicleHeight(intInputValue)
            WEIGHT -> validateVehicleWeight(intInputValue)
            TRAILER_WEIGHT -> validateTrailerWeight(
                intInputValue,
                ovnSafeIndex(ovnDataHelper.getActiveTrailerIndex())
            )
        }
        isOvnDimensionsValidToSave(true)
    }

    /**
     * An input of 0 only clears the field and leaves the validity flag and warning alone. A value
     * below the minimum or above the maximum is still stored, marked invalid, with a MIN or MAX
     * warning. A value inside getVehicleValidLimit is stored as valid. For example, with a minimum
     * of 100, an input of 80 stores "80" as invalid and shows the MIN length warning.
     */
    fun validateVehicleLength(intInputValue: Int) {
        when {
            intInputValue == 0 -> {
                ovnLength.value = ""
            }
            intInputValue < getVehicleMinLimit(LENGTH) -> {
                updateOvnLength(false, intInputValue)
                lengthWarning.value = getDimensionWarning(LENGTH, MIN, VehicleType.VEHICLE)
            }
            intInputValue > getVehicleMaxLimit(LENGTH) -> {
                updateOvnLength(false, intInputValue)
                lengthWarning.value = getDimensionWarning(LENGTH, MAX, VehicleType.VEHICLE)
            }
            intInputValue in getVehicleValidLimit(LENGTH) -> updateOvnLength(true, intInputValue)
        }
    }

    /**
     * Same rules as validateVehicleLength, applied to width and its warning.
     */
    fun validateVehicleWidth(intInputValue: Int) {
        when {
            intInputValue == 0 -> {
                ovnWidth.value = ""
            }
            intInputValue < getVehicleMinLimit(WIDTH) -> {
                updateOvnWidth(false, intInputValue)
                widthWarning.value = getDimensionWarning(WIDTH, MIN, VehicleType.VEHICLE)
            }
            intInputValue > getVehicleMaxLimit(WIDTH) -> {
                updateOvnWidth(false, intInputValue)
                widthWarning.value = getDimensionWarning(WIDTH, MAX, VehicleType.VEHICLE)
            }
            intInputValue in getVehicleValidLimit(WIDTH) -> updateOvnWidth(true, intInputValue)
        }
    }

    /**
     * Same rules as validateVehicleLength, applied to height and its warning.
     */
    fun validateVehicleHeight(intInputValue: Int) {
        when {
            intInputValue == 0 -> {
                ovnHeight.value = ""
            }
            intInputValue < getVehicleMinLimit(HEIGHT) -> {
                updateOvnHeight(false, intInputValue)
                heightWarning.value = getDimensionWarning(HEIGHT, MIN, VehicleType.VEHICLE)
            }
            intInputValue > getVehicleMaxLimit(HEIGHT) -> {
                updateOvnHeight(false, intInputValue)
                heightWarning.value = getDimensionWarning(HEIGHT, MAX, VehicleType.VEHICLE)
            }
            intInputValue in getVehicleValidLimit(HEIGHT) -> updateOvnHeight(true, intInputValue)
        }
    }

    /**
     * Same rules as the other dimensions, with the total weight recomputed afterwards.
     */
    fun validateVehicleWeight(intInputValue: Int) {
        when {
            intInputValue == 0 -> {
                ovnWeight.value = ""
            }
            intInputValue < getVehicleMinLimit(WEIGHT) -> {
                updateVehicleWeight(false, intInputValue)
                vehicleWeightWarning.value = getDimensionWarning(WEIGHT, MIN, VehicleType.VEHICLE)
            }
            intInputValue > getVehicleMaxLimit(WEIGHT) -> {
                updateVehicleWeight(false, intInputValue)
                vehicleWeightWarning.value = getDimensionWarning(WEIGHT, MAX, VehicleType.VEHICLE)
            }
            intInputValue in getVehicleValidLimit(WEIGHT) -> updateVehicleWeight(true, intInputValue)
        }
        // The total uses the raw input even when it is 0 or out of range, plus the trailer weight
        // chosen by the current toggle.
        totalWeight.value = viewMapper.mapTotalWeight(
            getTotalWeight(
                intInputValue,
                inputBasedTrailerWeight(checkState.value)
            ), isWeightUnitKG()
        )
    }

    /**
     * With the toggle on and the field empty, the active trailer's stored maxStorage is used,
     * which can be null. With the toggle on and the field holding "1500", the result is 1500. With
     * the toggle off, the result is 0.
     */
    fun inputBasedTrailerWeight(toggleState: Boolean): Int? {
        return when {
            toggleState && ovnTrailerWeight.value == ""
            -> ovnDataHelper.getActiveTrailerIndexData()?.maxStorage
            toggleState -> ovnTrailerWeight.value.toInt()
            else -> 0
        }
    }

    fun updateVehicleWeight(isVehicleWeightValid: Boolean, vehicleWeight: Int) {
        // The super qualifier writes the base class's validity LiveData.
        super.isVehicleWeightValid.value = isVehicleWeightValid
        ovnWeight.value = vehicleWeight.toString()
    }

    fun onAxlePickerClicked() {
        // The picker values are rebuilt on every open, so they follow the current unit preference.
        axlePickerArray = buildVehicleAxlePickerValues()
        updateAxlePicker(currentVehicleAxelIndex)
    }

    /**
     * newIndex must be a valid index into axlePickerArray, which onAxlePickerClicked or
     * onUnitPreferenceUpdated fills.
     */
    fun onAxleValueChanged(newIndex: Int) {
        this.currentVehicleAxelIndex = newIndex
        this.selectedVehicleAxle = axlePickerArray[newIndex]
        selectedVehicleAxle?.let { ovnAxleValue.value = viewMapper.mapValueWithAxle(it) }
    }

    /**
     * A null argument falls back to the stored vehicle's value and then to 0. For example, a null
     * length with a stored length of 1200 gives 1200, and a null length with no stored vehicle
     * gives 0.
     */
    fun navigateTrailerProperties(
        vehicleLength: Int?,
        vehicleWidth: Int?,
        vehicleHeight: Int?,
        vehicleMaxStorage: Int?
    ) {
        val ovnSettings = ovnDataHelper.getOvnSettingsData()

        val length = vehicleLength ?: ovnSettings?.vehicle?.length ?: 0
        val width = vehicleWidth ?: ovnSettings?.vehicle?.width ?: 0
        val height = vehicleHeight ?: ovnSettings?.vehicle?.height ?: 0
        val weight = vehicleMaxStorage ?: ovnSettings?.vehicle?.maxStorage ?: 0
        val speedLimit = selectedSpeedValue ?: 0
        val axleCount = this.selectedVehicleAxle ?: 0
        // The vehicle's current dimension validity travels with the parameters to the trailer
        // screen.
        val isLengthAndWidthValid = isVehicleDimensionsValid.value
        vehicleParameters =
            VehicleParameters(
                length,
                width,
                height,
                weight,
                speedLimit,
                axleCount,
                isLengthAndWidthValid
            )
        // vehicleParameters is stored in the base class before navigating, so it stays available
        // after this call.
        navigator.showOverSizedNavigationTrailerParameterFragment(ovnSettings, vehicleParameters)
    }

    /**
     * The progress flag is set before anything is built. Dimensions go back through getValueInCm,
     * while weights are passed on unchanged.
     */
    fun updateVehicleParameters(
        vehicleLength: Int,
        vehicleWidth: Int,
        vehicleHeight: Int,
        vehicleMaxStorage: Int,
        trailerMaxStorage: Int
    ) {
        isVehicleSaveInProgress.value = true

        val length = getValueInCm(vehicleLength)
        val height = getValueInCm(vehicleHeight)
        val width = getValueInCm(vehicleWidth)

        // Without stored vehicle data, the model falls back to Model.OVERSIZED and trailer support
        // to false.
        val vehicle = Vehicle(
            maxSpeed = selectedSpeedValue ?: 0,
            axelCount = selectedVehicleAxle ?: 0,
            length = length,
            model = ovnDataHelper.getOvnVehicleData()?.model ?: Model.OVERSIZED,
            height = height,
            maxStorage = vehicleMaxStorage,
            width = width,
            isTrailerSupported = ovnDataHelper.getOvnVehicleData()?.isTrailerSupported ?: false,
            weightUnit = ovnWeightUnit()
        )

        val trailer = getDefaultTrailerProperties(trailerMaxStorage)
        // Takes whatever value the provider's finOrVin holds at save time.
        val finOrVin = vehicleDataProvider.finOrVin.value
        // Saves the current toggle together with the stored disclaimer acceptance.
        val userSettings =
            UserSettings(
                checkState.value,
                ovnDataHelper.hasUserAcceptedDisclaimer()
            )

        saveOverSizedNavigationDetails(
            OverSizedNavigationSettings(
                vehicle,
                trailer,
                finOrVin,
                userSettings
            ), VehicleType.VEHICLE
        )
    }

    /**
     * Copies the active trailer's stored properties and replaces only its weight; missing data
     * becomes 0, false or a null trailer type.
     */
    fun getDefaultTrailerProperties(trailerMaxStorage: Int): List<Trailer> {
        val trailerData = ovnDataHelper.getActiveTrailerIndexData()
        val currentAxelCount = trailerData?.axelCount ?: 0
        val maxSpeedVal = trailerData?.maxSpeed ?: 0
        val trailerLength = trailerData?.length ?: 0
        val trailerHeight = trailerData?.height ?: 0
        val trailerMaxStorageVal = getTrailerWeight(trailerMaxStorage)
        val trailerWidth = trailerData?.width ?: 0
        val isTrailerActive = trailerData?.isActive ?: false
        val trailerType = trailerData?.trailerType
        val trailerUnits = ovnWeightUnit()
        return listOf(
            Trailer(
                currentAxelCount,
                trailerLength,
                trailerHeight,
                trailerMaxStorageVal,
                trailerWidth,
                maxSpeedVal,
                isTrailerActive,
                trailerType,
                trailerUnits
            )
        )
    }

    /**
     * A detached trailer keeps its stored weight, so an entered value is saved only while
     * attached. For example, with the toggle off, an entry of 900 and a stored 700, the saved
     * weight is 700.
     */
    fun getTrailerWeight(trailerMaxStorage: Int): Int {
        return if (checkState.value) {
            trailerMaxStorage
        } else {
            ovnDataHelper.getActiveTrailerIndexData()?.maxStorage ?: 0
        }
    }

    /**
     * Returns false when there is no bike rack data.
     */
    fun getBikeRackHitchStatus(): Boolean {
        val bikeRackData = ovnDataHelper.getBikeRackData()
        return bikeRackData?.isActive ?: false
    }

    /**
     * Rewrites the stored settings with the new toggle and keeps the vehicle, the trailers and the
     * disclaimer flag. With no stored vehicle, the object is null and null is passed to
     * setOvnSettingsData.
     */
    fun updateTrailerAttachedStatus(toggleState: Boolean) {
        val ovnSettings = ovnDataHelper.getOvnSettingsData()
        val vehicle = ovnSettings?.vehicle

        val ovnSettingsObj = vehicle?.let {
            OverSizedNavigationSettings(
                it,
                ovnSettings.trailers,
                userSettings = UserSettings(
                    toggleState,
                    ovnSettings.userSettings?.isDisclaimer ?: false
                )
            )
        }
        ovnDataHelper.setOvnSettingsData(ovnSettingsObj)
    }

    // Total weight of vehicle plus the entered trailer weight when the trailer is attached
    private fun onTrailerAttachToggleClicked(trailerToggle: Boolean): String {
        return viewMapper.mapTotalWeight(
            getTotalWeight(
                convertToInt(ovnWeight.value),
                if (trailerToggle) convertToInt(ovnTrailerWeight.value) else 0
            ), isWeightUnitKG()
        )
    }

    fun onResetClicked() {
        // The progress flag is set before the reset, as in the save path.
        isVehicleSaveInProgress.value = true
        resetOvnParameters(VehicleType.VEHICLE)
    }

    /**
     * After a unit change, the fields, hints, speed picker index and axle picker are rebuilt from
     * the stored settings. The axle index is matched against the stored axle count, or 0 when
     * there is none.
     */
    override fun onUnitPreferenceUpdated() {
        val ovnSettings = ovnDataHelper.getOvnSettingsData()
        updateVehicleParameters(ovnSettings)
        updateHintWithUnit()
        updateSpeedPickerIndex(ovnSettings?.vehicle?.maxSpeed)
        axlePickerArray = buildVehicleAxlePickerValues()
        currentVehicleAxelIndex = calcCurrentIndex(axlePickerArray, ovnSettings?.vehicle?.axelCount ?: 0)
    }

    override fun onCleared() {
        super.onCleared()
        // Preferences are refreshed only when the toggle differs from the snapshot taken in
        // updateVehicleParameters.
        if (trailerToggleState != trailerToggleState()) {
            settingsPreferences.updateSettings()
        }
    }

}
