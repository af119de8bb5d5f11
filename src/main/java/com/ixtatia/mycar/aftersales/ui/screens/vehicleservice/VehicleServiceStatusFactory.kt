package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireLampState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireLevelPrwState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthProperty
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.MappedZev
import com.ixtatia.mycar.carstatus.domain.vehicle.zev.IsNoCalibrationRequestInteractor
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

/**
 * Turns the vehicle status into the state of each car health tile of the vehicle service screen.
 */
class VehicleServiceStatusFactory(
    private val viewMapper: VehicleServiceViewMapper,
    private val featureChecker: FeatureVisibilityCheckerAbstraction,
    private val isNoCalibrationRequestInteractor: IsNoCalibrationRequestInteractor
) {

    /**
     * The AdBlue level as its display text; a level that is not sent gives NoValue.
     */
    fun getAdBlueServiceProperty(vehicleStatus: VehicleStatus): CarHealthProperty {
        val adBlueLevel = vehicleStatus.tank.adBlueLevel
        val unit = adBlueLevel.unit
        return when {
            adBlueLevel.isValid && unit != null -> CarHealthProperty.Valid.AdBlue(viewMapper.formatAdBlueValue(unit))
            adBlueLevel.isNoValue -> CarHealthProperty.NoValue
            else -> CarHealthProperty.Invalid
        }
    }

    /**
     * ON is a warning and OFF is normal; an unknown state counts as no value.
     */
    fun getOnOffServiceProperty(warning: VehicleAttribute<OnOffState, NoUnit>): CarHealthProperty =
        when {
            warning.isNoValue -> CarHealthProperty.NoValue
            !warning.isValid -> CarHealthProperty.Invalid
            warning.value == OnOffState.ON -> CarHealthProperty.Valid.OnOff.Warning
            warning.value == OnOffState.OFF -> CarHealthProperty.Valid.OnOff.Normal
            else -> CarHealthProperty.NoValue
        }

    /**
     * A low pressure or deflation warning sends the driver to a workshop; a soft warning, a lit
     * tire lamp or a set pressure warning is a warning.
     */
    fun getTirePressureProperty(vehicleStatus: VehicleStatus): CarHealthProperty {
        val warnings = vehicleStatus.warnings
        val level = warnings.tireLevelPrw
        val lamp = warnings.tireLamp
        if (!level.isValid && !lamp.isValid) {
            return if (level.isNoValue && lamp.isNoValue) CarHealthProperty.NoValue else CarHealthProperty.Invalid
        }
        return when {
            level.isValid && level.value in listOf(TireLevelPrwState.LOW_PRESSURE, TireLevelPrwState.DEFLATION) ->
                CarHealthProperty.Valid.TirePressure.GoToWorkshop
            level.isValid && level.value == TireLevelPrwState.SOFT_WARNING ->
                CarHealthProperty.Valid.TirePressure.Warning
            lamp.isValid && lamp.value == TireLampState.ON ->
                CarHealthProperty.Valid.TirePressure.Warning
            warnings.tireSprw.isValid && warnings.tireSprw.value == OnOffState.ON ->
                CarHealthProperty.Valid.TirePressure.Warning
            else -> CarHealthProperty.Valid.TirePressure.Normal
        }
    }

    /**
     * The state of health of the high-voltage battery, when the vehicle sends one.
     */
    fun getHvBatteryHealth(zev: MappedZev): CarHealthProperty =
        zev.hvBatteryHealth?.let { CarHealthProperty.Valid.HvBattery(it) } ?: CarHealthProperty.NoValue

    /**
     * With the calibration feature on, a pending calibration request is a warning and no request
     * is normal; with it off, or without a valid request state, there is no value.
     */
    fun getHvBatteryCalibrationProperty(vehicleStatus: VehicleStatus): CarHealthProperty {
        val request = vehicleStatus.zev.socCalibrationRequest
        return when {
            !featureChecker.isFeatureVisible(FEATURE_HV_BATTERY_SOC_CALIBRATION) || !request.isValid ->
                CarHealthProperty.NoValue
            isNoCalibrationRequestInteractor.invoke(request) -> CarHealthProperty.Valid.OnOff.Normal
            else -> CarHealthProperty.Valid.OnOff.Warning
        }
    }

    private companion object {
        const val FEATURE_HV_BATTERY_SOC_CALIBRATION = "ris-mystar-hv-battery-soc-calibration"
    }
}
