/*
 * Chooses which informational popup, if any, goes with an average-consumption figure. Electric
 * fuel gets the electric popup, and types other than electric and combustion always get the
 * general popup. Combustion gets the general popup only when the reading exceeds a threshold that
 * depends on the vehicle segment. Popup texts come from viewMapper, and the segment is read from
 * myCarProvider on each call, so the outcome can change with the selected car.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.tripdata.consumption

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.screen.leafpage.journeys.InfoPopupData
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleSegment
import com.ixtatia.ris.enterprise.shared.utils.FuelType

class TripDataConsumptionInfoPopupCreator(
    val myCarProvider: MyCarProvider,
    val viewMapper: JourneysViewMapper
) {

    /**
     * When currentItemFuelType is non-null it takes precedence over fuelType. For example,
     * currentItemFuelType ELECTRIC with fuelType COMBUSTION gives the electric popup.
     */
    @Suppress("CyclomaticComplexMethod")
    internal inline fun <reified R : Enum<*>> getInfoPopupForConsumption(
        averageCombustionConsumption: VehicleAttribute<Double, R>,
        currentItemFuelType: FuelType? = null,
        fuelType: FuelType
    ): InfoPopupData? {
        return when (currentItemFuelType ?: fuelType) {
            FuelType.ELECTRIC -> getElectricInfoPopup()
            FuelType.COMBUSTION -> {
                getCombustionInfoPopup(averageCombustionConsumption)
            }
            else -> getOtherInfoPopup()
        }
    }

    internal inline fun <reified R : Enum<*>> getCombustionInfoPopup(
        averageCombustionConsumption: VehicleAttribute<Double, R>
    ): InfoPopupData? {
        // A null selected car counts as non-AMG, so the lower threshold applies.
        val isAmg = myCarProvider.selectedCar?.vehicleSegment == VehicleSegment.AMG
        val vehicleProperty: VehicleProperty<Double, R> = if (averageCombustionConsumption.isValid) {
            val value = averageCombustionConsumption.value
            val unit = averageCombustionConsumption.unit
            when {
                // R is reified so its class can be compared at runtime. When R is NoUnit, the
                // value becomes ValidNoUnit even if a unit is present, and it is therefore treated
                // as 0.0 below.
                value != null && R::class.java == NoUnit::class.java -> VehicleProperty.ValidNoUnit(value)
                value != null && unit != null -> VehicleProperty.ValidWithUnit(value, unit)
                else -> VehicleProperty.Invalid()
            }
        } else if (averageCombustionConsumption.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        // Only a value with a unit is compared against the threshold
        val consumptionValue = (
            (vehicleProperty as? VehicleProperty.ValidWithUnit)?.value as Number?
            )?.toDouble() ?: 0.0
        // The 0.0 used for a missing, invalid or unitless value never exceeds either positive
        // threshold, so those cases return null.
        return if (isConsumptionThresholdExceeded(consumptionValue, isAmg)) getOtherInfoPopup() else null
    }

    @PublishedApi
    internal fun getOtherInfoPopup(): InfoPopupData {
        return InfoPopupData(
            viewMapper.averageConsumptionPopupTitle,
            viewMapper.averageConsumptionPopupMessage
        )
    }

    @PublishedApi
    internal fun getElectricInfoPopup(): InfoPopupData {
        return InfoPopupData(
            viewMapper.averageElectricConsumptionPopupTitle,
            viewMapper.averageElectricConsumptionPopupMessage
        )
    }

    /**
     * Both comparisons are strict. A non-AMG car at exactly 20.0 gets no popup while 20.1 does,
     * and an AMG car at 25.0 gets none.
     */
    @PublishedApi
    internal fun isConsumptionThresholdExceeded(consumptionValue: Double, isAMG: Boolean) =
        (
            isAMG && consumptionValue > AMG_COMBUSTION_THRESHOLD ||
                !isAMG && consumptionValue > NON_AMG_COMBUSTION_THRESHOLD
            )

    companion object {
        const val AMG_COMBUSTION_THRESHOLD = 30.0
        const val NON_AMG_COMBUSTION_THRESHOLD = 20.0
    }
}
