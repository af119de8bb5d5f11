/*
 * Backs the trailer settings screen for oversized navigation. It loads one trailer's stored size,
 * weight, axle count and speed into the inherited LiveData fields. It checks each edited dimension
 * against the trailer limits and writes accepted values into the helper's local trailer data.
 * selectTrailerIndex, set by the small and large trailer click handlers, decides which trailer
 * validation and saving touch, so edits land on whichever trailer was last picked (index 0 until
 * then). Saving merges the helper's vehicle data with the edited trailer list and hands it to the
 * base class as VehicleType.TRAILER, while axle changes drive the trailer and ruler drawables.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OverSizedNavigationApi
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnSettingsDataHelper
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.ovnSafeIndex
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Model
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnParameterLimits
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Trailer
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.TrailerType
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.UserSettings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Vehicle
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * All dependencies go to OvnParametersBaseViewModel. ovnDataHelper, viewMapper and
 * vehicleDataProvider are also kept here because this subclass reads trailer data, maps drawables
 * and reads the vehicle identifier itself.
 */
class OvnTrailerParametersViewModel(
    overSizedRepository: OverSizedNavigationApi,
    private val ovnDataHelper: OvnSettingsDataHelper,
    private val viewMapper: OvnTrailerParametersViewMapper,
    navigator: SettingsNavigator,
    val settingsPreferences: SettingsPreferences,
    private val vehicleDataProvider: VehicleDataProvider,
    featureChecker: FeatureVisibilityCheckerAbstraction,
    vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    ovnParams: OvnParameterLimits
) : OvnParametersBaseViewModel(
    overSizedRepository,
    ovnDataHelper,
    viewMapper,
    navigator,
    settingsPreferences,
    vehicleDataProvider,
    featureChecker,
    vehicleCapabilitiesProvider,
    ovnParams
) {

    /**
     * Position in the helper's trailer list of the trailer being edited. Only the small and large
     * trailer click handlers change it, and validation and getTrailerProperties read it.
     */
    var selectTrailerIndex = DEFAULT_TRAILER_INDEX
    /**
     * All three drawables stay null until updateTrailerUi runs with a non-null axle count.
     */
    val trailerDrawable = MutableLiveData<Drawable?>(null)
    val leftRulerDrawable = MutableLiveData<Drawable?>(null)
    val bottomRulerDrawable = MutableLiveData<Drawable?>(null)
    /**
     * Read once from the helper at construction; nothing in this class refreshes it afterwards.
     */
    var activeTrailer: NonNullableLiveData<Int> =
        NonNullableLiveData(ovnDataHelper.getActiveTrailerIndex())
    /**
     * The initial values come from isTrailerSelected; after that the click handlers set this pair
     * so that exactly one is true.
     */
    var largeTrailerSelected: NonNullableLiveData<Boolean> =
        NonNullableLiveData(isTrailerSelected(TrailerType.LARGE_TRAILER))
    var smallTrailerSelected: NonNullableLiveData<Boolean> =
        NonNullableLiveData(isTrailerSelected(TrailerType.SMALL_TRAILER))


    /**
     * The helper is given the new settings before the base refresh runs, so anything that refresh
     * reads from ovnDataHelper already sees them.
     */
    fun updateOverSizedNavigationSettings(
        ovnSettings: OverSizedNavigationSettings?,
        vehicleParameters: VehicleParameters?,
    ) {
        ovnDataHelper.setOvnSettingsData(ovnSettings)
        this.vehicleParameters = vehicleParameters
        updateOverSizedNavigationDetails(ovnSettings)
    }

    /**
     * True in three cases: an active trailer of this type exists, exactly one trailer exists (then
     * both types report selected), or the default rule applies to the small trailer. For example,
     * with two trailers, none active and an active index of -1, small gives true and large gives
     * false.
     */
    fun isTrailerSelected(trailer: TrailerType) =
        ovnDataHelper.getOvnTrailerData()?.any { it.isActive == true && it.trailerType == trailer.toString() } == true ||
                ovnDataHelper.getOvnTrailerData()?.size == SINGLE_TRAILER ||
                (defaultSelectedTrailer() && trailer == TrailerType.SMALL_TRAILER)

    /**
     * True only when the helper reports no active trailer (-1) and holds exactly two trailers.
     */
    private fun defaultSelectedTrailer() = ovnDataHelper.getActiveTrailerIndex() == DEFAULT_ACTIVE_TRAILERS
            && ovnDataHelper.getOvnTrailerData()?.size == MAX_NUMBER_OF_TRAILERS

    /**
     * If the settings, the trailer list or that index is missing, the fields keep their old
     * values. totalWeight is still recomputed, with a null trailer storage.
     */
    fun updateTrailerParameters(
        ovnSettings: OverSizedNavigationSettings?,
        index: Int = DEFAULT_TRAILER_INDEX
    ) {
        ovnSettings?.trailers?.getOrNull(index)?.apply {
            // A missing dimension shows as the converted value of 0. The raw axle and speed
            // values, which may be null, are kept for later saving.
            ovnLength.value = getValueInInch(this.length ?: 0).toString()
            ovnWidth.value = getValueInInch(this.width ?: 0).toString()
            ovnHeight.value = getValueInInch(this.height ?: 0).toString()
            ovnTrailerWeight.value = this.maxStorage.toString()
            selectedTrailerAxle = this.axelCount
            selectedSpeedValue = this.maxSpeed
            ovnSpeedValue.value = viewMapper.mapSpeedValue(this.maxSpeed ?: 0)
            ovnAxleValue.value = viewMapper.mapValueWithAxle(this.axelCount ?: 0)
        }
        totalWeight.value = viewMapper.mapTotalWeight(
            getTotalWeight(ovnSettings?.vehicle?.maxStorage, ovnSettings?.trailers?.getOrNull(index)?.maxStorage),
            isWeightUnitKG()
        )
    }

    /**
     * Does nothing on a null axle count. The axle count alone picks all three images.
     */
    private fun updateTrailerUi(axelCount: Int?) {
        axelCount?.let { axelNo ->
            trailerDrawable.value = viewMapper.mapToTrailerImage(axelNo)
            leftRulerDrawable.value = viewMapper.mapToLeftRuler(axelNo)
            bottomRulerDrawable.value = viewMapper.mapToBottomRuler(axelNo)
        }
    }

    /**
     * The picker values are rebuilt on each opening before the picker is positioned at the current
     * axle index.
     */
    fun onAxlePickerClicked() {
        axlePickerArray = buildTrailerAxlePickerValues()
        updateAxlePicker(currentTrailerAxelIndex)
    }

    /**
     * newIndex must be a valid position in axlePickerArray as last built by onAxlePickerClicked or
     * onUnitPreferenceUpdated.
     */
    fun onAxleValueChanged(newIndex: Int) {
        currentTrailerAxelIndex = newIndex
        selectedTrailerAxle = axlePickerArray[newIndex]
        selectedTrailerAxle?.let {
            ovnAxleValue.value = viewMapper.mapValueWithAxle(it)
            updateTrailerUi(it)
        }
    }

    /**
     * Has no effect until an axle count is selected; isActive picks the ruler variant in the
     * mapper.
     */
    fun updateBottomRuler(isActive: Boolean) {
        selectedTrailerAxle?.let {
            bottomRulerDrawable.value = viewMapper.mapToBottomRuler(it, isActive)
        }
    }

    fun updateLeftRuler(isActive: Boolean) {
        selectedTrailerAxle?.let {
            leftRulerDrawable.value = viewMapper.mapToLeftRuler(it, isActive)
        }
    }

    /**
     * Dimensions not matched below are ignored, but the save-validity check still runs so the save
     * state follows every edit. Only the weight check needs the selected trailer index.
     */
    fun validateDimension(ovnDimension: OvnDimension, charSequence: CharSequence?) {
        val value = convertToInt(charSequence)
        when (ovnDimension) {
            OvnDimension.WIDTH -> validateTrailerWidth(value)
            OvnDimension.LENGTH -> validateTrailerLength(value)
            OvnDimension.HEIGHT -> validateTrailerHeight(value)
            OvnDimension.TRAILER_WEIGHT -> validateTrailerWeight(value, selectTrailerIndex)
            else -> {}
        }
        isOvnDimensionsValidToSave()
    }

    /**
     * Zero clears the field. Out-of-range values are marked invalid with a MIN or MAX warning and
     * are not stored. Only values inside the valid range are written, through getValueInCm, to the
     * selected trailer's local data. For example, with limits 100..600, 50 warns MIN, 700 warns
     * MAX, and 300 is stored.
     */
    fun validateTrailerLength(value: Int) {
        when {
            value == 0 -> ovnLength.value = ""
            value < getTrailerMinLimit(OvnDimension.LENGTH) -> {
                updateOvnLength(false, value)
                lengthWarning.value =
                    getDimensionWarning(OvnDimension.LENGTH, DimensionRange.MIN, VehicleType.TRAILER)
            }
            value > getTrailerMaxLimit(OvnDimension.LENGTH) -> {
                updateOvnLength(false, value)
                lengthWarning.value =
                    getDimensionWarning(OvnDimension.LENGTH, DimensionRange.MAX, VehicleType.TRAILER)
            }
            value in getTrailerValidLimit(OvnDimension.LENGTH) -> {
                updateOvnLength(true, value)
                ovnDataHelper.updateTrailersLocalDimensions(selectTrailerIndex,
                    length = getValueInCm(value)
                )
            }
        }
    }

    /**
     * Same branches as validateTrailerLength, applied to width.
     */
    fun validateTrailerWidth(value: Int) {
        when {
            value == 0 -> ovnWidth.value = ""
            value < getTrailerMinLimit(OvnDimension.WIDTH) -> {
                updateOvnWidth(false, value)
                widthWarning.value =
                    getDimensionWarning(OvnDimension.WIDTH, DimensionRange.MIN, VehicleType.TRAILER)
            }
            value > getTrailerMaxLimit(OvnDimension.WIDTH) -> {
                updateOvnWidth(false, value)
                widthWarning.value =
                    getDimensionWarning(OvnDimension.WIDTH, DimensionRange.MAX, VehicleType.TRAILER)
            }
            value in getTrailerValidLimit(OvnDimension.WIDTH) -> {
                updateOvnWidth(true, value)
                ovnDataHelper.updateTrailersLocalDimensions(selectTrailerIndex,
                    width = getValueInCm(value)
                )
            }
        }
    }

    /**
     * Same branches as validateTrailerLength, applied to height.
     */
    fun validateTrailerHeight(value: Int) {
        when {
            value == 0 -> ovnHeight.value = ""
            value < getTrailerMinLimit(OvnDimension.HEIGHT) -> {
                updateOvnHeight(false, value)
                heightWarning.value =
                    getDimensionWarning(OvnDimension.HEIGHT, DimensionRange.MIN, VehicleType.TRAILER)
            }
            value > getTrailerMaxLimit(OvnDimension.HEIGHT) -> {
                updateOvnHeight(false, value)
                heightWarning.value =
                    getDimensionWarning(OvnDimension.HEIGHT, DimensionRange.MAX, VehicleType.TRAILER)
            }
            value in getTrailerValidLimit(OvnDimension.HEIGHT) -> {
                updateOvnHeight(true, value)
                ovnDataHelper.updateTrailersLocalDimensions(selectTrailerIndex,
                    height = getValueInCm(value)
                )
            }
        }
    }

    /**
     * The in-progress flag is raised before the settings are built. The vehicle part is rebuilt
     * from the helper's stored vehicle data and the trailers from its local copy. UserSettings
     * gets true plus the helper's disclaimer flag.
     */
    fun updateOverSizeNavigationParameters(
        length: Int,
        width: Int,
        height: Int,
        weight: Int
    ) {
        isTrailerSaveInProgress.value = true
        val vehicle = getVehicleProperties()
        val trailerProperties = getTrailerProperties(length, width, height, weight)
        // Takes whatever the LiveData holds right now, which may be null.
        val finOrVin = vehicleDataProvider.finOrVin.value
        val userSettings =
            UserSettings(true, ovnDataHelper.hasUserAcceptedDisclaimer())
        saveOverSizedNavigationDetails(
            OverSizedNavigationSettings(
                vehicle,
                trailerProperties,
                finOrVin,
                userSettings
            ), VehicleType.TRAILER
        )
    }

    /**
     * Copies the local trailer list, or an empty one, and replaces only the entry at
     * selectTrailerIndex. Its dimensions go through getValueInCm, the weight is kept as given, and
     * the axle, speed and weight unit come from the current selections. If no index matches, the
     * list is returned unchanged.
     */
    fun getTrailerProperties(length: Int, width: Int, height: Int, weight: Int): List<Trailer> {
        val oldTrailerData = ovnDataHelper.getOvnDataWithLocalTrailerData()?.trailers
            ?: emptyList()
        val trailerProperties = oldTrailerData.toMutableList()
        trailerProperties.forEachIndexed { i, trailer ->
            if (i == selectTrailerIndex) {
                trailerProperties[i] = trailer.copy(
                    axelCount = selectedTrailerAxle,
                    length = getValueInCm(length),
                    height = getValueInCm(height),
                    maxStorage = weight,
                    width = getValueInCm(width),
                    maxSpeed = selectedSpeedValue,
                    weightUnit = ovnWeightUnit()
                )
            }
        }
        return trailerProperties
    }

    /**
     * Each field falls back to 0, Model.OVERSIZED or false when the helper has no vehicle data.
     * weightUnit always follows the current preference, not the stored value.
     */
    fun getVehicleProperties(): Vehicle = Vehicle(
        length = ovnDataHelper.getOvnVehicleData()?.length ?: 0,
        height = ovnDataHelper.getOvnVehicleData()?.height ?: 0,
        width = ovnDataHelper.getOvnVehicleData()?.width ?: 0,
        maxSpeed = ovnDataHelper.getOvnVehicleData()?.maxSpeed ?: 0,
        axelCount = ovnDataHelper.getOvnVehicleData()?.axelCount ?: 0,
        maxStorage = ovnDataHelper.getOvnVehicleData()?.maxStorage ?: 0,
        model = ovnDataHelper.getOvnVehicleData()?.model ?: Model.OVERSIZED,
        isTrailerSupported = ovnDataHelper.getOvnVehicleData()?.isTrailerSupported ?: false,
        weightUnit = ovnWeightUnit()
    )

    /**
     * Availability uses a substring match on trailerType, whereas selection and the click handlers
     * use exact equality.
     */
    fun isSmallTrailerAvailable() = ovnDataHelper.getOvnTrailerData()?.any { it.trailerType?.contains(TrailerType.SMALL_TRAILER.toString()) == true } == true

    fun isLargeTrailerAvailable() = ovnDataHelper.getOvnTrailerData()?.any { it.trailerType?.contains(TrailerType.LARGE_TRAILER.toString()) == true } == true

    /**
     * The index is set before the parameters are reloaded. The reload uses local trailer data, so
     * unsaved edits to that trailer show again.
     */
    fun onSmallTrailerClicked() {
        // A null trailer list falls back to index 0. If no trailer of this type exists,
        // indexOfFirst gives -1, and the reload and later saves then match no trailer.
        selectTrailerIndex = ovnDataHelper.getOvnTrailerData()?.indexOfFirst {
            it.trailerType == TrailerType.SMALL_TRAILER.toString()
        } ?: DEFAULT_TRAILER_INDEX
        smallTrailerSelected.value = true
        largeTrailerSelected.value = false
        updateTrailerParameters(ovnDataHelper.getOvnDataWithLocalTrailerData(), selectTrailerIndex)
    }

    /**
     * Mirrors onSmallTrailerClicked for the large trailer type.
     */
    fun onLargeTrailerClicked() {
        selectTrailerIndex = ovnDataHelper.getOvnTrailerData()?.indexOfFirst {
            it.trailerType == TrailerType.LARGE_TRAILER.toString()
        } ?: DEFAULT_TRAILER_INDEX
        largeTrailerSelected.value = true
        smallTrailerSelected.value = false
        updateTrailerParameters(ovnDataHelper.getOvnDataWithLocalTrailerData(), selectTrailerIndex)
    }

    /**
     * Raises the same in-progress flag as saving before the base reset for the trailer type.
     */
    fun onResetClicked() {
        isTrailerSaveInProgress.value = true
        resetOvnParameters(VehicleType.TRAILER)
    }

    /**
     * Reloads from the saved settings, not the local edits, at the active trailer index passed
     * through ovnSafeIndex. The axle picker array is rebuilt before calcCurrentIndex because the
     * index is looked up in the new array. A missing axle count searches for 0.
     */
    override fun onUnitPreferenceUpdated() {
        updateTrailerParameters(
            ovnDataHelper.getOvnSettingsData(),
            ovnSafeIndex(ovnDataHelper.getActiveTrailerIndex())
        )
        updateHintWithUnit()
        updateSpeedPickerIndex(ovnDataHelper.getActiveTrailerIndexData()?.maxSpeed)
        axlePickerArray = buildTrailerAxlePickerValues()
        currentTrailerAxelIndex = calcCurrentIndex(axlePickerArray, ovnDataHelper.getActiveTrailerIndexData()?.axelCount ?: 0)
        updateTrailerUi(ovnDataHelper.getActiveTrailerIndexData()?.axelCount)
    }

    companion object {
        private const val MAX_NUMBER_OF_TRAILERS = 2
        private const val SINGLE_TRAILER = 1
        private const val DEFAULT_TRAILER_INDEX = 0
        /**
         * The active-index value that, together with two trailers, makes the small trailer the
         * default selection.
         */
        private const val DEFAULT_ACTIVE_TRAILERS = -1
    }
}
