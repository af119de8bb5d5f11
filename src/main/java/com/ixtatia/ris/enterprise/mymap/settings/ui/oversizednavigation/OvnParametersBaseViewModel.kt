/*
 * Holds the shared state and logic behind the oversized-navigation parameter screens. It loads the
 * user's length unit, turns the configured limits into ranges, warnings and picker choices, and
 * sends updated or reset settings to the server. Subclasses implement onUnitPreferenceUpdated,
 * which runs once a unit result has been handled. Each input field pairs a text LiveData with a
 * validity flag, and isOvnDimensionsValidToSave combines the flags into two overall validity
 * values. Limits read lengthUnit and the helper's weight unit on every call, and while lengthUnit
 * is null the length limits use the inch values.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

import com.ixtatia.ris.enterprise.mymap.features.isTrailerV3Enabled
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.SpeedUnit
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OverSizedNavigationApi
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnSettingsDataHelper
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.MinMaxRange
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Model
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnParameterLimits
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnParameters
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnSettingsResetRequest
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialogConfig
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * ovnParamLimits supplies both the vehicle and the trailer min/max tables, and every limit, range
 * and warning below is read from it in whatever unit is selected at call time.
 */
abstract class OvnParametersBaseViewModel(
    private val overSizedRepository: OverSizedNavigationApi,
    private val ovnDataHelper: OvnSettingsDataHelper,
    private val viewMapper: OvnParametersBaseViewMapper,
    private val navigator: SettingsNavigator,
    private val settingsPreferences: SettingsPreferences,
    private val vehicleDataProvider: VehicleDataProvider,
    private val featureChecker: FeatureVisibilityCheckerAbstraction,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val ovnParamLimits: OvnParameterLimits
) : ViewModel() {

    /**
     * The axle bounds feed the picker builders below, and the speed picker steps by 5 in mph and
     * by 10 in km/h.
     */
    companion object {
        private const val VEHICLE_AXLE_MIN_LIMIT = 2
        private const val MAX_AXLE_LIMIT = 3
        private const val TRAILER_AXLE_MIN_LIMIT = 1
        const val WEIGHT_UNIT_KG = "kg"
        const val EMPTY_STRING = ""
        const val MILE_INCREMENT_VALUE = 5
        const val KM_INCREMENT_VALUE = 10
        const val ZERO = 0

        /**
         * When the app-wide speed unit is mph, converts a km/h value to mph using the km-to-mile
         * factor and rounds it, so 100 becomes 62. In km/h mode the value passes through
         * unchanged.
         */
        fun getValueInMile(value: Int): Int {
            return if (UnitProvider.speedUnit == SpeedUnit.M_PER_H)
                (value * 0.621371192237334).roundToInt()
            else
                value
        }
    }

    /**
     * Null until a unit preference resolves to a known unit. While it is null, limit lookups use
     * the inch columns and updateDimensionDetails asks for the preference again.
     */
    var lengthUnit: OvnLengthUnit? = null

    /**
     * Text shown in the input fields, where an empty string means no value; for ovnWeight,
     * inputBasedVehicleWeight then falls back to the vehicle's stored maximum.
     */
    val ovnLength = NonNullableLiveData(EMPTY_STRING)
    val ovnWidth = NonNullableLiveData(EMPTY_STRING)
    val ovnHeight = NonNullableLiveData(EMPTY_STRING)
    val ovnWeight = NonNullableLiveData(EMPTY_STRING)
    val ovnTrailerWeight = NonNullableLiveData(EMPTY_STRING)
    val ovnAxleValue = NonNullableLiveData(EMPTY_STRING)
    val ovnSpeedValue = NonNullableLiveData(EMPTY_STRING)

    var selectedVehicleAxle: Int? = null
    var selectedTrailerAxle: Int? = null
    var selectedSpeedValue: Int? = null
    var vehicleParameters: VehicleParameters? = null
    var trailerToggleState = false

    /**
     * Set to true by handleUnitPreferencesResponse, which the error path also calls with null, so
     * this can be true while lengthUnit is still null.
     */
    var isUnitPreferenceFetched = false
    /**
     * Per-field validity flags, set by the update methods and combined by
     * isOvnDimensionsValidToSave.
     */
    val isVehicleLengthValid = NonNullableLiveData(false)
    val isVehicleHeightValid = NonNullableLiveData(false)
    val isVehicleWidthValid = NonNullableLiveData(false)
    val isVehicleWeightValid = NonNullableLiveData(false)
    val isTrailerWeightValid = NonNullableLiveData(false)

    val lengthWarning = NonNullableLiveData(EMPTY_STRING)
    val widthWarning = NonNullableLiveData(EMPTY_STRING)
    val heightWarning = NonNullableLiveData(EMPTY_STRING)
    val vehicleWeightWarning = NonNullableLiveData(EMPTY_STRING)
    val trailerWeightWarning = NonNullableLiveData(EMPTY_STRING)

    /**
     * isDimensionsValid holds the result of the non-vehicle check and isVehicleDimensionsValid the
     * result of the vehicle check; both are written only by isOvnDimensionsValidToSave.
     */
    val isDimensionsValid = NonNullableLiveData(false)
    val isVehicleDimensionsValid = NonNullableLiveData(false)
    val totalWeight = NonNullableLiveData(EMPTY_STRING)

    val lengthHint = MutableLiveData<String>()
    val widthHint = MutableLiveData<String>()
    val heightHint = MutableLiveData<String>()

    /**
     * Each picker event carries the dialog config and the index to preselect.
     */
    val speedPickerClicked: MutableLiveEvent<Pair<PickerDialogConfig, Int>> = MutableLiveEvent()
    val axlePickerClicked: MutableLiveEvent<Pair<PickerDialogConfig, Int>> = MutableLiveEvent()
    val hintTextUpdateEvent: MutableLiveEvent<Unit> = MutableLiveEvent()

    /**
     * Speed values in the current display unit, rebuilt whenever the unit preference arrives or
     * the trailer toggle changes.
     */
    var speedPickerArray = mutableListOf<Int>()
    /**
     * Must be filled, for example from buildVehicleAxlePickerValues, before updateAxlePicker is
     * called, because that method labels whatever this array holds.
     */
    var axlePickerArray = arrayOf<Int>()

    /**
     * These are indexes into the picker arrays, not speed or axle values.
     */
    var currentSpeedIndex = 0
    var currentTrailerAxelIndex = 0
    var currentVehicleAxelIndex = 0

    /**
     * Shared by both pickers, and each picker-opening call replaces it.
     */
    var pickerDialogConfig: PickerDialogConfig? = null
    val ovnSaveParametersError = MutableLiveEvent<Unit>()

    /**
     * Cleared through postValue on every save or reset outcome.
     */
    val isVehicleSaveInProgress = NonNullableLiveData(false)
    val isTrailerSaveInProgress = NonNullableLiveData(false)

    /**
     * Rebuilds the speed list with the toggle passed in explicitly, so the maximum switches
     * between the trailer and vehicle speed limits. currentSpeedIndex is not recalculated here.
     */
    open fun onTrailerAttachedChecked(toggleState: Boolean) {
        speedPickerArray = buildSpeedPickerValues(toggleState)
    }

    /**
     * Stores the settings in the helper first, because the dimension refresh and the later limit
     * and weight lookups read from it.
     */
    fun updateOverSizedNavigationDetails(ovnSettings: OverSizedNavigationSettings?) {
        ovnDataHelper.setOvnSettingsData(ovnSettings)
        updateDimensionDetails()
    }

    fun updateHintWithUnit() {
        lengthHint.value = viewMapper.mapLengthHint(lengthUnit)
        widthHint.value = viewMapper.mapWidthHint(lengthUnit)
        heightHint.value = viewMapper.mapHeightHint(lengthUnit)
        // The event is sent only after all three hints are set, so observers see a consistent set.
        hintTextUpdateEvent.sendEvent(Unit)
    }

    /**
     * Reuses a known unit directly; otherwise it loads the unit asynchronously, and the subclass
     * hook runs later from the coroutine.
     */
    private fun updateDimensionDetails() {
        if (lengthUnit == null)
            fetchUnitPreference()
        else
            onUnitPreferenceUpdated()
    }

    private fun fetchUnitPreference() {
        viewModelScope.launch {
            // An error is logged and treated as an unknown unit. A success casts the cached data
            // to User and takes its length unit.
            when (val result = IngressRepository.loadCachedUserAsync()) {
                is MBResult.Error -> {
                    MyStarLogger.e(result.exception.message.toString(), throwable = result.exception)
                    handleUnitPreferencesResponse(null)
                }
                is MBResult.Success ->
                    handleUnitPreferencesResponse(
                        (result.data as User)
                            .unitPreferences.unitOfLength
                    )
            }
        }
    }

    abstract fun onUnitPreferenceUpdated()

    /**
     * Order matters: lengthUnit is set before the speed list is rebuilt and before the hook runs,
     * so the subclass sees the new unit and picker values. A null input leaves lengthUnit null.
     * The speed list is built without an explicit trailer state, so it uses the helper's trailer
     * flag.
     */
    fun handleUnitPreferencesResponse(unitOfLength: UnitPreferences.LengthUnit?) {
        isUnitPreferenceFetched = true
        lengthUnit = unitOfLength?.let { mapToOvnLengthUnit(it) }
        speedPickerArray = buildSpeedPickerValues()
        onUnitPreferenceUpdated()
    }

    /**
     * The vehicle path requires all five field flags, including trailer weight. The other path
     * replaces the vehicle weight flag with isVehicleDimensionValid, so a non-oversized model
     * passes on the four remaining flags alone.
     */
    fun isOvnDimensionsValidToSave(vehicle: Boolean = false) {
        if (vehicle) {
            isVehicleDimensionsValid.value = (isVehicleWeightValid.value
                    && isVehicleLengthValid.value
                    && isVehicleWidthValid.value
                    && isVehicleHeightValid.value
                    && isTrailerWeightValid.value)
        } else
            isDimensionsValid.value = (isVehicleDimensionValid(
                vehicleModel = ovnDataHelper.getOvnVehicleData()?.model,
                vehicleParameters = vehicleParameters
            )
                    && isVehicleLengthValid.value
                    && isVehicleWidthValid.value
                    && isVehicleHeightValid.value
                    && isTrailerWeightValid.value)
    }

    /**
     * Only an OVERSIZED model is checked, and it then needs non-null parameters whose own check
     * passes. Any other model, including a null one, counts as valid.
     */
    fun isVehicleDimensionValid(
        vehicleModel: Model?,
        vehicleParameters: VehicleParameters?
    ) =
        if (vehicleModel == Model.OVERSIZED)
            vehicleParameters != null && vehicleParameters.isDimensionValid()
        else
            true

    /**
     * Stores the flag and the number as text; checking the value against the limits happens in the
     * caller.
     */
    internal fun updateOvnLength(isValid: Boolean, value: Int) {
        isVehicleLengthValid.value = isValid
        ovnLength.value = value.toString()
    }

    internal fun updateOvnWidth(isValid: Boolean, value: Int) {
        isVehicleWidthValid.value = isValid
        ovnWidth.value = value.toString()
    }

    internal fun updateOvnHeight(isValid: Boolean, value: Int) {
        isVehicleHeightValid.value = isValid
        ovnHeight.value = value.toString()
    }

    /**
     * Labels are built from speedPickerArray in the current speed unit, and the dialog opens on
     * currentSpeedIndex.
     */
    fun onSpeedPickerClicked() {
        val speedValuesToDisplay = buildSpeedPickerList().toTypedArray()

        pickerDialogConfig = PickerDialogConfig(
            title = viewMapper.mapSpeedPickerTitle(),
            buttonNegativeLabel = viewMapper.mapPickerCancelButton(),
            buttonPositiveLabel = viewMapper.mapPickerSaveButton(),
            displayedValues = speedValuesToDisplay
        )

        speedPickerClicked.sendEvent(Pair(pickerDialogConfig!!, currentSpeedIndex))
    }

    /**
     * The caller passes the index to preselect, which lets this one method serve both the vehicle
     * and the trailer axle indexes.
     */
    fun updateAxlePicker(currentAxelIndex: Int) {

        val axleValuesToDisplay = axlePickerArray.map {
            viewMapper.mapValueWithAxle(it)
        }.toTypedArray()

        pickerDialogConfig = PickerDialogConfig(
            title = viewMapper.mapAxlePickerTitle(),
            buttonNegativeLabel = viewMapper.mapPickerCancelButton(),
            buttonPositiveLabel = viewMapper.mapPickerSaveButton(),
            displayedValues = axleValuesToDisplay
        )

        axlePickerClicked.sendEvent(Pair(pickerDialogConfig!!, currentAxelIndex))
    }

    /**
     * Formats each speed with localisedDisplayValue and pairs it with the current speed unit
     * through the view mapper.
     */
    private fun buildSpeedPickerList(): MutableList<String> {
        val speedValuesToDisplay = speedPickerArray.map {
            viewMapper.mapValueWithUnit(it.localisedDisplayValue(), UnitProvider.speedUnit)
        }
        return speedValuesToDisplay.toMutableList()
    }

    /**
     * Returns the inclusive range 2..3, giving [2, 3].
     */
    fun buildVehicleAxlePickerValues(): Array<Int> {
        val axleArray = arrayListOf<Int>()
        for (axle in VEHICLE_AXLE_MIN_LIMIT..MAX_AXLE_LIMIT) {
            axleArray.add(axle)

        }
        return axleArray.toTypedArray()
    }

    /**
     * Returns the inclusive range 1..3, giving [1, 2, 3].
     */
    fun buildTrailerAxlePickerValues(): Array<Int> {
        val axleArray = arrayListOf<Int>()
        for (axle in TRAILER_AXLE_MIN_LIMIT..MAX_AXLE_LIMIT) {
            axleArray.add(axle)
        }
        return axleArray.toTypedArray()
    }

    /**
     * Branches are checked in order. Zero only clears the text and leaves the validity flag as it
     * was. A value below the minimum or above the maximum marks the field invalid and sets a
     * warning. A value in range is marked valid and written into the helper's local dimensions for
     * trailerIndex. The total weight is recomputed afterwards in every case, including zero.
     */
    internal fun validateTrailerWeight(value: Int, trailerIndex: Int) {
        when {
            value == ZERO -> ovnTrailerWeight.value = EMPTY_STRING
            value < getTrailerMinLimit(OvnDimension.TRAILER_WEIGHT) -> {
                updateTrailerWeight(false, value)
                trailerWeightWarning.value =
                    getDimensionWarning(
                        OvnDimension.TRAILER_WEIGHT,
                        DimensionRange.MIN, VehicleType.TRAILER
                    )
            }
            value > getTrailerMaxLimit(OvnDimension.TRAILER_WEIGHT) -> {
                updateTrailerWeight(false, value)
                trailerWeightWarning.value =
                    getDimensionWarning(
                        OvnDimension.TRAILER_WEIGHT,
                        DimensionRange.MAX,
                        VehicleType.TRAILER
                    )
            }
            // Only an in-range value reaches the helper, so out-of-range input never changes the
            // stored trailer dimensions.
            value in getTrailerValidLimit(OvnDimension.TRAILER_WEIGHT) -> {
                updateTrailerWeight(true, value)
                ovnDataHelper.updateTrailersLocalDimensions(
                    trailerIndex, trailerWeight = value
                )
            }
        }
        // For example, with an empty vehicle field, a stored maximum of 7500, a trailer value of
        // 2000 and trailer support, the total is 9500.
        totalWeight.value = viewMapper.mapTotalWeight(
            getTotalWeight(inputBasedVehicleWeight(), value),
            isWeightUnitKG()
        )
    }

    /**
     * Uses the typed vehicle weight when there is one, otherwise the vehicle's stored maximum,
     * which may itself be null.
     */
    fun inputBasedVehicleWeight(): Int? =
        if (ovnWeight.value == EMPTY_STRING) ovnDataHelper.getOvnVehicleData()
            ?.maxStorage
        else ovnWeight.value.toInt()

    /**
     * A null vehicle weight counts as 0, and the trailer weight is added only when the vehicle
     * supports trailers, so 3000 and 1000 give 3000 on an unsupported vehicle.
     */
    fun getTotalWeight(vehicleWeight: Int?, trailerWeight: Int?): Int {
        val weight = vehicleWeight ?: 0
        return weight + if (isTrailerSupported() && trailerWeight != null) trailerWeight else 0
    }

    internal fun updateTrailerWeight(isValid: Boolean, value: Int) {
        isTrailerWeightValid.value = isValid
        ovnTrailerWeight.value = value.toString()
    }

    /**
     * Falls back to kg when the helper has no unit, so weight limits and warnings default to the
     * kg columns.
     */
    internal fun ovnWeightUnit() = ovnDataHelper.getWeightUnit() ?: WEIGHT_UNIT_KG

    internal fun isWeightUnitKG() = ovnWeightUnit() == WEIGHT_UNIT_KG

    internal fun getTrailerMinLimit(ovnDimen: OvnDimension) =
        getMaxMinLimit(data = ovnParamLimits.trailer.minParams, ovnDimen = ovnDimen)

    internal fun getTrailerMaxLimit(ovnDimen: OvnDimension) =
        getMaxMinLimit(data = ovnParamLimits.trailer.maxParams, ovnDimen = ovnDimen)

    internal fun getVehicleMinLimit(ovnDimen: OvnDimension) =
        getMaxMinLimit(data = ovnParamLimits.vehicle.minParams, ovnDimen = ovnDimen)

    internal fun getVehicleMaxLimit(ovnDimen: OvnDimension) =
        getMaxMinLimit(data = ovnParamLimits.vehicle.maxParams, ovnDimen = ovnDimen)

    /**
     * Length, width and height use cm only when lengthUnit is CM, so both INCH and null read the
     * inch values. Every other dimension reads weight in kg or lb.
     */
    private fun getMaxMinLimit(data: OvnParameters, ovnDimen: OvnDimension): Int {
        return when (ovnDimen) {
            OvnDimension.LENGTH -> {
                if (this.lengthUnit == OvnLengthUnit.CM) data.length.cm else data.length.inch
            }
            OvnDimension.WIDTH -> {
                if (this.lengthUnit == OvnLengthUnit.CM) data.width.cm else data.width.inch
            }
            OvnDimension.HEIGHT -> {
                if (this.lengthUnit == OvnLengthUnit.CM) data.height.cm else data.height.inch
            }
            else -> {
                if (isWeightUnitKG()) data.weight.kg else data.weight.lb
            }
        }
    }

    /**
     * The ranges include both ends, so a value equal to a limit counts as valid.
     */
    internal fun getTrailerValidLimit(ovnDimension: OvnDimension) =
        getValidLimit(limitData = ovnParamLimits.trailer, ovnDimension = ovnDimension)

    internal fun getVehicleValidLimit(ovnDimension: OvnDimension) =
        getValidLimit(limitData = ovnParamLimits.vehicle, ovnDimension = ovnDimension)

    /**
     * Follows the same unit rules as getMaxMinLimit and pairs the min and max columns of one table
     * into a single range.
     */
    private fun getValidLimit(limitData: MinMaxRange, ovnDimension: OvnDimension): IntRange {
        return when (ovnDimension) {
            OvnDimension.LENGTH -> {
                if (this.lengthUnit == OvnLengthUnit.CM
                ) IntRange(
                    limitData.minParams.length.cm,
                    limitData.maxParams.length.cm
                ) else IntRange(
                    limitData.minParams.length.inch,
                    limitData.maxParams.length.inch
                )
            }
            OvnDimension.WIDTH -> {
                if (this.lengthUnit == OvnLengthUnit.CM
                ) IntRange(
                    limitData.minParams.width.cm,
                    limitData.maxParams.width.cm
                ) else IntRange(
                    limitData.minParams.width.inch,
                    limitData.maxParams.width.inch
                )
            }
            OvnDimension.HEIGHT -> {
                if (this.lengthUnit == OvnLengthUnit.CM
                ) IntRange(
                    limitData.minParams.height.cm,
                    limitData.maxParams.height.cm
                ) else IntRange(
                    limitData.minParams.height.inch,
                    limitData.maxParams.height.inch
                )
            }
            else -> {
                if (isWeightUnitKG()
                ) IntRange(
                    limitData.minParams.weight.kg,
                    limitData.maxParams.weight.kg
                ) else IntRange(
                    limitData.minParams.weight.lb,
                    limitData.maxParams.weight.lb
                )
            }
        }
    }

    /**
     * The minimum speed always comes from the vehicle table, even with a trailer attached; only
     * the maximum depends on the trailer state.
     */
    private fun getSpeedUnitMinLimit(): Int {
        return if (UnitProvider.speedUnit == SpeedUnit.M_PER_H)
            ovnParamLimits.vehicle.minParams.speed.mph
        else
            ovnParamLimits.vehicle.minParams.speed.kmh
    }

    private fun getSpeedUnitMaxLimit(isTrailerAttached: Boolean): Int {
        return if (UnitProvider.speedUnit == SpeedUnit.M_PER_H) {
            getMaxSpeedInMI(isTrailerAttached)
        } else
            getMaxSpeedInKM(isTrailerAttached)
    }

    /**
     * Picks the trailer table when a trailer is attached and the vehicle table otherwise, then
     * reads its mph maximum.
     */
    private fun getMaxSpeedInMI(isTrailerAttached: Boolean) =
        (if (isTrailerAttached) {
            ovnParamLimits.trailer
        } else {
            ovnParamLimits.vehicle
        }).maxParams.speed.mph


    /**
     * Makes the same table choice as getMaxSpeedInMI but reads the km/h maximum.
     */
    private fun getMaxSpeedInKM(isTrailerAttached: Boolean) =
        (if (isTrailerAttached) {
            ovnParamLimits.trailer
        } else {
            ovnParamLimits.vehicle
        }).maxParams.speed.kmh


    /**
     * Hands off to the max or min warning builder; the type only matters for length, width and
     * height.
     */
    internal fun getDimensionWarning(
        ovnDimension: OvnDimension,
        range: DimensionRange,
        type: VehicleType
    ): String = when (range) {
        DimensionRange.MAX -> getDimensionMaxWarning(
            ovnDimension,
            type
        )
        DimensionRange.MIN -> getDimensionMinWarning(
            ovnDimension,
            type
        )
    }

    private fun getDimensionMaxWarning(
        ovnDimension: OvnDimension,
        type: VehicleType
    ): String {

        // Weight warnings take their limits by dimension, not by type: WEIGHT always uses the
        // vehicle table and TRAILER_WEIGHT the trailer table.
        val trailerLimit = ovnParamLimits.trailer.maxParams
        val vehicleLimit = ovnParamLimits.vehicle.maxParams

        return when (ovnDimension) {
            // Length, width and height go through getMaxLimit, which picks the table by type and
            // the column by lengthUnit.
            OvnDimension.LENGTH -> viewMapper.mapMaxLengthWarning(
                getMaxLimit(ovnDimension, type),
                lengthUnit
            )
            OvnDimension.WIDTH -> viewMapper.mapMaxWidthWarning(
                getMaxLimit(ovnDimension, type),
                lengthUnit
            )
            OvnDimension.HEIGHT -> viewMapper.mapMaxHeightWarning(
                getMaxLimit(
                    ovnDimension,
                    type
                ), lengthUnit
            )

            OvnDimension.WEIGHT -> viewMapper.mapMaxWeightWarning(
                if (isWeightUnitKG()) vehicleLimit.weight.kg else vehicleLimit.weight.lb,
                isWeightUnitKG()
            )
            OvnDimension.TRAILER_WEIGHT -> viewMapper.mapMaxWeightWarning(
                if (isWeightUnitKG()) trailerLimit.weight.kg else trailerLimit.weight.lb,
                isWeightUnitKG()
            )
        }
    }

    /**
     * Any type other than VEHICLE reads the trailer table.
     */
    private fun getMaxLimit(ovnDimension: OvnDimension, type: VehicleType) =
        if (type == VehicleType.VEHICLE) getVehicleMaxLimit(ovnDimension) else getTrailerMaxLimit(
            ovnDimension
        )

    private fun getDimensionMinWarning(
        ovnDimension: OvnDimension,
        type: VehicleType
    ): String {
        // Same split as the max warning: weight warnings follow the dimension, while length, width
        // and height warnings follow the type through getMinLimit.
        val trailerLimit = ovnParamLimits.trailer.minParams
        val vehicleLimit = ovnParamLimits.vehicle.minParams

        return when (ovnDimension) {
            OvnDimension.LENGTH -> viewMapper.mapMinLengthWarning(
                getMinLimit(ovnDimension, type),
                lengthUnit
            )
            OvnDimension.WIDTH -> viewMapper.mapMinWidthWarning(
                getMinLimit(ovnDimension, type),
                lengthUnit
            )
            OvnDimension.HEIGHT -> viewMapper.mapMinHeightWarning(
                getMinLimit(ovnDimension, type),
                lengthUnit
            )

            OvnDimension.WEIGHT -> viewMapper.mapMinWeightWarning(
                if (isWeightUnitKG()) vehicleLimit.weight.kg else vehicleLimit.weight.lb,
                isWeightUnitKG()
            )
            OvnDimension.TRAILER_WEIGHT -> viewMapper.mapMinWeightWarning(
                if (isWeightUnitKG()) trailerLimit.weight.kg else trailerLimit.weight.lb,
                isWeightUnitKG()
            )
        }
    }

    private fun getMinLimit(ovnDimension: OvnDimension, type: VehicleType) =
        if (type == VehicleType.VEHICLE) getVehicleMinLimit(ovnDimension) else getTrailerMinLimit(
            ovnDimension
        )


    /**
     * Expects maxSpeed in km/h. It converts the value to mph when needed, rounds it through the
     * view mapper and takes the nearest picker entry. A null counts as 0, which selects the entry
     * closest to zero.
     */
    internal fun updateSpeedPickerIndex(maxSpeed: Int?) {
        currentSpeedIndex =
            calcCurrentIndex(
                spinnerValues = speedPickerArray.toTypedArray(),
                currentValue = viewMapper.roundToNearestSpeedUnit(
                    getValueInMile(
                        maxSpeed ?: ZERO
                    )
                )
            )
    }

    /**
     * An explicit trailer state wins, then the helper's trailer flag, then false. For example, a
     * km/h minimum of 30 and maximum of 85 gives 30, 40 ... 80, because the progression stops at
     * the last step that does not pass the maximum. A minimum above the maximum gives an empty
     * list.
     */
    fun buildSpeedPickerValues(isTrailerAttached: Boolean? = null): MutableList<Int> {
        val speedSet = mutableListOf<Int>()
        val minValue = getSpeedUnitMinLimit()
        val maxValue = getSpeedUnitMaxLimit(
            isTrailerAttached
                ?: ovnDataHelper.isTrailerAttached() ?: false
        )

        val step =
            if (UnitProvider.speedUnit == SpeedUnit.M_PER_H)
                MILE_INCREMENT_VALUE
            else
                KM_INCREMENT_VALUE

        val progression: IntProgression = minValue..maxValue step step
        for (value in progression) {
            speedSet.add(value)
        }
        return speedSet
    }

    /**
     * Null, empty and non-numeric input all give 0, and so does a number too large for Int, which
     * also throws NumberFormatException.
     */
    internal fun convertToInt(charSequence: CharSequence?): Int = try {
        charSequence?.run {
            if (this.isNotEmpty()) this.toString().toInt() else ZERO
        } ?: ZERO
    } catch (e: NumberFormatException) {
        ZERO
    }

    /**
     * Sends the settings for the current FIN or VIN and handles the result on the same coroutine.
     * The progress flags are cleared in both outcomes.
     */
    internal fun saveOverSizedNavigationDetails(
        overSizedNavigationSettings: OverSizedNavigationSettings,
        vehicleType: VehicleType
    ) {
        MyStarLogger.d("OvnParametersBaseViewModel", "saveOverSizedNavigationDetails $overSizedNavigationSettings")
        viewModelScope.launch {
            when (val result = overSizedRepository.updateOverSizedSettings(
                vehicleDataProvider.finOrVin.value,
                overSizedNavigationSettings
            )
            ) {
                is MBResult.Error -> {
                    onSaveOvnDataError()
                }
                is MBResult.Success -> {
                    onSaveOvnDataSuccess(overSizedNavigationSettings, vehicleType)
                }
            }
        }
    }

    /**
     * On success the progress flags are cleared, the saved type is recorded, the submitted
     * settings replace the helper's copy, and the screen is left before the settings are
     * refreshed.
     */
    private fun onSaveOvnDataSuccess(
        ovnSettings: OverSizedNavigationSettings,
        vehicleType: VehicleType
    ) {
        MyStarLogger.d("OvnParametersBaseViewModel -> updateOverSizedNavigationDetails Success")
        resetSaveInProgress()

        skipVehicleParameter(vehicleType)
        ovnDataHelper.setOvnSettingsData(ovnSettings)
        navigator.onClickBack()
        //Refresh Status
        settingsPreferences.updateSettings()
    }

    /**
     * Clears the progress flags and then emits the error event for the view.
     */
    private fun onSaveOvnDataError() {
        resetSaveInProgress()
        ovnSaveParametersError.sendEvent(Unit)
    }

    /**
     * postValue queues each update onto the main thread instead of setting it immediately.
     */
    private fun resetSaveInProgress() {
        isVehicleSaveInProgress.postValue(false)
        isTrailerSaveInProgress.postValue(false)
    }

    /**
     * Stores true for a trailer and false for a vehicle, so the key records which of the two was
     * saved or reset last.
     */
    fun skipVehicleParameter(vehicleType: VehicleType) {
        settingsPreferences.saveBoolean(
            SettingsBooleanKey.OVN_TRAILER_PARAMETER_SAVE_CLICKED,
            vehicleType == VehicleType.TRAILER
        )
    }

    /**
     * Returns the index of the closest value. Because the check uses <=, ties keep the later
     * index, so 45 among [30, 40, 50] gives index 2. An empty array gives 0.
     */
    internal fun calcCurrentIndex(spinnerValues: Array<Int>, currentValue: Int): Int {
        var index = ZERO
        var matchingDifference = Int.MAX_VALUE
        val valueCount = spinnerValues.size
        for (currentIndexValue in 0 until valueCount) {
            val difference = abs(currentValue - spinnerValues[currentIndexValue])
            if (difference <= matchingDifference) {
                matchingDifference = difference
                index = currentIndexValue
            }
        }
        return index
    }

    /**
     * Stores the selected value in km/h whatever the display unit, so 50 mph becomes 80. The index
     * must be within speedPickerArray.
     */
    fun onSpeedValueChanged(newIndex: Int) {
        currentSpeedIndex = newIndex
        selectedSpeedValue = getValueInKm(
            value = speedPickerArray[newIndex]
        )
        selectedSpeedValue?.run {
            ovnSpeedValue.value = viewMapper.mapSpeedValue(this)
        }
    }

    /**
     * When the unit is INCH, converts a cm value to inches, so 100 becomes 39; otherwise the value
     * is returned unchanged.
     */
    fun getValueInInch(value: Int): Int {
        return if (lengthUnit == OvnLengthUnit.INCH) round(value * 0.3937).toInt() else value
    }

    /**
     * When the unit is INCH, converts an inch value to cm, so 40 becomes 102; otherwise the value
     * is returned unchanged.
     */
    fun getValueInCm(value: Int): Int {
        return if (lengthUnit == OvnLengthUnit.INCH)
            round(value * 2.54).toInt()
        else value
    }

    /**
     * When mph is the app-wide unit, converts mph to km/h, so 50 becomes 80 after rounding.
     */
    private fun getValueInKm(value: Int): Int {
        return if (UnitProvider.speedUnit == SpeedUnit.M_PER_H) {
            (value * 1.609344).roundToInt()
        } else
            value
    }

    /**
     * Resets OvN parameters in the server side.
     */
    internal fun resetOvnParameters(vehicleType: VehicleType) {
        // The request carries only the FIN or VIN, and the result is handled on this coroutine.
        viewModelScope.launch {
            when (val result = overSizedRepository.resetOverSizedSettings(
                getOvnSettingsResetRequest()
            )) {
                is MBResult.Error -> {
                    onResetOvnParametersFailure()
                }
                is MBResult.Success -> {
                    onResetOvnParametersSuccess(vehicleType)
                }
            }
        }
    }

    /**
     * Besides clearing the progress flags and recording the type, success turns the
     * oversized-navigation route preference off before going back.
     */
    private fun onResetOvnParametersSuccess(vehicleType: VehicleType) {
        MyStarLogger.e("Reset OverSizedNavigation Settings Api Success")
        isTrailerSaveInProgress.postValue(false)
        isVehicleSaveInProgress.postValue(false)

        skipVehicleParameter(vehicleType)

        settingsPreferences.saveBoolean(
            SettingsBooleanKey.OVER_SIZED_NAVIGATION_ROUTE_PREFERENCE,
            false
        )
        navigator.onClickBack()
    }

    /**
     * Clears both progress flags and emits the same error event as a failed save.
     */
    private fun onResetOvnParametersFailure() {
        MyStarLogger.e("Reset OverSizedNavigation Settings Api Failed")
        isVehicleSaveInProgress.postValue(false)
        isTrailerSaveInProgress.postValue(false)
        ovnSaveParametersError.sendEvent(Unit)
    }

    private fun getOvnSettingsResetRequest(): OvnSettingsResetRequest =
        OvnSettingsResetRequest(
            vehicleDataProvider.finOrVin.value
        )

    /**
     * Reads the saved trailer state from the helper; missing settings or a missing value mean
     * false.
     */
    internal fun trailerToggleState(): Boolean =
        ovnDataHelper.getOvnSettingsData()?.userSettings?.isTrailerAttached ?: false

    /**
     * Missing vehicle data counts as no trailer support, which leaves the trailer out of the total
     * weight.
     */
    private fun isTrailerSupported() =
        ovnDataHelper.getOvnVehicleData()?.isTrailerSupported ?: false

    internal fun showParameterHintPopUp() = ovnDataHelper.canParameterHintBeShown()

    internal fun resetParameterHintStatus() {
        ovnDataHelper.showOvnParameterHintPopUp(false)
    }

    /**
     * Follows the same rules as the CharSequence version: empty or non-numeric text gives 0.
     */
    internal fun String.convertToInt(): Int {
        return try {
            if (this.isNotEmpty()) this.toInt() else ZERO
        } catch (ex: NumberFormatException) {
            ZERO
        }
    }

    /**
     * Starts with the hint message and, when the trailer feature check passes, appends the sync
     * disclaimer after a blank line.
     */
    fun getOvnParameterPopupMessage(): String {
        val ovnPopupMessageBuilder = StringBuilder()
        ovnPopupMessageBuilder.append(viewMapper.getOvnParameterHintMessage())
        if (isTrailerV3Enabled()) {
            ovnPopupMessageBuilder.append("\n\n")
            ovnPopupMessageBuilder.append(viewMapper.getOvnParameterSyncDisclaimerMessage())
        }
        return ovnPopupMessageBuilder.toString()
    }

    /**
     * The feature check is called on the checker, so it reaches the top-level extension and not
     * this member.
     */
    fun isTrailerV3Enabled(): Boolean =
        featureChecker.isTrailerV3Enabled(vehicleCapabilitiesProvider.headUnitType)

}
