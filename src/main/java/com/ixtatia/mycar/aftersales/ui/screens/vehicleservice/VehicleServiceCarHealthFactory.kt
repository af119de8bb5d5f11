/*
 * Builds the display pieces of each car-health entry from a CarHealthType and its
 * CarHealthProperty.Valid reading: icon, label, value text, warning flag and description text. It
 * also orders the resulting AdditionalControlConfig list. Text comes from
 * VehicleServiceViewMapper, and the starter-battery and HV-battery texts come from
 * VehicleServiceBatteryFactory. doSemanticClustering reorders a list the caller owns, in place: it
 * pulls out the brake and battery groups, sorts the rest by title and puts each group back as one
 * block. The other methods are separate lookups that share nothing beyond the two injected
 * collaborators.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice

import android.text.SpannableString

import androidx.annotation.DrawableRes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthProperty
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthProperty.Valid.AdBlue
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthProperty.Valid.HvBattery
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthProperty.Valid.OnOff
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthProperty.Valid.StarterBattery
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthProperty.Valid.TirePressure
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Its only fields are the two injected collaborators, so one instance can serve every entry.
 */
internal class VehicleServiceCarHealthFactory(
    private val viewMapper: VehicleServiceViewMapper,
    private val vehicleServiceBatteryFactory: VehicleServiceBatteryFactory
) {
    /**
     * Changes the list it is given and returns that same list. Only the first entry with each of
     * the BRAKE_FLUID, BRAKE_LININGS, STARTER_BATTERY and HV_BATTERY_CALIBRATION tags joins a
     * group. Each group keeps that fixed order rather than title order, so brake fluid comes
     * before brake linings whatever their titles are.
     */
    fun doSemanticClustering(additionalControlConfigList: MutableList<AdditionalControlConfig>): List<AdditionalControlConfig> {
        val breakRelatedFeatures = getBreakRelatedFeatures(additionalControlConfigList)
        val batteryRelatedFeatures = getBatteryRelatedFeatures(additionalControlConfigList)

        // removeAll drops every element equal to a group member, so the sort below sees only the
        // entries that are in no group.
        additionalControlConfigList.removeAll(breakRelatedFeatures)
        additionalControlConfigList.removeAll(batteryRelatedFeatures)
        // Sorting is skipped for zero or one entries. Placement below still works then, because an
        // empty list gives index -1 and the group is appended.
        if (additionalControlConfigList.size > 1) {
            additionalControlConfigList.sortBy { it.title }
        }
        // The brake group goes in first, so the battery group's position is worked out against a
        // list that already holds the brake entries. For example, sorted titles A, C, W and a
        // brake group starting with title B give A, B-group, C, W. A battery group starting with
        // title S then lands before W.
        addClusterRelatedFeatures(breakRelatedFeatures, additionalControlConfigList)
        addClusterRelatedFeatures(batteryRelatedFeatures, additionalControlConfigList)

        return additionalControlConfigList
    }

    /**
     * Places the whole cluster as one block, positioned only by the title of its first element. It
     * returns the same list instance the caller passed, and the caller ignores the return value.
     */
    private fun addClusterRelatedFeatures(
        cluster: List<AdditionalControlConfig>,
        additionalControlConfigList: MutableList<AdditionalControlConfig>
    ): MutableList<AdditionalControlConfig> {
        // Insert the cluster before the first item whose title sorts after the cluster's first title
        val clusterIndex = if (cluster.isEmpty()) {
            // An empty group means neither of its tags was present, so nothing is inserted.
            null
        } else {
            val clusterFirstItemLabel = cluster.first().title
            // The comparison is strict, so an entry whose title equals the group's first title
            // stays before the group.
            additionalControlConfigList.indexOfFirst { clusterFirstItemLabel < it.title }
        }

        clusterIndex?.let {
            additionalControlConfigList.addAll(
                if (clusterIndex < 0) {
                    // An index of -1 means no title sorts after the group's first title, so the
                    // group is appended at the end.
                    additionalControlConfigList.size
                } else {
                    clusterIndex
                },
                cluster
            )
        }

        return additionalControlConfigList
    }

    /**
     * listOfNotNull drops the tags that are missing, so the group has zero, one or two entries.
     */
    private fun getBreakRelatedFeatures(additionalControlConfigList: List<AdditionalControlConfig>) = listOfNotNull(
        additionalControlConfigList.firstOrNull { it.tag == CarHealthType.BRAKE_FLUID },
        additionalControlConfigList.firstOrNull { it.tag == CarHealthType.BRAKE_LININGS }
    )

    /**
     * Same pattern as the brake group. The starter battery entry leads when present, so its title
     * decides where the battery block lands.
     */
    private fun getBatteryRelatedFeatures(additionalControlConfigList: List<AdditionalControlConfig>) = listOfNotNull(
        additionalControlConfigList.firstOrNull { it.tag == CarHealthType.STARTER_BATTERY },
        additionalControlConfigList.firstOrNull { it.tag == CarHealthType.HV_BATTERY_CALIBRATION }
    )

    /**
     * The when has no else branch, so a new CarHealthType constant will not compile until it is
     * mapped here. Both HV battery types share one icon.
     */
    @DrawableRes
    fun getIconResource(type: CarHealthType): Int =
        when (type) {
            CarHealthType.AD_BLUE -> R.drawable.ic_adblue_vs
            CarHealthType.BRAKE_FLUID -> R.drawable.ic_brake_fluid_vs
            CarHealthType.BRAKE_LININGS -> R.drawable.ic_brake_lining_wear_vs
            CarHealthType.COOLANT_WATER -> R.drawable.ic_coolant_vs
            CarHealthType.STARTER_BATTERY -> R.drawable.ic_battery_vs
            CarHealthType.TIRE_PRESSURE -> R.drawable.ic_tire_pressure_vs
            CarHealthType.WASHER_FLUID -> R.drawable.ic_wiper_fluid_vs
            CarHealthType.HV_BATTERY -> R.drawable.ic_hv_battery_health
            CarHealthType.HV_BATTERY_CALIBRATION -> R.drawable.ic_hv_battery_health
        }

    /**
     * STARTER_BATTERY is the only label that depends on isBatteryHealthAvailable; every other type
     * ignores that flag.
     */
    @Suppress("CyclomaticComplexMethod")
    fun getServiceTypeLabel(
        type: CarHealthType,
        isBatteryHealthAvailable: Boolean
    ): String =
        when (type) {
            CarHealthType.AD_BLUE -> viewMapper.getAdBlueLabel()
            CarHealthType.BRAKE_FLUID -> viewMapper.getBrakeFluidLabel()
            CarHealthType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearLabel()
            CarHealthType.COOLANT_WATER -> viewMapper.getCoolantLevelLabel()
            CarHealthType.STARTER_BATTERY -> viewMapper.getStarterBatteryLabel(isBatteryHealthAvailable)
            CarHealthType.TIRE_PRESSURE -> viewMapper.getTirePressureLabel()
            CarHealthType.WASHER_FLUID -> viewMapper.getWasherFluidLabel()
            CarHealthType.HV_BATTERY -> viewMapper.getHvBatteryHealthLabel()
            CarHealthType.HV_BATTERY_CALIBRATION -> viewMapper.getHvBatteryCalibrationLabel()
        }

    /**
     * The warning comes from the property, and the type only picks the rule. AD_BLUE never warns.
     * STARTER_BATTERY warns only for Red or ServiceDisabled. TIRE_PRESSURE warns for anything that
     * is not Normal. Every other type warns only for OnOff.Warning, so an HvBattery reading with
     * HV_BATTERY gives false.
     */
    @Suppress("CyclomaticComplexMethod")
    fun getServiceWarning(type: CarHealthType, property: CarHealthProperty.Valid): Boolean =
        when (type) {
            CarHealthType.AD_BLUE -> false
            CarHealthType.STARTER_BATTERY ->
                property in listOf(
                    StarterBattery.Red,
                    StarterBattery.ServiceDisabled
                )
            CarHealthType.TIRE_PRESSURE -> property !is TirePressure.Normal
            else -> property is OnOff.Warning
        }

    /**
     * Dispatches on the property's runtime subtype. The type matters only for OnOff readings,
     * where it picks which component's OK or warning text to show. A null property renders as a
     * dash.
     */
    @Suppress("CyclomaticComplexMethod")
    fun getServiceValue(
        carHealthProperty: CarHealthProperty.Valid?,
        type: CarHealthType
    ): String =
        when (carHealthProperty) {
            is AdBlue -> carHealthProperty.value
            is StarterBattery -> vehicleServiceBatteryFactory.getStarterBatteryValue(carHealthProperty)
            is TirePressure.Normal -> viewMapper.getTirePressureValueOk()
            is TirePressure.Warning -> viewMapper.getTirePressureValueWarning()
            is TirePressure.GoToWorkshop -> viewMapper.getTirePressureValueGotoWorkshop()
            is OnOff.Normal -> {
                when (type) {
                    CarHealthType.BRAKE_FLUID -> viewMapper.getBrakeFluidValueOk()
                    CarHealthType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearValueOk()
                    CarHealthType.COOLANT_WATER -> viewMapper.getCoolantLevelValueOk()
                    CarHealthType.WASHER_FLUID -> viewMapper.getWasherFluidValueOk()
                    else -> "".also {
                        MyStarLogger.w(
                            "Shouldn't happen, as AD_BLUE, STARTER_BATTERY and TIRE_PRESSURE are already covered"
                        )
                    }
                }
            }
            is OnOff.Warning -> {
                when (type) {
                    CarHealthType.BRAKE_FLUID -> viewMapper.getBrakeFluidValueWarning()
                    CarHealthType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearValueWarning()
                    CarHealthType.COOLANT_WATER -> viewMapper.getCoolantLevelValueWarning()
                    CarHealthType.WASHER_FLUID -> viewMapper.getWasherFluidValueWarning()
                    else -> "".also {
                        MyStarLogger.w(
                            "Shouldn't happen, as AD_BLUE, STARTER_BATTERY and TIRE_PRESSURE are already covered"
                        )
                    }
                }
            }
            is HvBattery -> viewMapper.getHvBatteryHealthValue(carHealthProperty.hvBatteryHealth.batteryStateOfHealth)
            null -> "-"
        }

    /**
     * Returns a rich description only for the two battery types; every other type gets null. The
     * starter battery description needs both availability flags to be true, otherwise it is null.
     */
    @Suppress("CyclomaticComplexMethod")
    fun getDescriptionForConfig(
        type: CarHealthType,
        vehicleStatus: VehicleStatus,
        isStarterBatteryHealthAvailable: Boolean,
        isVehicleServicesBatteryHealthAvailable: Boolean
    ): SpannableString? =
        when (type) {
            CarHealthType.STARTER_BATTERY -> {
                if (isStarterBatteryHealthAvailable &&
                    isVehicleServicesBatteryHealthAvailable
                ) {
                    vehicleServiceBatteryFactory.getDescriptionForBatteryConfig(
                        vehicleStatus.vehicle
                    )
                } else {
                    null
                }
            }
            // Built from the SoC calibration request in the status's zev part, with no flag check.
            CarHealthType.HV_BATTERY_CALIBRATION -> {
                vehicleServiceBatteryFactory.getDescriptionForHvBatteryCalibration(
                    vehicleStatus.zev.socCalibrationRequest
                )
            }

            else -> null
        }

    /**
     * STARTER_BATTERY text comes entirely from VehicleServiceBatteryFactory. For other types the
     * result is the general info, then at most one extra paragraph after a blank line. That
     * paragraph is picked in this order: unknown text, then starter battery yellow info when the
     * property is StarterBattery.Yellow, then warning text. For example, BRAKE_FLUID with both
     * flags true gives the general info plus the unknown info, and the warning text is left out.
     */
    @Suppress("CyclomaticComplexMethod")
    fun getServiceDescription(
        type: CarHealthType,
        isServiceStateUnknown: Boolean,
        isServiceStateWarning: Boolean,
        property: CarHealthProperty.Valid? = null
    ): String {
        if (type == CarHealthType.STARTER_BATTERY) {
            return vehicleServiceBatteryFactory.getStarterBatteryServiceDescription(
                isServiceStateUnknown,
                isServiceStateWarning,
                property
            )
        } else {
            val stringExtras = StringBuilder().apply {
                // Types without their own text, here the two HV battery types, use getEmptyString
                // for each part.
                val infoGeneral = when (type) {
                    CarHealthType.AD_BLUE -> viewMapper.getAdBlueInfoGeneral()
                    CarHealthType.BRAKE_FLUID -> viewMapper.getBrakeFluidInfoGeneral()
                    CarHealthType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearInfoGeneral()
                    CarHealthType.COOLANT_WATER -> viewMapper.getCoolantLevelInfoGeneral()
                    CarHealthType.TIRE_PRESSURE -> viewMapper.getTirePressureInfoGeneral()
                    CarHealthType.WASHER_FLUID -> viewMapper.getWasherFluidInfoGeneral()
                    else -> viewMapper.getEmptyString()
                }
                append(infoGeneral)
                if (isServiceStateUnknown) {
                    val infoUnknown = when (type) {
                        CarHealthType.AD_BLUE -> viewMapper.getAdBlueInfoUnknown()
                        CarHealthType.BRAKE_FLUID -> viewMapper.getBrakeFluidInfoUnknown()
                        CarHealthType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearInfoUnknown()
                        CarHealthType.COOLANT_WATER -> viewMapper.getCoolantLevelInfoUnknown()
                        CarHealthType.TIRE_PRESSURE -> viewMapper.getTirePressureInfoUnknown()
                        CarHealthType.WASHER_FLUID -> viewMapper.getWasherFluidInfoUnknown()
                        else -> viewMapper.getEmptyString()
                    }
                    // The blank-line separator is appended even when the chosen extra text is
                    // empty.
                    append("\n\n")
                    append(infoUnknown)
                } else if (property is StarterBattery.Yellow) {
                    append("\n\n")
                    append(viewMapper.getStarterBatteryYellowInfo())
                } else if (isServiceStateWarning) {
                    val infoWarning = when (type) {
                        CarHealthType.AD_BLUE -> viewMapper.getAdBlueInfoWarning()
                        CarHealthType.BRAKE_FLUID -> viewMapper.getBrakeFluidInfoWarning()
                        CarHealthType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearInfoWarning()
                        CarHealthType.COOLANT_WATER -> viewMapper.getCoolantLevelInfoWarning()
                        CarHealthType.TIRE_PRESSURE -> viewMapper.getTirePressureInfoWarning()
                        CarHealthType.WASHER_FLUID -> viewMapper.getWasherFluidInfoWarning()
                        else -> viewMapper.getEmptyString()
                    }
                    append("\n\n")
                    append(infoWarning)
                }
            }

            return stringExtras.toString()
        }
    }

    /**
     * Passes the mapper's placeholder text straight through.
     */
    fun getPlaceholder() = viewMapper.getPlaceholder()
}
