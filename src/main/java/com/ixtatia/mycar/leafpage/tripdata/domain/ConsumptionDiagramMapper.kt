/*
 * Turns a Consumption into the diagram's view state. mapToViewState checks which of the liquid and
 * electric parts are present and validates each with the isInvalid checks. On success it builds
 * one ConsumptionData per part through the get*ConsumptionData builders, which copy the group
 * average, min and max and the individual average into floats. They also call the overloaded
 * formatConsumption, which needs the injected Context for resources, to make the value-with-unit
 * strings. A missing or invalid part makes the whole result Error(DATA_UNAVAILABLE).
 */
package com.ixtatia.mycar.leafpage.tripdata.domain

import android.content.Context
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionDiagramViewState.ConsumptionDataLoaded
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionDiagramViewState.Error
import com.ixtatia.mycar.leafpage.tripdata.domain.ErrorType.DATA_UNAVAILABLE
import com.ixtatia.mycar.leafpage.tripdata.domain.FuelType.ELECTRIC
import com.ixtatia.mycar.leafpage.tripdata.domain.FuelType.LIQUID
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption.Consumption
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption.ElectricConsumption
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption.LiquidConsumption
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption.VehicleConsumptionUnitElectric
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption.VehicleConsumptionUnitLiquid
import com.ixtatia.ris.enterprise.shared.utils.combustionConsumptionValueUnit
import com.ixtatia.ris.enterprise.shared.utils.electricityConsumptionValueUnit
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Display model mapper for consumption diagram.
 *
 */
class ConsumptionDiagramMapper(
    private val context: Context,
) {

    /**
     * Model mapper function which will convert domain model of Consumption into consumption
     * diagram view state.
     *
     * @param consumption current consumption
     * @return current consumption diagram view state
     */
    fun mapToViewState(consumption: Consumption): ConsumptionDiagramViewState {
        // Both parts are read once, and the when below tests them in order, so the two-part branch
        // must stay before the single-part ones.
        val liquidConsumption = consumption.liquid
        val electricConsumption = consumption.electric
        return when {
            // With both parts present the list is liquid first, then electric. If either part
            // fails validation the whole state is Error, so no one-entry list is shown in this
            // case.
            liquidConsumption != null && electricConsumption != null -> {
                if (isInvalidLiquidConsumption(liquidConsumption) || isInvalidElectricConsumption(
                        electricConsumption
                    )
                ) {
                    Error(DATA_UNAVAILABLE)
                } else {
                    ConsumptionDataLoaded(
                        listOf(
                            getLiquidConsumptionData(liquidConsumption),
                            getElectricConsumptionData(electricConsumption)
                        )
                    )
                }
            }

            liquidConsumption != null -> {
                if (isInvalidLiquidConsumption(liquidConsumption)) {
                    Error(DATA_UNAVAILABLE)
                } else {
                    ConsumptionDataLoaded(listOf(getLiquidConsumptionData(liquidConsumption)))
                }
            }

            electricConsumption != null -> {
                if (isInvalidElectricConsumption(electricConsumption)) {
                    Error(DATA_UNAVAILABLE)
                } else {
                    ConsumptionDataLoaded(listOf(getElectricConsumptionData(electricConsumption)))
                }
            }
            else -> {
                // Reached only when both parts are null; the whole Consumption is written to the
                // verbose log.
                MyStarLogger.v("Fetched Consumption empty $consumption", tag = TAG)
                Error(DATA_UNAVAILABLE)
            }
        }
    }

    /**
     * A part is invalid when its group average, individual average, group max or group min is null
     * or exactly 0.0. For example, group min 0.0 with max 9.0 rejects the data. The unit is not
     * checked here.
     */
    private fun isInvalidLiquidConsumption(liquidConsumption: LiquidConsumption) =
        isNullOrZero(liquidConsumption.group.avg) ||
                isNullOrZero(liquidConsumption.individual.avg) ||
                isNullOrZero(liquidConsumption.group.max) ||
                isNullOrZero(liquidConsumption.group.min)

    /**
     * Same four checks as isInvalidLiquidConsumption, so a null unit still passes and only leads
     * to empty display strings.
     */
    private fun isInvalidElectricConsumption(electricConsumption: ElectricConsumption): Boolean {
        return isNullOrZero(electricConsumption.group.avg) ||
                isNullOrZero(electricConsumption.individual.avg) ||
                isNullOrZero(electricConsumption.group.max) ||
                isNullOrZero(electricConsumption.group.min)
    }

    /**
     * The comparison with 0.0 is exact, so a small value such as 0.001 counts as valid.
     */
    private fun isNullOrZero(value: Double?) = value == null || value == ZERO_CONSUMPTION

    /**
     * Called only after validation, so the UNINITIALIZED fallbacks below are not reached from
     * mapToViewState.
     */
    private fun getLiquidConsumptionData(liquidConsumption: LiquidConsumption): ConsumptionData {
        val averageGroupConsumption = liquidConsumption.group.avg
        val individualConsumption = liquidConsumption.individual.avg
        return ConsumptionData(
            yourConsumptionDisplayValue = formatConsumption(
                individualConsumption,
                liquidConsumption.unit
            ),
            otherConsumptionDisplayValue = formatConsumption(
                averageGroupConsumption,
                liquidConsumption.unit
            ),
            yourAverageConsumption = individualConsumption?.toFloat() ?: UNINITIALIZED,
            yourAverageConsumptionDisplayValue = liquidConsumption.individual.avg?.toFloat() ?: UNINITIALIZED,
            averageConsumption = liquidConsumption.group.avg?.toFloat() ?: UNINITIALIZED,
            minConsumption = liquidConsumption.group.min?.toFloat() ?: UNINITIALIZED,
            maxConsumption = liquidConsumption.group.max?.toFloat() ?: UNINITIALIZED,
            fuelType = LIQUID
        )
    }

    /**
     * Electric counterpart of getLiquidConsumptionData: it fills the same fields from the electric
     * part and tags the result ELECTRIC.
     */
    private fun getElectricConsumptionData(electricConsumption: ElectricConsumption): ConsumptionData {
        val averageGroupConsumption = electricConsumption.group.avg
        val individualConsumption = electricConsumption.individual.avg
        return ConsumptionData(
            yourConsumptionDisplayValue = formatConsumption(
                individualConsumption,
                electricConsumption.unit
            ),
            otherConsumptionDisplayValue = formatConsumption(
                averageGroupConsumption,
                electricConsumption.unit
            ),
            yourAverageConsumption = electricConsumption.individual.avg?.toFloat() ?: UNINITIALIZED,
            yourAverageConsumptionDisplayValue = electricConsumption.individual.avg?.toFloat() ?: UNINITIALIZED,
            averageConsumption = electricConsumption.group.avg?.toFloat() ?: UNINITIALIZED,
            minConsumption = electricConsumption.group.min?.toFloat() ?: UNINITIALIZED,
            maxConsumption = electricConsumption.group.max?.toFloat() ?: UNINITIALIZED,
            fuelType = ELECTRIC
        )
    }

    /**
     * The overload is chosen by the unit's static type, so each builder reaches its own unit
     * helper.
     */
    private fun formatConsumption(
        electricConsumption: Double?,
        unit: VehicleConsumptionUnitElectric?
    ): String {
        // A null value or a null unit gives an empty string rather than a number without its unit.
        if (electricConsumption == null || unit == null) return EMPTY_STRING
        // The number is formatted with the format_decimal_amount resource in String.format's
        // default locale, then passed to the shared unit helper.
        val decimalAmount =
            String.format(context.getString(R.string.format_decimal_amount), electricConsumption)
        return electricityConsumptionValueUnit(context, decimalAmount, unit)
    }

    private fun formatConsumption(
        liquidConsumption: Double?,
        unit: VehicleConsumptionUnitLiquid?
    ): String {
        if (liquidConsumption == null || unit == null) return EMPTY_STRING
        val decimalAmount =
            String.format(context.getString(R.string.format_decimal_amount), liquidConsumption)
        return combustionConsumptionValueUnit(context, decimalAmount, unit)
    }

    companion object {
        private const val TAG = "ConsumptionDiagramMapper"
        private const val EMPTY_STRING = ""
        /**
         * Fallback for null numeric fields; it equals the zero that validation rejects.
         */
        private const val UNINITIALIZED = 0f
        private const val ZERO_CONSUMPTION = 0.0
    }
}
