/*
 * Maps a trip metric and its reference point (from start or from reset) to a pair of Android view
 * resource IDs, with the label ID first and the value ID second. Each method is a lookup with no
 * shared state, so calls can come in any order. Distance and time add a flag that switches to the
 * electric-only IDs, and average consumption first picks a liquid, gas or electric group by fuel
 * type. Each inner when has no else, so TripInfoType has exactly START and RESET, and a new
 * constant would not compile until every lookup handles it.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.tripdata

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.util.TripInfoUtils
import com.ixtatia.ris.enterprise.shared.utils.FuelType

/**
 * Holds no fields, so one instance can serve any number of lookups.
 */
@Suppress("LongMethod")
class TripDataIdGenerator {
    /**
     * The flag is checked before the START/RESET choice. For example, RESET with true gives the
     * fromreset electric-only pair, and RESET with false gives the plain fromreset pair.
     */
    fun getFromStartResetIdsForDistanceTraveled(
        tripInfoType: TripInfoUtils.TripInfoType,
        electricOnlyOrLowEmission: Boolean
    ): Pair<Int, Int> {
        return if (electricOnlyOrLowEmission) {
            when (tripInfoType) {
                TripInfoUtils.TripInfoType.START ->
                    R.id.journeys_fromstart_distancetraveled_electriconly_label to
                        R.id.journeys_fromstart_distancetraveled_electriconly_value

                TripInfoUtils.TripInfoType.RESET ->
                    R.id.journeys_fromreset_distancetraveled_electriconly_label to
                        R.id.journeys_fromreset_distancetraveled_electriconly_value
            }
        } else {
            when (tripInfoType) {
                TripInfoUtils.TripInfoType.START -> R.id.journeys_fromstart_distancetraveled_label to
                    R.id.journeys_fromstart_distancetraveled_value

                TripInfoUtils.TripInfoType.RESET -> R.id.journeys_fromreset_distancetraveled_label to
                    R.id.journeys_fromreset_distancetraveled_value
            }
        }
    }

    /**
     * Uses the same two-level choice as the distance lookup, but returns the time-traveled IDs.
     */
    fun getFromStartResetIdsForTimeTraveled(
        tripInfoType: TripInfoUtils.TripInfoType,
        electricOnlyOrLowEmission: Boolean
    ): Pair<Int, Int> {
        return if (electricOnlyOrLowEmission) {
            when (tripInfoType) {
                TripInfoUtils.TripInfoType.START -> R.id.journeys_fromstart_timetraveled_electriconly_label to
                    R.id.journeys_fromstart_timetraveled_electriconly_value

                TripInfoUtils.TripInfoType.RESET -> R.id.journeys_fromreset_timetraveled_electriconly_label to
                    R.id.journeys_fromreset_timetraveled_electriconly_value
            }
        } else {
            when (tripInfoType) {
                TripInfoUtils.TripInfoType.START -> R.id.journeys_fromstart_timetraveled_label to
                    R.id.journeys_fromstart_timetraveled_value

                TripInfoUtils.TripInfoType.RESET -> R.id.journeys_fromreset_timetraveled_label to
                    R.id.journeys_fromreset_timetraveled_value
            }
        }
    }

    /**
     * Electric ratio has no electric-only variant, so the trip info type alone picks the pair.
     */
    fun getFromStartResetIdsForElectricRatio(
        tripInfoType: TripInfoUtils.TripInfoType
    ): Pair<Int, Int> =
        when (tripInfoType) {
            TripInfoUtils.TripInfoType.START -> R.id.journeys_fromstart_electricratio_label to
                R.id.journeys_fromstart_electricratio_value

            TripInfoUtils.TripInfoType.RESET -> R.id.journeys_fromreset_electricratio_label to
                R.id.journeys_fromreset_electricratio_value
        }

    fun getFromStartResetIdsForAvgSpeed(
        tripInfoType: TripInfoUtils.TripInfoType
    ): Pair<Int, Int> =
        when (tripInfoType) {
            TripInfoUtils.TripInfoType.START -> R.id.journeys_fromstart_averagespeed_label to
                R.id.journeys_fromstart_averagespeed_value

            TripInfoUtils.TripInfoType.RESET -> R.id.journeys_fromreset_averagespeed_label to
                R.id.journeys_fromreset_averagespeed_value
        }

    /**
     * The fuel type chooses the unit group. PLUGIN, HYBRID and COMBUSTION share the liquid IDs,
     * GAS and FUEL_CELL share the gas IDs, and ELECTRIC uses the electric IDs. For example, HYBRID
     * with RESET gives the fromreset liquid pair.
     */
    @Suppress("CyclomaticComplexMethod")
    fun getFromStartResetIdsForAvgConsumption(
        fuelType: FuelType?,
        tripInfoType: TripInfoUtils.TripInfoType
    ): Pair<Int, Int> =
        when (fuelType) {
            FuelType.PLUGIN, FuelType.HYBRID, FuelType.COMBUSTION -> when (tripInfoType) {
                TripInfoUtils.TripInfoType.START ->
                    R.id.journeys_fromstart_averageconsumption_liquid_label to
                        R.id.journeys_fromstart_averageconsumption_liquid_value

                TripInfoUtils.TripInfoType.RESET ->
                    R.id.journeys_fromreset_averageconsumption_liquid_label to
                        R.id.journeys_fromreset_averageconsumption_liquid_value
            }

            FuelType.GAS, FuelType.FUEL_CELL -> when (tripInfoType) {
                TripInfoUtils.TripInfoType.START ->
                    R.id.journeys_fromstart_averageconsumption_gas_label to
                        R.id.journeys_fromstart_averageconsumption_gas_value

                TripInfoUtils.TripInfoType.RESET ->
                    R.id.journeys_fromreset_averageconsumption_gas_label to
                        R.id.journeys_fromreset_averageconsumption_gas_value
            }

            FuelType.ELECTRIC -> when (tripInfoType) {
                TripInfoUtils.TripInfoType.START ->
                    R.id.journeys_fromstart_averageconsumption_electric_label to
                        R.id.journeys_fromstart_averageconsumption_electric_value

                TripInfoUtils.TripInfoType.RESET ->
                    R.id.journeys_fromreset_averageconsumption_electric_label to
                        R.id.journeys_fromreset_averageconsumption_electric_value
            }
            else -> FUEL_TYPE_UNKNOWN to FUEL_TYPE_UNKNOWN
        }

    companion object {
        /**
         * This sentinel is returned for both the label and the value when fuelType is null or
         * matches none of the listed constants, so the result is -1 to -1 instead of an exception.
         */
        private const val FUEL_TYPE_UNKNOWN = -1
    }
}
