/*
 * Turns a vehicle status into the tire pressure widget's text and warning flag.
 * `evaluateDynamicContent` calls `evaluate` and `isWarning`, and each of them asks
 * `TirePressureHelper` for the tire pressure status separately, so that status is computed twice
 * per widget. The text is chosen by priority: a pressure range from the tires, then a text for the
 * SRDK state, then a text for the sensor state, and finally an "unknown" value.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SensorState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tire
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireSrdkState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tires
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.PressureUnit
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.TirePressureHelper
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.data.OverallTireStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.data.TirePressureStatus
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.widget.factory.WidgetContent
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class TirePressureWidgetHelper(
    private val viewMapper: WidgetViewMapper,
    private val tirePressureHelper: TirePressureHelper
) {

    fun evaluateDynamicContent(status: VehicleStatus): WidgetContent {
        return WidgetContent(
            value = evaluate(status),
            warningActive = isWarning(status),
        )
    }

    fun evaluate(status: VehicleStatus): String {
        val tirePressureStatus: TirePressureStatus = tirePressureHelper.getTirePressureStatus(status)

        val sensorState = tirePressureStatus.sensorState
        val tireSrdkState = tirePressureStatus.tireSrdkState

        // Branch order matters. `LAST_MEASURED_VALUES` shows pressures whatever the sensor and
        // SRDK states are. For example, sensorState ALL_AVAILABLE with an SRDK warning falls to
        // the second branch, while a non-null sensorState other than ALL_AVAILABLE reaches the
        // third. A null sensorState with a null SRDK state ends in unknown.
        return when {
            ((sensorState == SensorState.ALL_AVAILABLE || sensorState == null) && tireSrdkState == TireSrdkState.NO_WARNING) ||
                    tirePressureStatus.overallTireStatus == OverallTireStatus.LAST_MEASURED_VALUES -> {
                getPressureValue(tirePressureStatus.hasTwinTire, status.tires, viewMapper)
            }
            (sensorState == SensorState.ALL_AVAILABLE || sensorState == null) && tireSrdkState != null -> {
                viewMapper.mapTireSrdkStateToValue(tireSrdkState)
            }
            sensorState != null -> {
                viewMapper.mapSensorStateToValue(sensorState)
            }
            else -> viewMapper.mapTirePressureToUnknownValue()
        }
    }

    /**
     * Fetches the status again rather than reusing the one from `evaluate`. The warning flag comes
     * only from the helper's `isWarning`, not from the branch that chose the text.
     */
    fun isWarning(status: VehicleStatus): Boolean {
        return tirePressureHelper.getTirePressureStatus(status).isWarning
    }

    private fun getPressureValue(
        hasTwinTire: Boolean,
        tires: Tires,
        viewMapper: WidgetViewMapper
    ): String {
        // Twin-tire vehicles add the two inner rear tires, so the range covers either 4 or 6
        // tires.
        val twinTires = if (hasTwinTire) {
            listOf(tires.innerRearLeft, tires.innerRearRight)
        } else {
            emptyList()
        }

        val allTires: MutableList<Tire> = mutableListOf(
            tires.frontLeft,
            tires.frontRight,
            tires.rearLeft,
            tires.rearRight
        )
        allTires.addAll(twinTires)

        val startValues: MutableList<VehicleAttribute.Unit<PressureUnit>> = mutableListOf()

        allTires
            .forEach { tire ->
                val pressureKpa = tire.pressureKpa
                // A pressure counts only when it is valid and has both a value and a unit. A valid
                // reading missing either one becomes `Invalid`, and no-value readings become
                // `NoValue`. Neither of those adds to the range.
                val property: VehicleProperty<Double, PressureUnit> = when {
                    pressureKpa.isValid -> when {
                        pressureKpa.value != null && PressureUnit::class == NoUnit::class ->
                            VehicleProperty.ValidNoUnit(pressureKpa.value!!)
                        pressureKpa.value != null && pressureKpa.unit != null ->
                            VehicleProperty.ValidWithUnit(pressureKpa.value!!, pressureKpa.unit!!)
                        else -> VehicleProperty.Invalid()
                    }
                    pressureKpa.isNoValue -> VehicleProperty.NoValue()
                    else -> VehicleProperty.Invalid()
                }
                // Only valid pressures that carry a unit take part in the range
                val unit = if (property is VehicleProperty.ValidWithUnit) property.unit else null
                if (unit != null) {
                    startValues.add(unit)
                }
            }

        // Drops entries whose display text is blank, so they cannot reach the numeric parsing
        // below.
        val filteredValues: List<VehicleAttribute.Unit<PressureUnit>> = startValues
            .filter {
                it.displayValue.isNotEmpty() && it.displayValue.isNotBlank()
            }
        // If no tire has a usable pressure, the widget shows the unknown value instead of a range.
        if (filteredValues.isEmpty()) {
            return viewMapper.mapTirePressureToUnknownValue()
        }
        val min = filteredValues.minByOrNull { it.displayValue.toDouble() }
        val max = filteredValues.maxByOrNull { it.displayValue.toDouble()}

        // Equal min and max entries give a single value. Otherwise the text is "min - max": for
        // example, tires at 230, 240, 245 and 250 give "230 - 250", both parts localised and
        // labelled with the min entry's unit.
        val range = if (min!! == max!!) {
            ValueWithUnit(min.localisedDisplayValue(), min.displayUnit)
        } else {
            ValueWithUnit("${min.localisedDisplayValue()} - ${max.localisedDisplayValue()}", min.displayUnit)
        }

        // The `ValueWithUnit` is only an intermediate holder. The final string comes from the view
        // mapper.
        return viewMapper.mapValueWithUnit(range.value, range.unitType)
    }
}
