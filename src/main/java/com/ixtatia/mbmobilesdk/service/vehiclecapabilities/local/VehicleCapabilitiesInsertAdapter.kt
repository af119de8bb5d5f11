/*
 * Writes one VehicleCapabilities entity as a row of the vehicle_capabilities table through Room's
 * insert-adapter contract. Room takes the SQL from createQuery, compiles it and calls bind once
 * per entity before running the statement. The SQL names 47 columns, and bind fills positions 1
 * through 47 in that exact column order, so adding, removing or reordering a column means editing
 * both members together. Nullable properties become SQL NULL, integer counts widen to Long, powers
 * go in as doubles and feature flags as 0 or 1. With INSERT OR REPLACE, a row that clashes on a
 * unique constraint is deleted and replaced by the new one.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.VehicleCapabilities

internal class VehicleCapabilitiesInsertAdapter : EntityInsertAdapter<VehicleCapabilities>() {
	/**
	 * The column list fixes the meaning of each bind position. fin_or_vin is last, at 47, while
	 * the capability columns fill 1 to 46 in the order the fields are bound below.
	 */
	protected override fun createQuery(): String =
	    "INSERT OR REPLACE INTO `vehicle_capabilities` (`amount_of_doors`,`head_unit_type`,`tcu_type`,`tire_pressure_monitoring_type`,`head_unit_software_version`,`electric_vehicle_type`,`star_architecture`,`driving_side`,`sunroof_type`,`doors_handle_type`,`amount_of_controllable_sunroof_blinds`,`remote_seat_configuration`,`product_group`,`model_year_code`,`head_unit_software_version_raw`,`ac_max_charging_power`,`dc_max_charging_power`,`dc_max_discharging_power`,`charging_socket`,`feature_bidirectional_charging`,`feature_charging_clock_timer`,`feature_dc_charging`,`feature_distronic_pro`,`feature_driver_assistance_package_high`,`feature_driver_assistance_package_plus`,`feature_eco_charging`,`feature_fast_charging`,`feature_precond_now`,`feature_remote_setting_personalized_temperature`,`feature_remote_setting_temperature`,`feature_weekly_profile`,`feature_picture_transfer`,`feature_urban_guard`,`feature_double_door_lock`,`feature_auxheat`,`feature_hepa_filter`,`feature_controllable_sunroof`,`feature_controllable_rear_window_blind`,`feature_rear_sun_protection_blinds`,`feature_variable_openable_sunroof`,`feature_variable_openable_window`,`feature_convertible`,`feature_plugged_state_depending_pre_entry_climate_control`,`feature_twin_tire`,`feature_nacs_to_ccs_adapter`,`feature_hybrid_encrypted_picture_transfer`,`fin_or_vin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

/**
 * Every position is bound on each call, either with a value or with NULL. If the compiled
 * statement is reused for several entities, no position can keep a value from an earlier one.
 */
protected override fun bind(statement: SQLiteStatement, entity: VehicleCapabilities) {
        // The door count is an Int property widened to Long because SQLiteStatement binds integers
        // only as Long. For example, 4 binds as 4L, and a missing count stays NULL rather than
        // becoming 0.
        val _tmp: Long? = entity.amountOfDoors?.let { it.toLong() }
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmp)
        }
        // Text columns follow one pattern: a null property binds NULL, and any other string is
        // bound as it is, with no trimming or conversion.
        if (entity.headUnitType == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, entity.headUnitType)
        }
        if (entity.tcuType == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, entity.tcuType)
        }
        if (entity.tirePressureMonitoringType == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, entity.tirePressureMonitoringType)
        }
        if (entity.headUnitSoftwareVersion == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, entity.headUnitSoftwareVersion)
        }
        if (entity.electricVehicleType == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, entity.electricVehicleType)
        }
        if (entity.starArchitecture == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, entity.starArchitecture)
        }
        if (entity.drivingSide == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, entity.drivingSide)
        }
        if (entity.sunroofType == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, entity.sunroofType)
        }
        if (entity.doorsHandleType == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, entity.doorsHandleType)
        }
        // This uses the same Int-to-Long widening as the door count: 2 blinds bind as 2L in column
        // 11, and null binds NULL.
        val _tmp_1: Long? = entity.amountOfControllableSunroofBlinds?.let { it.toLong() }
        if (_tmp_1 == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmp_1)
        }
        if (entity.remoteSeatConfiguration == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, entity.remoteSeatConfiguration)
        }
        if (entity.productGroup == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, entity.productGroup)
        }
        if (entity.modelYearCode == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, entity.modelYearCode)
        }
        if (entity.headUnitSoftwareVersionRaw == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, entity.headUnitSoftwareVersionRaw)
        }
        // The three power values go in as doubles at positions 16 to 18. A value such as 11.0
        // binds unchanged, and null keeps the column NULL instead of 0.0, so readers can tell an
        // unknown value from zero.
        val _tmp_2: Double? = entity.acMaxChargingPower
        if (_tmp_2 == null) {
            statement.bindNull(16)
        } else {
            statement.bindDouble(16, _tmp_2)
        }
        val _tmp_3: Double? = entity.dcMaxChargingPower
        if (_tmp_3 == null) {
            statement.bindNull(17)
        } else {
            statement.bindDouble(17, _tmp_3)
        }
        val _tmp_4: Double? = entity.dcMaxDischargingPower
        if (_tmp_4 == null) {
            statement.bindNull(18)
        } else {
            statement.bindDouble(18, _tmp_4)
        }
        // The charging socket is the last text column before the feature flags, which begin at
        // position 20.
        if (entity.chargingSocket == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, entity.chargingSocket)
        }
        // Each nullable Boolean flag becomes a three-way value: true binds 1, false binds 0 and
        // null binds NULL. An absent flag is therefore kept apart from a flag that is known to be
        // off. The Int is widened to Long because bindLong takes a Long.
        val _tmp_5: Int? = entity.featureBidirectionalCharging?.let { if (it) 1 else 0 }
        if (_tmp_5 == null) {
            statement.bindNull(20)
        } else {
            statement.bindLong(20, _tmp_5.toLong())
        }
        val _tmp_6: Int? = entity.featureChargingClockTimer?.let { if (it) 1 else 0 }
        if (_tmp_6 == null) {
            statement.bindNull(21)
        } else {
            statement.bindLong(21, _tmp_6.toLong())
        }
        val _tmp_7: Int? = entity.featureDcCharging?.let { if (it) 1 else 0 }
        if (_tmp_7 == null) {
            statement.bindNull(22)
        } else {
            statement.bindLong(22, _tmp_7.toLong())
        }
        val _tmp_8: Int? = entity.featureDistronicPro?.let { if (it) 1 else 0 }
        if (_tmp_8 == null) {
            statement.bindNull(23)
        } else {
            statement.bindLong(23, _tmp_8.toLong())
        }
        // Positions 24 and 25 hold the two driver assistance package flags, high first and then
        // plus. Swapping them here would swap their stored meaning without any error.
        val _tmp_9: Int? = entity.featureDriverAssistancePackageHigh?.let { if (it) 1 else 0 }
        if (_tmp_9 == null) {
            statement.bindNull(24)
        } else {
            statement.bindLong(24, _tmp_9.toLong())
        }
        val _tmp_10: Int? = entity.featureDriverAssistancePackagePlus?.let { if (it) 1 else 0 }
        if (_tmp_10 == null) {
            statement.bindNull(25)
        } else {
            statement.bindLong(25, _tmp_10.toLong())
        }
        val _tmp_11: Int? = entity.featureEcoCharging?.let { if (it) 1 else 0 }
        if (_tmp_11 == null) {
            statement.bindNull(26)
        } else {
            statement.bindLong(26, _tmp_11.toLong())
        }
        val _tmp_12: Int? = entity.featureFastCharging?.let { if (it) 1 else 0 }
        if (_tmp_12 == null) {
            statement.bindNull(27)
        } else {
            statement.bindLong(27, _tmp_12.toLong())
        }
        val _tmp_13: Int? = entity.featurePrecondNow?.let { if (it) 1 else 0 }
        if (_tmp_13 == null) {
            statement.bindNull(28)
        } else {
            statement.bindLong(28, _tmp_13.toLong())
        }
        // The personalized temperature flag at 29 comes before the plain temperature flag at 30,
        // matching the column list.
        val _tmp_14: Int? = entity.featureRemoteSettingPersonalizedTemperature?.let { if (it) 1 else 0 }
        if (_tmp_14 == null) {
            statement.bindNull(29)
        } else {
            statement.bindLong(29, _tmp_14.toLong())
        }
        val _tmp_15: Int? = entity.featureRemoteSettingTemperature?.let { if (it) 1 else 0 }
        if (_tmp_15 == null) {
            statement.bindNull(30)
        } else {
            statement.bindLong(30, _tmp_15.toLong())
        }
        val _tmp_16: Int? = entity.featureWeeklyProfile?.let { if (it) 1 else 0 }
        if (_tmp_16 == null) {
            statement.bindNull(31)
        } else {
            statement.bindLong(31, _tmp_16.toLong())
        }
        val _tmp_17: Int? = entity.featurePictureTransfer?.let { if (it) 1 else 0 }
        if (_tmp_17 == null) {
            statement.bindNull(32)
        } else {
            statement.bindLong(32, _tmp_17.toLong())
        }
        val _tmp_18: Int? = entity.featureUrbanGuard?.let { if (it) 1 else 0 }
        if (_tmp_18 == null) {
            statement.bindNull(33)
        } else {
            statement.bindLong(33, _tmp_18.toLong())
        }
        val _tmp_19: Int? = entity.featureDoubleDoorLock?.let { if (it) 1 else 0 }
        if (_tmp_19 == null) {
            statement.bindNull(34)
        } else {
            statement.bindLong(34, _tmp_19.toLong())
        }
        // The auxheat flag at 35 and the HEPA filter flag at 36 follow the double door lock flag.
        // They use the same 0, 1 or NULL mapping as every other flag.
        val _tmp_20: Int? = entity.featureAuxheat?.let { if (it) 1 else 0 }
        if (_tmp_20 == null) {
            statement.bindNull(35)
        } else {
            statement.bindLong(35, _tmp_20.toLong())
        }
        val _tmp_21: Int? = entity.featureHepaFilter?.let { if (it) 1 else 0 }
        if (_tmp_21 == null) {
            statement.bindNull(36)
        } else {
            statement.bindLong(36, _tmp_21.toLong())
        }
        val _tmp_22: Int? = entity.featureControllableSunroof?.let { if (it) 1 else 0 }
        if (_tmp_22 == null) {
            statement.bindNull(37)
        } else {
            statement.bindLong(37, _tmp_22.toLong())
        }
        val _tmp_23: Int? = entity.featureControllableRearWindowBlind?.let { if (it) 1 else 0 }
        if (_tmp_23 == null) {
            statement.bindNull(38)
        } else {
            statement.bindLong(38, _tmp_23.toLong())
        }
        val _tmp_24: Int? = entity.featureRearSunProtectionBlinds?.let { if (it) 1 else 0 }
        if (_tmp_24 == null) {
            statement.bindNull(39)
        } else {
            statement.bindLong(39, _tmp_24.toLong())
        }
        // The sunroof and window openability flags take positions 40 and 41, and the convertible
        // flag follows at 42.
        val _tmp_25: Int? = entity.featureVariableOpenableSunroof?.let { if (it) 1 else 0 }
        if (_tmp_25 == null) {
            statement.bindNull(40)
        } else {
            statement.bindLong(40, _tmp_25.toLong())
        }
        val _tmp_26: Int? = entity.featureVariableOpenableWindow?.let { if (it) 1 else 0 }
        if (_tmp_26 == null) {
            statement.bindNull(41)
        } else {
            statement.bindLong(41, _tmp_26.toLong())
        }
        val _tmp_27: Int? = entity.featureConvertible?.let { if (it) 1 else 0 }
        if (_tmp_27 == null) {
            statement.bindNull(42)
        } else {
            statement.bindLong(42, _tmp_27.toLong())
        }
        // Position 43 is feature_plugged_state_depending_pre_entry_climate_control, and the twin
        // tire flag follows it at 44.
        val _tmp_28: Int? = entity.featurePluggedStateDependingPreEntryClimateControl?.let { if (it) 1 else 0 }
        if (_tmp_28 == null) {
            statement.bindNull(43)
        } else {
            statement.bindLong(43, _tmp_28.toLong())
        }
        val _tmp_29: Int? = entity.featureTwinTire?.let { if (it) 1 else 0 }
        if (_tmp_29 == null) {
            statement.bindNull(44)
        } else {
            statement.bindLong(44, _tmp_29.toLong())
        }
        // The property here is named nacsToCcsAdapter, without the feature prefix, yet it fills
        // the feature_nacs_to_ccs_adapter column at position 45.
        val _tmp_30: Int? = entity.nacsToCcsAdapter?.let { if (it) 1 else 0 }
        if (_tmp_30 == null) {
            statement.bindNull(45)
        } else {
            statement.bindLong(45, _tmp_30.toLong())
        }
        // The hybrid encrypted picture transfer flag at 46 is the last capability column.
        val _tmp_31: Int? = entity.featureHybridEncryptedPictureTransfer?.let { if (it) 1 else 0 }
        if (_tmp_31 == null) {
            statement.bindNull(46)
        } else {
            statement.bindLong(46, _tmp_31.toLong())
        }
        // fin_or_vin is bound with bindText and has no null branch, unlike every other column. It
        // is the column name this table shares with the five single-value tables written by the
        // other adapters.
        statement.bindText(47, entity.finOrVin)
	}
}
