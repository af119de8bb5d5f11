/*
 * Holds the app's current measurement units (clock format, combustion, electric and gas
 * consumption, distance, pressure, ratio, speed, temperature) in one shared object and refreshes
 * them from a vehicle status, with the user's stored preferences as a fallback. updateUnits builds
 * an ordered list of candidate status properties for each unit kind and wraps each one as a
 * VehicleProperty. getUnitOrCurrent then takes the display unit of the first candidate that is
 * valid with a unit. If no candidate qualifies, it keeps the previous value and raises the shared
 * missing flag. When that flag is up and no fetch is running, the user is loaded and all nine
 * units are overwritten from the preferences through the mapping extensions at the end. Other code
 * reads the public getters and boolean helpers, and only this object assigns the unit fields.
 */
package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ClockHourUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.CombustionConsumptionUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ElectricityConsumptionUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.GasConsumptionUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.PressureUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.SpeedUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.TemperatureUnit
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.UserRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Because this is a Kotlin object, one instance serves the whole process: every reader sees the
 * same units, and each updateUnits call changes them for all readers at once.
 */
object UnitProvider {

    /**
     * Cleared at the start of every updateUnits and set to true by getUnitOrCurrent whenever any
     * one unit kind falls back to its previous value. Its setter is public, but updateUnits resets
     * it before reading it, so outside writes don't decide whether a fetch happens.
     */
    var isAnyUnitMissingFromVehicleStatus = false
    /**
     * Every unit field starts at its UNSPECIFIED entry and keeps it until a status or a
     * preferences load supplies a real unit. The private setters leave updateUnits, updateAllUnits
     * and resetForTesting as the only writers.
     */
    var clockHourUnit: ClockHourUnit = ClockHourUnit.UNSPECIFIED_CLOCK_HOUR_UNIT
        private set
    var combustionConsumptionUnit: CombustionConsumptionUnit =
        CombustionConsumptionUnit.UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT
        private set
    /**
     * Also exposed through getDistanceUnit() and read by isDistanceKilometer, so a change here
     * affects both.
     */
    var distanceUnit: DistanceUnit = DistanceUnit.UNSPECIFIED_DISTANCE_UNIT
        private set
    var electricityConsumptionUnit: ElectricityConsumptionUnit =
        ElectricityConsumptionUnit.UNSPECIFIED_ELECTRICITY_CONSUMPTION_UNIT
        private set
    var gasConsumptionUnit: GasConsumptionUnit =
        GasConsumptionUnit.UNSPECIFIED_GAS_CONSUMPTION_UNIT
        private set
    var pressureUnit: PressureUnit = PressureUnit.UNSPECIFIED_PRESSURE_UNIT
        private set
    var ratioUnit: RatioUnit = RatioUnit.UNSPECIFIED_RATIO_UNIT
        private set
    var speedUnit: SpeedUnit = SpeedUnit.UNSPECIFIED_SPEED_UNIT
        private set
    /**
     * Read by isCelsius; only an explicit FAHRENHEIT value makes that return false.
     */
    var temperatureUnit: TemperatureUnit = TemperatureUnit.UNSPECIFIED_TEMPERATURE_UNIT
        private set
    /**
     * Stops a second preferences load from starting while one is suspended. It is set before
     * loadUser, and it is cleared on an Error result, on a thrown exception and after a successful
     * update.
     */
    private var isAsyncUpdateInProgress = false

    /**
     * This is a suspend function because the preferences fetch runs inline. The caller therefore
     * waits until the load has finished or failed, and an exception from the load propagates out
     * of this call.
     */
    suspend fun updateUnits(status: VehicleStatus) {
        // The reset has to come first because getUnitOrCurrent can only set the flag, never clear
        // it. Without it, one missing unit in an earlier status would keep triggering preferences
        // loads on every later status.
        isAnyUnitMissingFromVehicleStatus = false

        // Each getter receives the current field as its fallback, so a unit absent from this
        // status keeps its earlier value. For example, if distance was KILOMETERS and every
        // distance candidate is now NoValue, distanceUnit stays KILOMETERS and the missing flag is
        // raised.
        clockHourUnit = getClockHourUnit(status)
        combustionConsumptionUnit = getCombustionConsumptionUnit(status)
        distanceUnit = getDistanceUnit(status)
        electricityConsumptionUnit = getElectricityConsumptionUnit(status)
        gasConsumptionUnit = getGasConsumptionUnit(status)
        pressureUnit = getPressureUnit(status)
        ratioUnit = getRatioUnit(status)
        speedUnit = getSpeedUnit(status)
        temperatureUnit = getTemperatureUnit(status)

        // Logging here, before any fetch, records the status-derived units separately from the
        // later log tagged "UnitPreferences".
        logAllUnits(source = "VehicleStatus")

        /*
         * Only fetch from UR if at least ONE unit was missing from VehicleStatus
         * AND no async-update is already in progress
         */
        if (isAnyUnitMissingFromVehicleStatus && isAsyncUpdateInProgress.not()) {
            // A successful load overwrites every unit, including the ones this status did supply.
            // So when a single unit is missing, the preferences win for all nine.
            fetchUnitPreferencesAndUpdateAll()
        }
    }

    /**
     * Anything other than T12H counts as 24-hour, so both T24H and the initial UNSPECIFIED value
     * return true.
     */
    fun is24HourFormat(): Boolean {
        return clockHourUnit != ClockHourUnit.T12H
    }

    /**
     * Anything other than FAHRENHEIT counts as Celsius, so the initial UNSPECIFIED value returns
     * true as well.
     */
    fun isCelsius(): Boolean {
        return temperatureUnit != TemperatureUnit.FAHRENHEIT
    }

    /**
     * The distance unit last taken from the status or the user's preferences, as the screens read it.
     */
    @JvmName("currentDistanceUnit")
    fun getDistanceUnit(): DistanceUnit = distanceUnit

    @Suppress("unused")
    fun isDistanceKilometer(): Boolean {
        return distanceUnit != DistanceUnit.MILES
    }

    /**
     * The candidates are checked in list order: auxheat time1, the last park event, departure
     * time, then end-of-charge time. The first one that is valid and carries a unit decides the
     * clock format, and the others are never compared with it.
     */
    private fun getClockHourUnit(vehicleStatus: VehicleStatus): ClockHourUnit {
        val candidates: List<VehicleProperty<*, ClockHourUnit>> = listOf(
            vehicleStatus.auxheat.time1.let {
                when {
                    it.isValid() -> {
                        when {
                            // The ValidNoUnit branch is taken only when this unit type's class is
                            // NoUnit itself.
                            it.value != null && ClockHourUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            // A reading reported as valid still needs both a value and a unit.
                            // Lacking either one, it falls to Invalid and is skipped just like a
                            // missing reading.
                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Int, ClockHourUnit>()
                        }
                    }

                    // NoValue and Invalid are different wrappers, but getUnitOrCurrent skips both,
                    // because it only accepts ValidWithUnit.
                    it.isNoValue() -> VehicleProperty.NoValue<Any, ClockHourUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.theft.collision.lastParkEvent.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && ClockHourUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Long, ClockHourUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, ClockHourUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.zev.departureTime.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && ClockHourUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Int, ClockHourUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, ClockHourUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.zev.endOfChargeTime.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && ClockHourUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Int, ClockHourUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, ClockHourUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
        )
        // Passing UNSPECIFIED as the default means a status that names the unspecified unit counts
        // as missing rather than being stored.
        return getUnitOrCurrent(
            candidates = candidates,
            default = ClockHourUnit.UNSPECIFIED_CLOCK_HOUR_UNIT,
            current = clockHourUnit,
        )
    }

    /**
     * There is only one candidate, the liquid consumption statistic. If it isn't valid with a
     * unit, the combustion unit keeps its previous value and the missing flag is raised.
     */
    private fun getCombustionConsumptionUnit(vehicleStatus: VehicleStatus): CombustionConsumptionUnit {
        val candidates: List<VehicleProperty<*, CombustionConsumptionUnit>> = listOf(
            vehicleStatus.statistics.liquid.consumption.start.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && CombustionConsumptionUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, CombustionConsumptionUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, CombustionConsumptionUnit>()
                    else -> VehicleProperty.Invalid()
                }
            }
        )
        return getUnitOrCurrent(
            candidates = candidates,
            default = CombustionConsumptionUnit.UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT,
            current = combustionConsumptionUnit,
        )
    }

    /**
     * The candidates in priority order are electric range, gas range, liquid range, the distance
     * statistic, then the odometer. For example, if electric range is NoValue and gas range is
     * valid in miles, the display unit of the gas range's unit is stored and nothing after it is
     * consulted.
     */
    private fun getDistanceUnit(vehicleStatus: VehicleStatus): DistanceUnit {
        val candidates: List<VehicleProperty<*, DistanceUnit>> = listOf(
            vehicleStatus.tank.electricRange.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && DistanceUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Int, DistanceUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, DistanceUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.tank.gasRange.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && DistanceUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, DistanceUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, DistanceUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.tank.liquidRange.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && DistanceUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Int, DistanceUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, DistanceUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.statistics.distance.start.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && DistanceUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, DistanceUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, DistanceUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.vehicle.odo.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && DistanceUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Int, DistanceUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, DistanceUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
        )
        // If none of the five distance readings qualifies, distance keeps its earlier value. The
        // same distance field is later fed from the combined speed and distance preference.
        return getUnitOrCurrent(
            candidates = candidates,
            default = DistanceUnit.UNSPECIFIED_DISTANCE_UNIT,
            current = distanceUnit
        )
    }

    /**
     * There is a single candidate, the electric consumption statistic, so a status without it
     * always raises the missing flag.
     */
    private fun getElectricityConsumptionUnit(vehicleStatus: VehicleStatus): ElectricityConsumptionUnit {
        val candidates: List<VehicleProperty<*, ElectricityConsumptionUnit>> = listOf(
            vehicleStatus.statistics.electric.consumption.start.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && ElectricityConsumptionUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, ElectricityConsumptionUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, ElectricityConsumptionUnit>()
                    else -> VehicleProperty.Invalid()
                }
            }
        )
        return getUnitOrCurrent(
            candidates = candidates,
            default = ElectricityConsumptionUnit.UNSPECIFIED_ELECTRICITY_CONSUMPTION_UNIT,
            current = electricityConsumptionUnit,
        )
    }

    /**
     * There is a single candidate, the gas consumption statistic, so a status without it always
     * raises the missing flag.
     */
    private fun getGasConsumptionUnit(vehicleStatus: VehicleStatus): GasConsumptionUnit {
        val candidates: List<VehicleProperty<*, GasConsumptionUnit>> = listOf(
            vehicleStatus.statistics.gas.consumption.start.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && GasConsumptionUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, GasConsumptionUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, GasConsumptionUnit>()
                    else -> VehicleProperty.Invalid()
                }
            }
        )
        return getUnitOrCurrent(
            candidates = candidates,
            default = GasConsumptionUnit.UNSPECIFIED_GAS_CONSUMPTION_UNIT,
            current = gasConsumptionUnit,
        )
    }

    /**
     * The four tires are tried front-left, front-right, rear-left, rear-right. The first tire with
     * a valid unit sets the pressure unit for all of them, even if a later tire reports a
     * different unit.
     */
    private fun getPressureUnit(vehicleStatus: VehicleStatus): PressureUnit {
        val candidates: List<VehicleProperty<*, PressureUnit>> = listOf(
            vehicleStatus.tires.frontLeft.pressureKpa.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && PressureUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, PressureUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, PressureUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.tires.frontRight.pressureKpa.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && PressureUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, PressureUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, PressureUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.tires.rearLeft.pressureKpa.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && PressureUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, PressureUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, PressureUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.tires.rearRight.pressureKpa.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && PressureUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, PressureUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, PressureUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
        )
        return getUnitOrCurrent(
            candidates = candidates,
            default = PressureUnit.UNSPECIFIED_PRESSURE_UNIT,
            current = pressureUnit,
        )
    }

    /**
     * The candidates are tried in this order: maximum state of charge, state of charge, then the
     * acceleration eco score.
     */
    private fun getRatioUnit(vehicleStatus: VehicleStatus): RatioUnit {
        val candidates: List<VehicleProperty<*, RatioUnit>> = listOf(
            vehicleStatus.zev.maxSoc.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && RatioUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Int, RatioUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, RatioUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.vehicle.soc.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && RatioUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Int, RatioUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, RatioUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.ecoScore.accel.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && RatioUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Int, RatioUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, RatioUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
        )
        return getUnitOrCurrent(
            candidates = candidates,
            default = RatioUnit.UNSPECIFIED_RATIO_UNIT,
            current = ratioUnit,
        )
    }

    /**
     * There is a single candidate, the average speed statistic. Speed can also be set from the
     * preferences, where it follows the same choice as distance.
     */
    private fun getSpeedUnit(vehicleStatus: VehicleStatus): SpeedUnit {
        val candidates: List<VehicleProperty<*, SpeedUnit>> = listOf(
            vehicleStatus.statistics.averageSpeed.start.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && SpeedUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, SpeedUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, SpeedUnit>()
                    else -> VehicleProperty.Invalid()
                }
            }
        )
        return getUnitOrCurrent(
            candidates = candidates,
            default = SpeedUnit.UNSPECIFIED_SPEED_UNIT,
            current = speedUnit,
        )
    }

    /**
     * The seven climate zones are tried from front-center through rear-right. The first zone with
     * a valid unit decides the temperature unit.
     */
    private fun getTemperatureUnit(vehicleStatus: VehicleStatus): TemperatureUnit {
        val candidates: List<VehicleProperty<*, TemperatureUnit>> = listOf(
            vehicleStatus.zev.temperature.frontCenter.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && TemperatureUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, TemperatureUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, TemperatureUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.zev.temperature.frontLeft.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && TemperatureUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, TemperatureUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, TemperatureUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.zev.temperature.frontRight.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && TemperatureUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, TemperatureUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, TemperatureUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.zev.temperature.rearCenter.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && TemperatureUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, TemperatureUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, TemperatureUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.zev.temperature.rearCenter2.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && TemperatureUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, TemperatureUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, TemperatureUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.zev.temperature.rearLeft.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && TemperatureUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, TemperatureUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, TemperatureUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
            vehicleStatus.zev.temperature.rearRight.let {
                when {
                    it.isValid() -> {
                        when {
                            it.value != null && TemperatureUnit::class == NoUnit::class -> {
                                VehicleProperty.ValidNoUnit(it.value!!)
                            }

                            it.value != null && it.unit != null -> {
                                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                            }

                            else -> VehicleProperty.Invalid<Double, TemperatureUnit>()
                        }
                    }

                    it.isNoValue() -> VehicleProperty.NoValue<Any, TemperatureUnit>()
                    else -> VehicleProperty.Invalid()
                }
            },
        )
        return getUnitOrCurrent(
            candidates = candidates,
            default = TemperatureUnit.UNSPECIFIED_TEMPERATURE_UNIT,
            current = temperatureUnit,
        )
    }

    /**
     * Shared by all nine per-unit getters. It returns a new display unit when the candidates
     * provide a usable one, and otherwise returns current unchanged while recording that a unit
     * was missing.
     */
    private fun <T : Enum<*>> getUnitOrCurrent(
        candidates: List<VehicleProperty<*, T>>,
        default: T,
        current: T,
    ): T {
        // The type check skips NoValue, Invalid and any other wrapper. An empty list, or one where
        // nothing qualifies, gives null.
        val first = candidates.firstOrNull { it is VehicleProperty.ValidWithUnit<*, *> }
        val unit = (first as? VehicleProperty.ValidWithUnit<*, *>)?.unit
        // The stored value is the display unit mapped from the candidate's unit, not the raw unit
        // itself.
        val newValue = unit?.displayUnit
        // A null display unit and the UNSPECIFIED default are both treated as missing. For
        // example, if the first valid tire maps to UNSPECIFIED_PRESSURE_UNIT, pressure stays as it
        // was even when a later tire has a real unit, because only the first qualifying candidate
        // is looked at.
        return if (newValue != null && newValue != default) {
            // displayUnit has no static link to T, so this cast can't be checked by the compiler.
            @Suppress("UNCHECKED_CAST")
            newValue as T
        } else {
            // This side effect on the shared flag is what makes updateUnits start a preferences
            // load once all getters have run.
            isAnyUnitMissingFromVehicleStatus = true
            current
        }
    }

    /**
     * Writes a header naming the source, then one verbose line per unit, in the same order as the
     * fields are declared.
     */
    private fun logAllUnits(source: String) {
        MyStarLogger.v("${this::class.simpleName}: $source")
        listOf(
            clockHourUnit,
            combustionConsumptionUnit,
            distanceUnit,
            electricityConsumptionUnit,
            gasConsumptionUnit,
            pressureUnit,
            ratioUnit,
            speedUnit,
            temperatureUnit
        ).forEach {
            // Each line pairs the unit's runtime class name with its value, so equal-looking
            // entries from different unit types can be told apart.
            MyStarLogger.v("${it::class.simpleName}: $it")
        }
    }

    /**
     * Loads the user, and on success replaces every unit with the one mapped from the preferences.
     * On failure it only logs, so the status-derived units stay in place.
     */
    private suspend fun fetchUnitPreferencesAndUpdateAll() {
        // The start time is used only for the elapsed-time log on success.
        val timeStart = System.currentTimeMillis()
        // Set before the suspending call, so an updateUnits that runs while this one is suspended
        // sees it and doesn't start a second load.
        isAsyncUpdateInProgress = true
        // Catching Throwable also catches cancellation. The flag is cleared before rethrowing,
        // because otherwise a failed or cancelled load would leave it true and block every later
        // fetch.
        val result = try {
            UserRepository.loadUser()
        } catch (e: Throwable) {
            isAsyncUpdateInProgress = false
            throw e
        }
        when (result) {
            is MBResult.Error -> {
                // Clearing the flag here lets the next status with a missing unit try the load
                // again.
                isAsyncUpdateInProgress = false
                MyStarLogger.e("Failed to load unitPreferences: ${result.error?.networkError}")
            }

            is MBResult.Success -> {
                // Logs how long the load took, measured from before loadUser was called.
                MyStarLogger.d("UnitPreferences refresh Time: ${System.currentTimeMillis() - timeStart}")
                // Overwrites all nine units, including any the vehicle status had just supplied.
                updateAllUnits(result.data.unitPreferences)
                logAllUnits(source = "UnitPreferences")
                // The flag is cleared only after the units are written and logged, so no new load
                // starts in the middle of that update.
                isAsyncUpdateInProgress = false
            }
        }
    }

    /**
     * Maps each preference onto the corresponding unit type. Ratio isn't read from the preferences
     * and is always set to PERCENT here.
     */
    private fun updateAllUnits(unitPreferences: UnitPreferences) {
        clockHourUnit = unitPreferences.clockHours.map()
        combustionConsumptionUnit = unitPreferences.consumptionCo.map()
        // The combined speed-distance preference drives both distance and speed, so after this
        // update the two always agree: KILOMETERS gives KILOMETERS and KM_PER_H, and MILES gives
        // MILES and M_PER_H.
        distanceUnit = unitPreferences.speedDistance.mapDistance()
        electricityConsumptionUnit = unitPreferences.consumptionEv.map()
        gasConsumptionUnit = unitPreferences.consumptionGas.map()
        pressureUnit = unitPreferences.tirePressure.map()
        ratioUnit = RatioUnit.PERCENT
        speedUnit = unitPreferences.speedDistance.mapSpeed()
        temperatureUnit = unitPreferences.temperature.map()
    }

    /**
     * These mapping extensions use when as an expression with no else branch, so adding an entry
     * to a preference type fails to compile until a mapping is added here.
     */
    private fun UnitPreferences.ClockHoursUnits.map(): ClockHourUnit {
        return when (this) {
            UnitPreferences.ClockHoursUnits.TYPE_12H -> ClockHourUnit.T12H
            UnitPreferences.ClockHoursUnits.TYPE_24H -> ClockHourUnit.T24H
        }
    }

    /**
     * Each of the four combustion preferences maps to exactly one consumption unit, with UK and US
     * gallons kept separate.
     */
    private fun UnitPreferences.ConsumptionCoUnits.map(): CombustionConsumptionUnit {
        return when (this) {
            UnitPreferences.ConsumptionCoUnits.LITERS_PER_100_KILOMETERS -> CombustionConsumptionUnit.LITER_PER_100KM
            UnitPreferences.ConsumptionCoUnits.KILOMETERS_PER_LITER -> CombustionConsumptionUnit.KM_PER_LITER
            UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_UK -> CombustionConsumptionUnit.MPG_UK
            UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_US -> CombustionConsumptionUnit.MPG_US
        }
    }

    /**
     * Gives only the distance half of the combined preference; mapSpeed gives the matching speed
     * unit from the same value.
     */
    private fun UnitPreferences.SpeedDistanceUnits.mapDistance(): DistanceUnit {
        return when (this) {
            UnitPreferences.SpeedDistanceUnits.KILOMETERS -> DistanceUnit.KILOMETERS
            UnitPreferences.SpeedDistanceUnits.MILES -> DistanceUnit.MILES
        }
    }

    /**
     * The five electric consumption preferences map one to one. The MPGE option is carried over as
     * a unit of its own.
     */
    private fun UnitPreferences.ConsumptionEvUnits.map(): ElectricityConsumptionUnit {
        return when (this) {
            UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_KILOMETERS -> ElectricityConsumptionUnit.KWH_PER_100KM
            UnitPreferences.ConsumptionEvUnits.KILOMETERS_PER_KILOWATT_HOUR -> ElectricityConsumptionUnit.KM_PER_KWH
            UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_MILES -> ElectricityConsumptionUnit.KWH_PER_100MI
            UnitPreferences.ConsumptionEvUnits.MILES_PER_KILOWATT_HOUR -> ElectricityConsumptionUnit.M_PER_KWH
            UnitPreferences.ConsumptionEvUnits.MILES_PER_GALLON_GASOLINE_EQUIVALENT -> ElectricityConsumptionUnit.MPGE
        }
    }

    /**
     * The three gas consumption preferences map one to one onto the gas units.
     */
    private fun UnitPreferences.ConsumptionGasUnits.map(): GasConsumptionUnit {
        return when (this) {
            UnitPreferences.ConsumptionGasUnits.KILOGRAM_PER_100_KILOMETERS -> GasConsumptionUnit.KG_PER_100KM
            UnitPreferences.ConsumptionGasUnits.KILOMETERS_PER_KILOGRAM -> GasConsumptionUnit.KM_PER_KG
            UnitPreferences.ConsumptionGasUnits.MILES_PER_KILOGRAM -> GasConsumptionUnit.M_PER_KG
        }
    }

    /**
     * The three tire pressure preferences map to KPA, BAR or PSI.
     */
    private fun UnitPreferences.TirePressureUnits.map(): PressureUnit {
        return when (this) {
            UnitPreferences.TirePressureUnits.KILOPASCAL -> PressureUnit.KPA
            UnitPreferences.TirePressureUnits.BAR -> PressureUnit.BAR
            UnitPreferences.TirePressureUnits.POUNDS_PER_SQUARE_INCH -> PressureUnit.PSI
        }
    }

    /**
     * Kept in step with mapDistance, so speed and distance always come from the same kilometer or
     * mile choice.
     */
    private fun UnitPreferences.SpeedDistanceUnits.mapSpeed(): SpeedUnit {
        return when (this) {
            UnitPreferences.SpeedDistanceUnits.KILOMETERS -> SpeedUnit.KM_PER_H
            UnitPreferences.SpeedDistanceUnits.MILES -> SpeedUnit.M_PER_H
        }
    }

    /**
     * Only two temperature preferences exist, so this never yields the unspecified temperature
     * unit.
     */
    private fun UnitPreferences.TemperatureUnits.map(): TemperatureUnit {
        return when (this) {
            UnitPreferences.TemperatureUnits.CELSIUS -> TemperatureUnit.CELSIUS
            UnitPreferences.TemperatureUnits.FAHRENHEIT -> TemperatureUnit.FAHRENHEIT
        }
    }

    /**
     * Puts the nine unit fields back to their initial UNSPECIFIED values. It leaves the missing
     * flag and the fetch-in-progress flag as they are.
     */
    fun resetForTesting() {
        clockHourUnit = ClockHourUnit.UNSPECIFIED_CLOCK_HOUR_UNIT
        combustionConsumptionUnit = CombustionConsumptionUnit.UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT
        distanceUnit = DistanceUnit.UNSPECIFIED_DISTANCE_UNIT
        electricityConsumptionUnit = ElectricityConsumptionUnit.UNSPECIFIED_ELECTRICITY_CONSUMPTION_UNIT
        gasConsumptionUnit = GasConsumptionUnit.UNSPECIFIED_GAS_CONSUMPTION_UNIT
        pressureUnit = PressureUnit.UNSPECIFIED_PRESSURE_UNIT
        ratioUnit = RatioUnit.UNSPECIFIED_RATIO_UNIT
        speedUnit = SpeedUnit.UNSPECIFIED_SPEED_UNIT
        temperatureUnit = TemperatureUnit.UNSPECIFIED_TEMPERATURE_UNIT
    }
}
