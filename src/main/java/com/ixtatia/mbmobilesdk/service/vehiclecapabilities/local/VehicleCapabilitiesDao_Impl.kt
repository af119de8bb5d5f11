/*
 * Stores one vehicle's capability record and five kinds of per-vehicle string lists in SQLite
 * through Room, and reads them back as a single CombinedVehicleCapabilities keyed by fin_or_vin.
 * Writes go through insert adapters built once in init, which bind each entity field to a fixed
 * parameter position and store nullable booleans as 1, 0 or NULL. Both readers run one SELECT over
 * a single statement in two passes. The first pass collects the fin_or_vin key, five private fetch
 * helpers fill per-key lists from the child tables, and after a reset a second pass decodes the
 * row and attaches those lists. loadCapabilitiesByVin does this once inside a read transaction,
 * while getCapabilitiesByVin wraps the same work in a Flow that reruns whenever any of the six
 * tables changes.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.ChangeYearCode
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.CombinedVehicleCapabilities
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.DigitalKeyDevice
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.ElectricWindowLifts
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.FuelType
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.PowertrainBatteryModel
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.VehicleCapabilities

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Every field is assigned exactly once in init and none is ever reassigned, so the DAO carries
 * nothing between calls except its adapters. Each public method borrows a connection from the Room
 * helper it calls, and it closes only the statements it prepares itself. The suppression
 * annotation is source-only and changes nothing at run time.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "ktlint")
public class VehicleCapabilitiesDao_Impl(
  __db: RoomDatabase,
) : VehicleCapabilitiesDao() {
  /**
   * Shared by every method. performBlocking and createFlow take this database to obtain a
   * connection and to open the transaction, so no statement in this class is prepared outside
   * those helpers.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused on each insertCapabilities call. insert(connection, entity)
   * prepares createQuery's SQL on the connection it is given, calls bind and steps the statement,
   * so the adapter never owns a connection of its own.
   */
  private val __insertAdapterOfVehicleCapabilities: EntityInsertAdapter<VehicleCapabilities>

  /**
   * Each of the five child adapters writes a two-column row: a nullable value plus the fin_or_vin
   * key. Each is fed a list in insertCapabilities, and an empty list writes no row.
   */
  private val __insertAdapterOfFuelType: EntityInsertAdapter<FuelType>

  /**
   * Writes vehicle_capability_powertrain_battery_model rows in the same two-column shape as the
   * fuel-type adapter.
   */
  private val __insertAdapterOfPowertrainBatteryModel: EntityInsertAdapter<PowertrainBatteryModel>

  private val __insertAdapterOfChangeYearCode: EntityInsertAdapter<ChangeYearCode>

  private val __insertAdapterOfDigitalKeyDevice: EntityInsertAdapter<DigitalKeyDevice>

  private val __insertAdapterOfElectricWindowLifts: EntityInsertAdapter<ElectricWindowLifts>
  /**
   * The assignments run in declaration order. The adapters are anonymous objects whose createQuery
   * and bind do nothing until insertCapabilities calls insert, so building the DAO never touches
   * the database and cannot fail on a schema mismatch.
   */
  init {
    this.__db = __db
    // The main-row adapter names 47 columns and has 47 placeholders. bind fills positions 1
    // through 47 in the column list's order and ends with fin_or_vin at 47. Adding, removing or
    // reordering a column means changing the column list, the placeholder count and every later
    // bind index together, or values land in the wrong columns.
    this.__insertAdapterOfVehicleCapabilities = object : EntityInsertAdapter<VehicleCapabilities>() {
      // INSERT OR REPLACE means that when the new row collides with an existing row on a
      // primary-key or unique constraint, SQLite deletes the old row and inserts this one. Saving
      // a row whose key already exists therefore overwrites it instead of raising a constraint
      // error.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vehicle_capabilities` (`amount_of_doors`,`head_unit_type`,`tcu_type`,`tire_pressure_monitoring_type`,`head_unit_software_version`,`electric_vehicle_type`,`star_architecture`,`driving_side`,`sunroof_type`,`doors_handle_type`,`amount_of_controllable_sunroof_blinds`,`remote_seat_configuration`,`product_group`,`model_year_code`,`head_unit_software_version_raw`,`ac_max_charging_power`,`dc_max_charging_power`,`dc_max_discharging_power`,`charging_socket`,`feature_bidirectional_charging`,`feature_charging_clock_timer`,`feature_dc_charging`,`feature_distronic_pro`,`feature_driver_assistance_package_high`,`feature_driver_assistance_package_plus`,`feature_eco_charging`,`feature_fast_charging`,`feature_precond_now`,`feature_remote_setting_personalized_temperature`,`feature_remote_setting_temperature`,`feature_weekly_profile`,`feature_picture_transfer`,`feature_urban_guard`,`feature_double_door_lock`,`feature_auxheat`,`feature_hepa_filter`,`feature_controllable_sunroof`,`feature_controllable_rear_window_blind`,`feature_rear_sun_protection_blinds`,`feature_variable_openable_sunroof`,`feature_variable_openable_window`,`feature_convertible`,`feature_plugged_state_depending_pre_entry_climate_control`,`feature_twin_tire`,`feature_nacs_to_ccs_adapter`,`feature_hybrid_encrypted_picture_transfer`,`fin_or_vin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Every nullable field goes through the same branch: null becomes bindNull at its position,
      // and any other value gets the typed bind. An unset property is stored as NULL rather than
      // as a default such as 0 or an empty string, and it reads back as null.
      protected override fun bind(statement: SQLiteStatement, entity: VehicleCapabilities) {
        // Counts are widened from Int to Long because SQLiteStatement binds integers only as
        // 64-bit values. For example, an amountOfDoors of 4 is bound as 4L at position 1.
        if (entity.amountOfDoors == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.amountOfDoors.toLong())
        }
        // String fields are bound as text exactly as the entity holds them, with no trimming or
        // case change, so the stored text equals the property value.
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
        // The blind count is the second integer column and is handled like amount_of_doors: a
        // value of 2 is bound as 2L at position 11, and null is bound as NULL.
        if (entity.amountOfControllableSunroofBlinds == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, entity.amountOfControllableSunroofBlinds.toLong())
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
        // The three power figures at positions 16 to 18 are bound as SQLite REAL values through
        // bindDouble, so a value such as 7.4 keeps its fractional part. A null still becomes NULL,
        // not 0.0.
        if (entity.acMaxChargingPower == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, entity.acMaxChargingPower)
        }
        if (entity.dcMaxChargingPower == null) {
          statement.bindNull(17)
        } else {
          statement.bindDouble(17, entity.dcMaxChargingPower)
        }
        if (entity.dcMaxDischargingPower == null) {
          statement.bindNull(18)
        } else {
          statement.bindDouble(18, entity.dcMaxDischargingPower)
        }
        if (entity.chargingSocket == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, entity.chargingSocket)
        }
        // SQLite has no boolean type, so each nullable feature flag is first mapped to Int? (true
        // to 1, false to 0, null kept null) and then bound as a Long or as NULL. For example, true
        // binds 1L at position 20, false binds 0L and null binds NULL. The readers reverse this
        // mapping with it != 0.
        val _tmpFeatureBidirectionalCharging: Int?
        val _tmp: Boolean? = entity.featureBidirectionalCharging
        if (_tmp == null) {
          _tmpFeatureBidirectionalCharging = null
        } else {
          _tmpFeatureBidirectionalCharging = if (_tmp) 1 else 0
        }
        if (_tmpFeatureBidirectionalCharging == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpFeatureBidirectionalCharging.toLong())
        }
        // Each remaining flag uses the same three-way mapping. Only the position changes, running
        // from 21 here up to 46, so the flags follow the column list's order one for one.
        val _tmpFeatureChargingClockTimer: Int?
        val _tmp_1: Boolean? = entity.featureChargingClockTimer
        if (_tmp_1 == null) {
          _tmpFeatureChargingClockTimer = null
        } else {
          _tmpFeatureChargingClockTimer = if (_tmp_1) 1 else 0
        }
        if (_tmpFeatureChargingClockTimer == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpFeatureChargingClockTimer.toLong())
        }
        val _tmpFeatureDcCharging: Int?
        val _tmp_2: Boolean? = entity.featureDcCharging
        if (_tmp_2 == null) {
          _tmpFeatureDcCharging = null
        } else {
          _tmpFeatureDcCharging = if (_tmp_2) 1 else 0
        }
        if (_tmpFeatureDcCharging == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpFeatureDcCharging.toLong())
        }
        val _tmpFeatureDistronicPro: Int?
        val _tmp_3: Boolean? = entity.featureDistronicPro
        if (_tmp_3 == null) {
          _tmpFeatureDistronicPro = null
        } else {
          _tmpFeatureDistronicPro = if (_tmp_3) 1 else 0
        }
        if (_tmpFeatureDistronicPro == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpFeatureDistronicPro.toLong())
        }
        val _tmpFeatureDriverAssistancePackageHigh: Int?
        val _tmp_4: Boolean? = entity.featureDriverAssistancePackageHigh
        if (_tmp_4 == null) {
          _tmpFeatureDriverAssistancePackageHigh = null
        } else {
          _tmpFeatureDriverAssistancePackageHigh = if (_tmp_4) 1 else 0
        }
        if (_tmpFeatureDriverAssistancePackageHigh == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpFeatureDriverAssistancePackageHigh.toLong())
        }
        val _tmpFeatureDriverAssistancePackagePlus: Int?
        val _tmp_5: Boolean? = entity.featureDriverAssistancePackagePlus
        if (_tmp_5 == null) {
          _tmpFeatureDriverAssistancePackagePlus = null
        } else {
          _tmpFeatureDriverAssistancePackagePlus = if (_tmp_5) 1 else 0
        }
        if (_tmpFeatureDriverAssistancePackagePlus == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpFeatureDriverAssistancePackagePlus.toLong())
        }
        val _tmpFeatureEcoCharging: Int?
        val _tmp_6: Boolean? = entity.featureEcoCharging
        if (_tmp_6 == null) {
          _tmpFeatureEcoCharging = null
        } else {
          _tmpFeatureEcoCharging = if (_tmp_6) 1 else 0
        }
        if (_tmpFeatureEcoCharging == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpFeatureEcoCharging.toLong())
        }
        val _tmpFeatureFastCharging: Int?
        val _tmp_7: Boolean? = entity.featureFastCharging
        if (_tmp_7 == null) {
          _tmpFeatureFastCharging = null
        } else {
          _tmpFeatureFastCharging = if (_tmp_7) 1 else 0
        }
        if (_tmpFeatureFastCharging == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpFeatureFastCharging.toLong())
        }
        val _tmpFeaturePrecondNow: Int?
        val _tmp_8: Boolean? = entity.featurePrecondNow
        if (_tmp_8 == null) {
          _tmpFeaturePrecondNow = null
        } else {
          _tmpFeaturePrecondNow = if (_tmp_8) 1 else 0
        }
        if (_tmpFeaturePrecondNow == null) {
          statement.bindNull(28)
        } else {
          statement.bindLong(28, _tmpFeaturePrecondNow.toLong())
        }
        val _tmpFeatureRemoteSettingPersonalizedTemperature: Int?
        val _tmp_9: Boolean? = entity.featureRemoteSettingPersonalizedTemperature
        if (_tmp_9 == null) {
          _tmpFeatureRemoteSettingPersonalizedTemperature = null
        } else {
          _tmpFeatureRemoteSettingPersonalizedTemperature = if (_tmp_9) 1 else 0
        }
        if (_tmpFeatureRemoteSettingPersonalizedTemperature == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpFeatureRemoteSettingPersonalizedTemperature.toLong())
        }
        val _tmpFeatureRemoteSettingTemperature: Int?
        val _tmp_10: Boolean? = entity.featureRemoteSettingTemperature
        if (_tmp_10 == null) {
          _tmpFeatureRemoteSettingTemperature = null
        } else {
          _tmpFeatureRemoteSettingTemperature = if (_tmp_10) 1 else 0
        }
        if (_tmpFeatureRemoteSettingTemperature == null) {
          statement.bindNull(30)
        } else {
          statement.bindLong(30, _tmpFeatureRemoteSettingTemperature.toLong())
        }
        val _tmpFeatureWeeklyProfile: Int?
        val _tmp_11: Boolean? = entity.featureWeeklyProfile
        if (_tmp_11 == null) {
          _tmpFeatureWeeklyProfile = null
        } else {
          _tmpFeatureWeeklyProfile = if (_tmp_11) 1 else 0
        }
        if (_tmpFeatureWeeklyProfile == null) {
          statement.bindNull(31)
        } else {
          statement.bindLong(31, _tmpFeatureWeeklyProfile.toLong())
        }
        val _tmpFeaturePictureTransfer: Int?
        val _tmp_12: Boolean? = entity.featurePictureTransfer
        if (_tmp_12 == null) {
          _tmpFeaturePictureTransfer = null
        } else {
          _tmpFeaturePictureTransfer = if (_tmp_12) 1 else 0
        }
        if (_tmpFeaturePictureTransfer == null) {
          statement.bindNull(32)
        } else {
          statement.bindLong(32, _tmpFeaturePictureTransfer.toLong())
        }
        val _tmpFeatureUrbanGuard: Int?
        val _tmp_13: Boolean? = entity.featureUrbanGuard
        if (_tmp_13 == null) {
          _tmpFeatureUrbanGuard = null
        } else {
          _tmpFeatureUrbanGuard = if (_tmp_13) 1 else 0
        }
        if (_tmpFeatureUrbanGuard == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmpFeatureUrbanGuard.toLong())
        }
        val _tmpFeatureDoubleDoorLock: Int?
        val _tmp_14: Boolean? = entity.featureDoubleDoorLock
        if (_tmp_14 == null) {
          _tmpFeatureDoubleDoorLock = null
        } else {
          _tmpFeatureDoubleDoorLock = if (_tmp_14) 1 else 0
        }
        if (_tmpFeatureDoubleDoorLock == null) {
          statement.bindNull(34)
        } else {
          statement.bindLong(34, _tmpFeatureDoubleDoorLock.toLong())
        }
        val _tmpFeatureAuxheat: Int?
        val _tmp_15: Boolean? = entity.featureAuxheat
        if (_tmp_15 == null) {
          _tmpFeatureAuxheat = null
        } else {
          _tmpFeatureAuxheat = if (_tmp_15) 1 else 0
        }
        if (_tmpFeatureAuxheat == null) {
          statement.bindNull(35)
        } else {
          statement.bindLong(35, _tmpFeatureAuxheat.toLong())
        }
        val _tmpFeatureHepaFilter: Int?
        val _tmp_16: Boolean? = entity.featureHepaFilter
        if (_tmp_16 == null) {
          _tmpFeatureHepaFilter = null
        } else {
          _tmpFeatureHepaFilter = if (_tmp_16) 1 else 0
        }
        if (_tmpFeatureHepaFilter == null) {
          statement.bindNull(36)
        } else {
          statement.bindLong(36, _tmpFeatureHepaFilter.toLong())
        }
        val _tmpFeatureControllableSunroof: Int?
        val _tmp_17: Boolean? = entity.featureControllableSunroof
        if (_tmp_17 == null) {
          _tmpFeatureControllableSunroof = null
        } else {
          _tmpFeatureControllableSunroof = if (_tmp_17) 1 else 0
        }
        if (_tmpFeatureControllableSunroof == null) {
          statement.bindNull(37)
        } else {
          statement.bindLong(37, _tmpFeatureControllableSunroof.toLong())
        }
        val _tmpFeatureControllableRearWindowBlind: Int?
        val _tmp_18: Boolean? = entity.featureControllableRearWindowBlind
        if (_tmp_18 == null) {
          _tmpFeatureControllableRearWindowBlind = null
        } else {
          _tmpFeatureControllableRearWindowBlind = if (_tmp_18) 1 else 0
        }
        if (_tmpFeatureControllableRearWindowBlind == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmpFeatureControllableRearWindowBlind.toLong())
        }
        val _tmpFeatureRearSunProtectionBlinds: Int?
        val _tmp_19: Boolean? = entity.featureRearSunProtectionBlinds
        if (_tmp_19 == null) {
          _tmpFeatureRearSunProtectionBlinds = null
        } else {
          _tmpFeatureRearSunProtectionBlinds = if (_tmp_19) 1 else 0
        }
        if (_tmpFeatureRearSunProtectionBlinds == null) {
          statement.bindNull(39)
        } else {
          statement.bindLong(39, _tmpFeatureRearSunProtectionBlinds.toLong())
        }
        val _tmpFeatureVariableOpenableSunroof: Int?
        val _tmp_20: Boolean? = entity.featureVariableOpenableSunroof
        if (_tmp_20 == null) {
          _tmpFeatureVariableOpenableSunroof = null
        } else {
          _tmpFeatureVariableOpenableSunroof = if (_tmp_20) 1 else 0
        }
        if (_tmpFeatureVariableOpenableSunroof == null) {
          statement.bindNull(40)
        } else {
          statement.bindLong(40, _tmpFeatureVariableOpenableSunroof.toLong())
        }
        val _tmpFeatureVariableOpenableWindow: Int?
        val _tmp_21: Boolean? = entity.featureVariableOpenableWindow
        if (_tmp_21 == null) {
          _tmpFeatureVariableOpenableWindow = null
        } else {
          _tmpFeatureVariableOpenableWindow = if (_tmp_21) 1 else 0
        }
        if (_tmpFeatureVariableOpenableWindow == null) {
          statement.bindNull(41)
        } else {
          statement.bindLong(41, _tmpFeatureVariableOpenableWindow.toLong())
        }
        val _tmpFeatureConvertible: Int?
        val _tmp_22: Boolean? = entity.featureConvertible
        if (_tmp_22 == null) {
          _tmpFeatureConvertible = null
        } else {
          _tmpFeatureConvertible = if (_tmp_22) 1 else 0
        }
        if (_tmpFeatureConvertible == null) {
          statement.bindNull(42)
        } else {
          statement.bindLong(42, _tmpFeatureConvertible.toLong())
        }
        val _tmpFeaturePluggedStateDependingPreEntryClimateControl: Int?
        val _tmp_23: Boolean? = entity.featurePluggedStateDependingPreEntryClimateControl
        if (_tmp_23 == null) {
          _tmpFeaturePluggedStateDependingPreEntryClimateControl = null
        } else {
          _tmpFeaturePluggedStateDependingPreEntryClimateControl = if (_tmp_23) 1 else 0
        }
        if (_tmpFeaturePluggedStateDependingPreEntryClimateControl == null) {
          statement.bindNull(43)
        } else {
          statement.bindLong(43, _tmpFeaturePluggedStateDependingPreEntryClimateControl.toLong())
        }
        val _tmpFeatureTwinTire: Int?
        val _tmp_24: Boolean? = entity.featureTwinTire
        if (_tmp_24 == null) {
          _tmpFeatureTwinTire = null
        } else {
          _tmpFeatureTwinTire = if (_tmp_24) 1 else 0
        }
        if (_tmpFeatureTwinTire == null) {
          statement.bindNull(44)
        } else {
          statement.bindLong(44, _tmpFeatureTwinTire.toLong())
        }
        // The entity property here is nacsToCcsAdapter, without the feature prefix. It is bound at
        // position 45, which the column list names feature_nacs_to_ccs_adapter, so the pairing
        // rests on position, not on matching names.
        val _tmpFeatureNacsToCcsAdapter: Int?
        val _tmp_25: Boolean? = entity.nacsToCcsAdapter
        if (_tmp_25 == null) {
          _tmpFeatureNacsToCcsAdapter = null
        } else {
          _tmpFeatureNacsToCcsAdapter = if (_tmp_25) 1 else 0
        }
        if (_tmpFeatureNacsToCcsAdapter == null) {
          statement.bindNull(45)
        } else {
          statement.bindLong(45, _tmpFeatureNacsToCcsAdapter.toLong())
        }
        // Position 46 is the last nullable column; only the key at 47 follows it.
        val _tmpFeatureHybridEncryptedPictureTransfer: Int?
        val _tmp_26: Boolean? = entity.featureHybridEncryptedPictureTransfer
        if (_tmp_26 == null) {
          _tmpFeatureHybridEncryptedPictureTransfer = null
        } else {
          _tmpFeatureHybridEncryptedPictureTransfer = if (_tmp_26) 1 else 0
        }
        if (_tmpFeatureHybridEncryptedPictureTransfer == null) {
          statement.bindNull(46)
        } else {
          statement.bindLong(46, _tmpFeatureHybridEncryptedPictureTransfer.toLong())
        }
        // fin_or_vin is bound with bindText and has no null branch, which compiles only because
        // the property is a non-null String. Every stored row therefore carries a key, and the
        // fetch helpers match child rows to a vehicle by that same column.
        statement.bindText(47, entity.finOrVin)
      }
    }
    // Fuel types are stored one row per value in vehicle_capability_fuel_types, and each row
    // carries the vehicle's fin_or_vin so the fetch helper can group them back under that key. A
    // null fuel type is written as NULL at position 1, and the key at position 2 has no null
    // branch.
    this.__insertAdapterOfFuelType = object : EntityInsertAdapter<FuelType>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vehicle_capability_fuel_types` (`fuel_type`,`fin_or_vin`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FuelType) {
        if (entity.fuelType == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.fuelType)
        }
        statement.bindText(2, entity.finOrVin)
      }
    }
    // Powertrain battery models use the same two-column shape: the value at 1 (NULL when absent)
    // and fin_or_vin at 2. OR REPLACE overwrites any existing row that conflicts on a key.
    this.__insertAdapterOfPowertrainBatteryModel = object : EntityInsertAdapter<PowertrainBatteryModel>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vehicle_capability_powertrain_battery_model` (`powertrain_battery_model`,`fin_or_vin`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PowertrainBatteryModel) {
        if (entity.powertrainBatteryModel == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.powertrainBatteryModel)
        }
        statement.bindText(2, entity.finOrVin)
      }
    }
    // Change-year codes follow the same pattern. Each list element becomes its own row, so a list
    // of three codes for one vehicle produces three rows that share one fin_or_vin.
    this.__insertAdapterOfChangeYearCode = object : EntityInsertAdapter<ChangeYearCode>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vehicle_capability_change_year_code` (`change_year_code`,`fin_or_vin`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChangeYearCode) {
        if (entity.changeYearCode == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.changeYearCode)
        }
        statement.bindText(2, entity.finOrVin)
      }
    }
    // Digital key device rows mirror the others. The bind order must match this createQuery's
    // column list, with the value first and the key second.
    this.__insertAdapterOfDigitalKeyDevice = object : EntityInsertAdapter<DigitalKeyDevice>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vehicle_capability_digital_key_device` (`digital_key_device`,`fin_or_vin`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DigitalKeyDevice) {
        if (entity.digitalKeyDevice == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.digitalKeyDevice)
        }
        statement.bindText(2, entity.finOrVin)
      }
    }
    // Electric window lifts are the last of the five child adapters. When init ends here, all six
    // adapters exist before any public method can run.
    this.__insertAdapterOfElectricWindowLifts = object : EntityInsertAdapter<ElectricWindowLifts>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vehicle_capability_electric_window_lifts` (`electric_window_lifts`,`fin_or_vin`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ElectricWindowLifts) {
        if (entity.electricWindowLifts == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.electricWindowLifts)
        }
        statement.bindText(2, entity.finOrVin)
      }
    }
  }

  /**
   * Saves one vehicle's capabilities and all five child lists inside a single write transaction
   * (read-only false, transaction true). Either every row is written, or, if any insert throws,
   * the transaction is rolled back and none are. Rows are only added or replaced here. A child row
   * saved earlier that is absent from the new list stays in its table, and deleteFuelTypesPerVin
   * is the only per-vehicle child delete in this class.
   */
  public override fun insertCapabilities(
    capabilities: VehicleCapabilities,
    fuelTypes: List<FuelType>,
    powertrainBatteryModels: List<PowertrainBatteryModel>,
    changeYearCodes: List<ChangeYearCode>,
    digitalKeyDevice: List<DigitalKeyDevice>,
    electricWindowLifts: List<ElectricWindowLifts>,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfVehicleCapabilities.insert(_connection, capabilities)
    // Each child list is inserted element by element, in list order, on the same connection and
    // after the main row. An empty list adds nothing, and each element is written with whatever
    // fin_or_vin it already carries.
    __insertAdapterOfFuelType.insert(_connection, fuelTypes)
    __insertAdapterOfPowertrainBatteryModel.insert(_connection, powertrainBatteryModels)
    __insertAdapterOfChangeYearCode.insert(_connection, changeYearCodes)
    __insertAdapterOfDigitalKeyDevice.insert(_connection, digitalKeyDevice)
    __insertAdapterOfElectricWindowLifts.insert(_connection, electricWindowLifts)
  }

  /**
   * Returns the vehicle whose fin_or_vin equals the argument, with its five child lists attached,
   * or null when no row matches. It works in three steps on one statement. A first pass over the
   * result collects the key into five maps, the fetch helpers fill each map's list from its child
   * table, and after a reset a second pass decodes the row and combines it with those lists.
   */
  public override fun loadCapabilitiesByVin(finOrVin: String): CombinedVehicleCapabilities? {
    // SELECT * returns all 47 columns, and because columns are later found by name rather than
    // position, their order in the table does not matter. LIMIT 1 caps the result at one row, so
    // at most one key reaches the relationship maps.
    val _sql: String = "SELECT * FROM vehicle_capabilities WHERE fin_or_vin = ? LIMIT 1"
    // Runs read-only inside a transaction, so the main row and the five child queries see one
    // consistent database state, even if a writer commits in between.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement on every path, including a throw from
      // getColumnIndexOrThrow or from a child fetch.
      try {
        var _argIndex: Int = 1
        // The single placeholder is position 1. SQLite keeps bound values across reset, so this
        // one bind also serves the second pass further down.
        _stmt.bindText(_argIndex, finOrVin)
        // Each index is looked up by column name on the prepared statement before any step.
        // getColumnIndexOrThrow throws if the name is absent, so a table missing any of these 47
        // columns fails here instead of reading the wrong data.
        val _columnIndexOfAmountOfDoors: Int = getColumnIndexOrThrow(_stmt, "amount_of_doors")
        val _columnIndexOfHeadUnitType: Int = getColumnIndexOrThrow(_stmt, "head_unit_type")
        val _columnIndexOfTcuType: Int = getColumnIndexOrThrow(_stmt, "tcu_type")
        val _columnIndexOfTirePressureMonitoringType: Int = getColumnIndexOrThrow(_stmt,
            "tire_pressure_monitoring_type")
        val _columnIndexOfHeadUnitSoftwareVersion: Int = getColumnIndexOrThrow(_stmt,
            "head_unit_software_version")
        val _columnIndexOfElectricVehicleType: Int = getColumnIndexOrThrow(_stmt,
            "electric_vehicle_type")
        val _columnIndexOfStarArchitecture: Int = getColumnIndexOrThrow(_stmt, "star_architecture")
        val _columnIndexOfDrivingSide: Int = getColumnIndexOrThrow(_stmt, "driving_side")
        val _columnIndexOfSunroofType: Int = getColumnIndexOrThrow(_stmt, "sunroof_type")
        val _columnIndexOfDoorsHandleType: Int = getColumnIndexOrThrow(_stmt, "doors_handle_type")
        val _columnIndexOfAmountOfControllableSunroofBlinds: Int = getColumnIndexOrThrow(_stmt,
            "amount_of_controllable_sunroof_blinds")
        val _columnIndexOfRemoteSeatConfiguration: Int = getColumnIndexOrThrow(_stmt,
            "remote_seat_configuration")
        val _columnIndexOfProductGroup: Int = getColumnIndexOrThrow(_stmt, "product_group")
        val _columnIndexOfModelYearCode: Int = getColumnIndexOrThrow(_stmt, "model_year_code")
        val _columnIndexOfHeadUnitSoftwareVersionRaw: Int = getColumnIndexOrThrow(_stmt,
            "head_unit_software_version_raw")
        val _columnIndexOfAcMaxChargingPower: Int = getColumnIndexOrThrow(_stmt,
            "ac_max_charging_power")
        val _columnIndexOfDcMaxChargingPower: Int = getColumnIndexOrThrow(_stmt,
            "dc_max_charging_power")
        val _columnIndexOfDcMaxDischargingPower: Int = getColumnIndexOrThrow(_stmt,
            "dc_max_discharging_power")
        val _columnIndexOfChargingSocket: Int = getColumnIndexOrThrow(_stmt, "charging_socket")
        val _columnIndexOfFeatureBidirectionalCharging: Int = getColumnIndexOrThrow(_stmt,
            "feature_bidirectional_charging")
        val _columnIndexOfFeatureChargingClockTimer: Int = getColumnIndexOrThrow(_stmt,
            "feature_charging_clock_timer")
        val _columnIndexOfFeatureDcCharging: Int = getColumnIndexOrThrow(_stmt, "feature_dc_charging")
        val _columnIndexOfFeatureDistronicPro: Int = getColumnIndexOrThrow(_stmt,
            "feature_distronic_pro")
        val _columnIndexOfFeatureDriverAssistancePackageHigh: Int = getColumnIndexOrThrow(_stmt,
            "feature_driver_assistance_package_high")
        val _columnIndexOfFeatureDriverAssistancePackagePlus: Int = getColumnIndexOrThrow(_stmt,
            "feature_driver_assistance_package_plus")
        val _columnIndexOfFeatureEcoCharging: Int = getColumnIndexOrThrow(_stmt,
            "feature_eco_charging")
        val _columnIndexOfFeatureFastCharging: Int = getColumnIndexOrThrow(_stmt,
            "feature_fast_charging")
        val _columnIndexOfFeaturePrecondNow: Int = getColumnIndexOrThrow(_stmt,
            "feature_precond_now")
        val _columnIndexOfFeatureRemoteSettingPersonalizedTemperature: Int =
            getColumnIndexOrThrow(_stmt, "feature_remote_setting_personalized_temperature")
        val _columnIndexOfFeatureRemoteSettingTemperature: Int = getColumnIndexOrThrow(_stmt,
            "feature_remote_setting_temperature")
        val _columnIndexOfFeatureWeeklyProfile: Int = getColumnIndexOrThrow(_stmt,
            "feature_weekly_profile")
        val _columnIndexOfFeaturePictureTransfer: Int = getColumnIndexOrThrow(_stmt,
            "feature_picture_transfer")
        val _columnIndexOfFeatureUrbanGuard: Int = getColumnIndexOrThrow(_stmt, "feature_urban_guard")
        val _columnIndexOfFeatureDoubleDoorLock: Int = getColumnIndexOrThrow(_stmt,
            "feature_double_door_lock")
        val _columnIndexOfFeatureAuxheat: Int = getColumnIndexOrThrow(_stmt, "feature_auxheat")
        val _columnIndexOfFeatureHepaFilter: Int = getColumnIndexOrThrow(_stmt, "feature_hepa_filter")
        val _columnIndexOfFeatureControllableSunroof: Int = getColumnIndexOrThrow(_stmt,
            "feature_controllable_sunroof")
        val _columnIndexOfFeatureControllableRearWindowBlind: Int = getColumnIndexOrThrow(_stmt,
            "feature_controllable_rear_window_blind")
        val _columnIndexOfFeatureRearSunProtectionBlinds: Int = getColumnIndexOrThrow(_stmt,
            "feature_rear_sun_protection_blinds")
        val _columnIndexOfFeatureVariableOpenableSunroof: Int = getColumnIndexOrThrow(_stmt,
            "feature_variable_openable_sunroof")
        val _columnIndexOfFeatureVariableOpenableWindow: Int = getColumnIndexOrThrow(_stmt,
            "feature_variable_openable_window")
        val _columnIndexOfFeatureConvertible: Int = getColumnIndexOrThrow(_stmt, "feature_convertible")
        val _columnIndexOfFeaturePluggedStateDependingPreEntryClimateControl: Int =
            getColumnIndexOrThrow(_stmt,
            "feature_plugged_state_depending_pre_entry_climate_control")
        val _columnIndexOfFeatureTwinTire: Int = getColumnIndexOrThrow(_stmt, "feature_twin_tire")
        val _columnIndexOfFeatureNacsToCcsAdapter: Int = getColumnIndexOrThrow(_stmt,
            "feature_nacs_to_ccs_adapter")
        val _columnIndexOfFeatureHybridEncryptedPictureTransfer: Int =
            getColumnIndexOrThrow(_stmt, "feature_hybrid_encrypted_picture_transfer")
        // This index feeds both passes. In the first loop it supplies the grouping key, and when
        // the row is decoded it supplies both the entity's finOrVin and the map lookups.
        val _columnIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
        // There is one map per child table, keyed by fin_or_vin, and each value is a list that
        // starts empty. The fetch helpers append into these same lists, so a vehicle with no child
        // rows gets an empty list rather than a missing entry.
        val _collectionFuelTypes: ArrayMap<String, MutableList<FuelType>> = ArrayMap()
        val _collectionPowertrainBatteryModel: ArrayMap<String, MutableList<PowertrainBatteryModel>>
            = ArrayMap()
        val _collectionChangeYearCodes: ArrayMap<String, MutableList<ChangeYearCode>> = ArrayMap()
        val _collectionElectricWindowLifts: ArrayMap<String, MutableList<ElectricWindowLifts>> =
            ArrayMap()
        val _collectionDigitalKeyDevice: ArrayMap<String, MutableList<DigitalKeyDevice>> = ArrayMap()
        // The first pass walks every result row only to register its key in all five maps; with
        // LIMIT 1 that is zero or one key. containsKey keeps an existing list instead of replacing
        // it, so a key seen twice would not lose entries.
        while (_stmt.step()) {
          // The key is read again for each map even though it is the same value on this row. Each
          // read yields an equal String, so all five maps end up with identical key sets.
          val _tmpKey: String = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionFuelTypes.containsKey(_tmpKey)) {
            _collectionFuelTypes.put(_tmpKey, mutableListOf<FuelType>())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionPowertrainBatteryModel.containsKey(_tmpKey_1)) {
            _collectionPowertrainBatteryModel.put(_tmpKey_1, mutableListOf<PowertrainBatteryModel>())
          }
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionChangeYearCodes.containsKey(_tmpKey_2)) {
            _collectionChangeYearCodes.put(_tmpKey_2, mutableListOf<ChangeYearCode>())
          }
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionElectricWindowLifts.containsKey(_tmpKey_3)) {
            _collectionElectricWindowLifts.put(_tmpKey_3, mutableListOf<ElectricWindowLifts>())
          }
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionDigitalKeyDevice.containsKey(_tmpKey_4)) {
            _collectionDigitalKeyDevice.put(_tmpKey_4, mutableListOf<DigitalKeyDevice>())
          }
        }
        // After the loop the statement is exhausted. reset rewinds it to run again from the start
        // while keeping the bound fin_or_vin, so the step below starts again from the first row.
        _stmt.reset()
        // Fills the fuel-type lists for every collected key with one IN query, or with several
        // when there are more than 999 keys. With no keys it returns at once without querying.
        __fetchRelationshipvehicleCapabilityFuelTypesAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityFuelType(_connection,
            _collectionFuelTypes)
        // Same for powertrain battery models. Each helper runs on this same connection, inside the
        // read transaction, and writes only into the map passed to it.
        __fetchRelationshipvehicleCapabilityPowertrainBatteryModelAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityPowertrainBatteryModel(_connection,
            _collectionPowertrainBatteryModel)
        __fetchRelationshipvehicleCapabilityChangeYearCodeAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityChangeYearCode(_connection,
            _collectionChangeYearCodes)
        // The calls run in the order fuel types, powertrain, change-year, window lifts, then
        // digital keys. Each touches only its own map, so the order does not change the result.
        __fetchRelationshipvehicleCapabilityElectricWindowLiftsAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityElectricWindowLifts(_connection,
            _collectionElectricWindowLifts)
        __fetchRelationshipvehicleCapabilityDigitalKeyDeviceAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityDigitalKeyDevice(_connection,
            _collectionDigitalKeyDevice)
        // Declared without a value, so each branch below must assign it exactly once, which the
        // compiler enforces.
        val _result: CombinedVehicleCapabilities?
        if (_stmt.step()) {
          // Declared nullable but always given a constructed object further down, so it is never
          // null once this branch completes.
          val _tmpVehicleCapability: VehicleCapabilities?
          val _tmpAmountOfDoors: Int?
          if (_stmt.isNull(_columnIndexOfAmountOfDoors)) {
            // Every column is checked with isNull before its typed getter, because a typed getter
            // cannot report NULL. This keeps absent values as null in the entity instead of
            // turning them into 0 or text.
            _tmpAmountOfDoors = null
          } else {
            // Stored integers come back as Long and are narrowed with toInt(), which keeps the low
            // 32 bits; a stored 4 becomes 4.
            _tmpAmountOfDoors = _stmt.getLong(_columnIndexOfAmountOfDoors).toInt()
          }
          val _tmpHeadUnitType: String?
          if (_stmt.isNull(_columnIndexOfHeadUnitType)) {
            _tmpHeadUnitType = null
          } else {
            // Text columns are copied straight into String? without any conversion.
            _tmpHeadUnitType = _stmt.getText(_columnIndexOfHeadUnitType)
          }
          val _tmpTcuType: String?
          if (_stmt.isNull(_columnIndexOfTcuType)) {
            _tmpTcuType = null
          } else {
            _tmpTcuType = _stmt.getText(_columnIndexOfTcuType)
          }
          val _tmpTirePressureMonitoringType: String?
          if (_stmt.isNull(_columnIndexOfTirePressureMonitoringType)) {
            _tmpTirePressureMonitoringType = null
          } else {
            _tmpTirePressureMonitoringType = _stmt.getText(_columnIndexOfTirePressureMonitoringType)
          }
          val _tmpHeadUnitSoftwareVersion: String?
          if (_stmt.isNull(_columnIndexOfHeadUnitSoftwareVersion)) {
            _tmpHeadUnitSoftwareVersion = null
          } else {
            _tmpHeadUnitSoftwareVersion = _stmt.getText(_columnIndexOfHeadUnitSoftwareVersion)
          }
          val _tmpElectricVehicleType: String?
          if (_stmt.isNull(_columnIndexOfElectricVehicleType)) {
            _tmpElectricVehicleType = null
          } else {
            _tmpElectricVehicleType = _stmt.getText(_columnIndexOfElectricVehicleType)
          }
          val _tmpStarArchitecture: String?
          if (_stmt.isNull(_columnIndexOfStarArchitecture)) {
            _tmpStarArchitecture = null
          } else {
            _tmpStarArchitecture = _stmt.getText(_columnIndexOfStarArchitecture)
          }
          val _tmpDrivingSide: String?
          if (_stmt.isNull(_columnIndexOfDrivingSide)) {
            _tmpDrivingSide = null
          } else {
            _tmpDrivingSide = _stmt.getText(_columnIndexOfDrivingSide)
          }
          val _tmpSunroofType: String?
          if (_stmt.isNull(_columnIndexOfSunroofType)) {
            _tmpSunroofType = null
          } else {
            _tmpSunroofType = _stmt.getText(_columnIndexOfSunroofType)
          }
          val _tmpDoorsHandleType: String?
          if (_stmt.isNull(_columnIndexOfDoorsHandleType)) {
            _tmpDoorsHandleType = null
          } else {
            _tmpDoorsHandleType = _stmt.getText(_columnIndexOfDoorsHandleType)
          }
          val _tmpAmountOfControllableSunroofBlinds: Int?
          if (_stmt.isNull(_columnIndexOfAmountOfControllableSunroofBlinds)) {
            _tmpAmountOfControllableSunroofBlinds = null
          } else {
            // The blind count gets the same narrowing as amount_of_doors: the stored 64-bit value
            // becomes an Int.
            _tmpAmountOfControllableSunroofBlinds =
                _stmt.getLong(_columnIndexOfAmountOfControllableSunroofBlinds).toInt()
          }
          val _tmpRemoteSeatConfiguration: String?
          if (_stmt.isNull(_columnIndexOfRemoteSeatConfiguration)) {
            _tmpRemoteSeatConfiguration = null
          } else {
            _tmpRemoteSeatConfiguration = _stmt.getText(_columnIndexOfRemoteSeatConfiguration)
          }
          val _tmpProductGroup: String?
          if (_stmt.isNull(_columnIndexOfProductGroup)) {
            _tmpProductGroup = null
          } else {
            _tmpProductGroup = _stmt.getText(_columnIndexOfProductGroup)
          }
          val _tmpModelYearCode: String?
          if (_stmt.isNull(_columnIndexOfModelYearCode)) {
            _tmpModelYearCode = null
          } else {
            _tmpModelYearCode = _stmt.getText(_columnIndexOfModelYearCode)
          }
          val _tmpHeadUnitSoftwareVersionRaw: String?
          if (_stmt.isNull(_columnIndexOfHeadUnitSoftwareVersionRaw)) {
            _tmpHeadUnitSoftwareVersionRaw = null
          } else {
            _tmpHeadUnitSoftwareVersionRaw = _stmt.getText(_columnIndexOfHeadUnitSoftwareVersionRaw)
          }
          val _tmpAcMaxChargingPower: Double?
          if (_stmt.isNull(_columnIndexOfAcMaxChargingPower)) {
            _tmpAcMaxChargingPower = null
          } else {
            // REAL columns are read with getDouble, so a stored 7.4 returns 7.4, and NULL was
            // already turned into null by the check above.
            _tmpAcMaxChargingPower = _stmt.getDouble(_columnIndexOfAcMaxChargingPower)
          }
          val _tmpDcMaxChargingPower: Double?
          if (_stmt.isNull(_columnIndexOfDcMaxChargingPower)) {
            _tmpDcMaxChargingPower = null
          } else {
            _tmpDcMaxChargingPower = _stmt.getDouble(_columnIndexOfDcMaxChargingPower)
          }
          val _tmpDcMaxDischargingPower: Double?
          if (_stmt.isNull(_columnIndexOfDcMaxDischargingPower)) {
            _tmpDcMaxDischargingPower = null
          } else {
            _tmpDcMaxDischargingPower = _stmt.getDouble(_columnIndexOfDcMaxDischargingPower)
          }
          val _tmpChargingSocket: String?
          if (_stmt.isNull(_columnIndexOfChargingSocket)) {
            _tmpChargingSocket = null
          } else {
            _tmpChargingSocket = _stmt.getText(_columnIndexOfChargingSocket)
          }
          // Flags are decoded in two steps: the integer is read, or null if the column is NULL,
          // and then mapped with it != 0. So 1 reads as true, 0 as false and NULL as null. Any
          // other non-zero number, such as 2, also reads as true, since only zero counts as false.
          val _tmpFeatureBidirectionalCharging: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfFeatureBidirectionalCharging)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfFeatureBidirectionalCharging).toInt()
          }
          // let runs only for a non-null value, so a NULL column leaves the flag null instead of
          // defaulting it to false.
          _tmpFeatureBidirectionalCharging = _tmp?.let { it != 0 }
          // Each remaining flag repeats this decode with its own column index, in the same order
          // in which the insert adapter binds positions 21 to 46.
          val _tmpFeatureChargingClockTimer: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfFeatureChargingClockTimer)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfFeatureChargingClockTimer).toInt()
          }
          _tmpFeatureChargingClockTimer = _tmp_1?.let { it != 0 }
          val _tmpFeatureDcCharging: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfFeatureDcCharging)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfFeatureDcCharging).toInt()
          }
          _tmpFeatureDcCharging = _tmp_2?.let { it != 0 }
          val _tmpFeatureDistronicPro: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfFeatureDistronicPro)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfFeatureDistronicPro).toInt()
          }
          _tmpFeatureDistronicPro = _tmp_3?.let { it != 0 }
          val _tmpFeatureDriverAssistancePackageHigh: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfFeatureDriverAssistancePackageHigh)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfFeatureDriverAssistancePackageHigh).toInt()
          }
          _tmpFeatureDriverAssistancePackageHigh = _tmp_4?.let { it != 0 }
          val _tmpFeatureDriverAssistancePackagePlus: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfFeatureDriverAssistancePackagePlus)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfFeatureDriverAssistancePackagePlus).toInt()
          }
          _tmpFeatureDriverAssistancePackagePlus = _tmp_5?.let { it != 0 }
          val _tmpFeatureEcoCharging: Boolean?
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfFeatureEcoCharging)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfFeatureEcoCharging).toInt()
          }
          _tmpFeatureEcoCharging = _tmp_6?.let { it != 0 }
          val _tmpFeatureFastCharging: Boolean?
          val _tmp_7: Int?
          if (_stmt.isNull(_columnIndexOfFeatureFastCharging)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfFeatureFastCharging).toInt()
          }
          _tmpFeatureFastCharging = _tmp_7?.let { it != 0 }
          val _tmpFeaturePrecondNow: Boolean?
          val _tmp_8: Int?
          if (_stmt.isNull(_columnIndexOfFeaturePrecondNow)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getLong(_columnIndexOfFeaturePrecondNow).toInt()
          }
          _tmpFeaturePrecondNow = _tmp_8?.let { it != 0 }
          val _tmpFeatureRemoteSettingPersonalizedTemperature: Boolean?
          val _tmp_9: Int?
          if (_stmt.isNull(_columnIndexOfFeatureRemoteSettingPersonalizedTemperature)) {
            _tmp_9 = null
          } else {
            _tmp_9 =
                _stmt.getLong(_columnIndexOfFeatureRemoteSettingPersonalizedTemperature).toInt()
          }
          _tmpFeatureRemoteSettingPersonalizedTemperature = _tmp_9?.let { it != 0 }
          val _tmpFeatureRemoteSettingTemperature: Boolean?
          val _tmp_10: Int?
          if (_stmt.isNull(_columnIndexOfFeatureRemoteSettingTemperature)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(_columnIndexOfFeatureRemoteSettingTemperature).toInt()
          }
          _tmpFeatureRemoteSettingTemperature = _tmp_10?.let { it != 0 }
          val _tmpFeatureWeeklyProfile: Boolean?
          val _tmp_11: Int?
          if (_stmt.isNull(_columnIndexOfFeatureWeeklyProfile)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getLong(_columnIndexOfFeatureWeeklyProfile).toInt()
          }
          _tmpFeatureWeeklyProfile = _tmp_11?.let { it != 0 }
          val _tmpFeaturePictureTransfer: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfFeaturePictureTransfer)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfFeaturePictureTransfer).toInt()
          }
          _tmpFeaturePictureTransfer = _tmp_12?.let { it != 0 }
          val _tmpFeatureUrbanGuard: Boolean?
          val _tmp_13: Int?
          if (_stmt.isNull(_columnIndexOfFeatureUrbanGuard)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getLong(_columnIndexOfFeatureUrbanGuard).toInt()
          }
          _tmpFeatureUrbanGuard = _tmp_13?.let { it != 0 }
          val _tmpFeatureDoubleDoorLock: Boolean?
          val _tmp_14: Int?
          if (_stmt.isNull(_columnIndexOfFeatureDoubleDoorLock)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getLong(_columnIndexOfFeatureDoubleDoorLock).toInt()
          }
          _tmpFeatureDoubleDoorLock = _tmp_14?.let { it != 0 }
          val _tmpFeatureAuxheat: Boolean?
          val _tmp_15: Int?
          if (_stmt.isNull(_columnIndexOfFeatureAuxheat)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getLong(_columnIndexOfFeatureAuxheat).toInt()
          }
          _tmpFeatureAuxheat = _tmp_15?.let { it != 0 }
          val _tmpFeatureHepaFilter: Boolean?
          val _tmp_16: Int?
          if (_stmt.isNull(_columnIndexOfFeatureHepaFilter)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt.getLong(_columnIndexOfFeatureHepaFilter).toInt()
          }
          _tmpFeatureHepaFilter = _tmp_16?.let { it != 0 }
          val _tmpFeatureControllableSunroof: Boolean?
          val _tmp_17: Int?
          if (_stmt.isNull(_columnIndexOfFeatureControllableSunroof)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _stmt.getLong(_columnIndexOfFeatureControllableSunroof).toInt()
          }
          _tmpFeatureControllableSunroof = _tmp_17?.let { it != 0 }
          val _tmpFeatureControllableRearWindowBlind: Boolean?
          val _tmp_18: Int?
          if (_stmt.isNull(_columnIndexOfFeatureControllableRearWindowBlind)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _stmt.getLong(_columnIndexOfFeatureControllableRearWindowBlind).toInt()
          }
          _tmpFeatureControllableRearWindowBlind = _tmp_18?.let { it != 0 }
          val _tmpFeatureRearSunProtectionBlinds: Boolean?
          val _tmp_19: Int?
          if (_stmt.isNull(_columnIndexOfFeatureRearSunProtectionBlinds)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _stmt.getLong(_columnIndexOfFeatureRearSunProtectionBlinds).toInt()
          }
          _tmpFeatureRearSunProtectionBlinds = _tmp_19?.let { it != 0 }
          val _tmpFeatureVariableOpenableSunroof: Boolean?
          val _tmp_20: Int?
          if (_stmt.isNull(_columnIndexOfFeatureVariableOpenableSunroof)) {
            _tmp_20 = null
          } else {
            _tmp_20 = _stmt.getLong(_columnIndexOfFeatureVariableOpenableSunroof).toInt()
          }
          _tmpFeatureVariableOpenableSunroof = _tmp_20?.let { it != 0 }
          val _tmpFeatureVariableOpenableWindow: Boolean?
          val _tmp_21: Int?
          if (_stmt.isNull(_columnIndexOfFeatureVariableOpenableWindow)) {
            _tmp_21 = null
          } else {
            _tmp_21 = _stmt.getLong(_columnIndexOfFeatureVariableOpenableWindow).toInt()
          }
          _tmpFeatureVariableOpenableWindow = _tmp_21?.let { it != 0 }
          val _tmpFeatureConvertible: Boolean?
          val _tmp_22: Int?
          if (_stmt.isNull(_columnIndexOfFeatureConvertible)) {
            _tmp_22 = null
          } else {
            _tmp_22 = _stmt.getLong(_columnIndexOfFeatureConvertible).toInt()
          }
          _tmpFeatureConvertible = _tmp_22?.let { it != 0 }
          val _tmpFeaturePluggedStateDependingPreEntryClimateControl: Boolean?
          val _tmp_23: Int?
          if (_stmt.isNull(_columnIndexOfFeaturePluggedStateDependingPreEntryClimateControl)) {
            _tmp_23 = null
          } else {
            _tmp_23 =
                _stmt.getLong(_columnIndexOfFeaturePluggedStateDependingPreEntryClimateControl).toInt()
          }
          _tmpFeaturePluggedStateDependingPreEntryClimateControl = _tmp_23?.let { it != 0 }
          val _tmpFeatureTwinTire: Boolean?
          val _tmp_24: Int?
          if (_stmt.isNull(_columnIndexOfFeatureTwinTire)) {
            _tmp_24 = null
          } else {
            _tmp_24 = _stmt.getLong(_columnIndexOfFeatureTwinTire).toInt()
          }
          _tmpFeatureTwinTire = _tmp_24?.let { it != 0 }
          val _tmpFeatureNacsToCcsAdapter: Boolean?
          val _tmp_25: Int?
          if (_stmt.isNull(_columnIndexOfFeatureNacsToCcsAdapter)) {
            _tmp_25 = null
          } else {
            _tmp_25 = _stmt.getLong(_columnIndexOfFeatureNacsToCcsAdapter).toInt()
          }
          // This value is decoded from feature_nacs_to_ccs_adapter but passed to the constructor
          // as nacsToCcsAdapter, the property name without the feature prefix.
          _tmpFeatureNacsToCcsAdapter = _tmp_25?.let { it != 0 }
          val _tmpFeatureHybridEncryptedPictureTransfer: Boolean?
          val _tmp_26: Int?
          if (_stmt.isNull(_columnIndexOfFeatureHybridEncryptedPictureTransfer)) {
            _tmp_26 = null
          } else {
            _tmp_26 = _stmt.getLong(_columnIndexOfFeatureHybridEncryptedPictureTransfer).toInt()
          }
          _tmpFeatureHybridEncryptedPictureTransfer = _tmp_26?.let { it != 0 }
          // Builds the main entity from the decoded values using named arguments, so constructor
          // parameter order does not matter. fin_or_vin is not among the arguments and is set
          // right after.
          _tmpVehicleCapability = VehicleCapabilities(
              amountOfDoors = _tmpAmountOfDoors,
              headUnitType = _tmpHeadUnitType,
              tcuType = _tmpTcuType,
              tirePressureMonitoringType = _tmpTirePressureMonitoringType,
              headUnitSoftwareVersion = _tmpHeadUnitSoftwareVersion,
              electricVehicleType = _tmpElectricVehicleType,
              starArchitecture = _tmpStarArchitecture,
              drivingSide = _tmpDrivingSide,
              sunroofType = _tmpSunroofType,
              doorsHandleType = _tmpDoorsHandleType,
              amountOfControllableSunroofBlinds = _tmpAmountOfControllableSunroofBlinds,
              remoteSeatConfiguration = _tmpRemoteSeatConfiguration,
              productGroup = _tmpProductGroup,
              modelYearCode = _tmpModelYearCode,
              headUnitSoftwareVersionRaw = _tmpHeadUnitSoftwareVersionRaw,
              acMaxChargingPower = _tmpAcMaxChargingPower,
              dcMaxChargingPower = _tmpDcMaxChargingPower,
              dcMaxDischargingPower = _tmpDcMaxDischargingPower,
              chargingSocket = _tmpChargingSocket,
              featureBidirectionalCharging = _tmpFeatureBidirectionalCharging,
              featureChargingClockTimer = _tmpFeatureChargingClockTimer,
              featureDcCharging = _tmpFeatureDcCharging,
              featureDistronicPro = _tmpFeatureDistronicPro,
              featureDriverAssistancePackageHigh = _tmpFeatureDriverAssistancePackageHigh,
              featureDriverAssistancePackagePlus = _tmpFeatureDriverAssistancePackagePlus,
              featureEcoCharging = _tmpFeatureEcoCharging,
              featureFastCharging = _tmpFeatureFastCharging,
              featurePrecondNow = _tmpFeaturePrecondNow,
              featureRemoteSettingPersonalizedTemperature =
                  _tmpFeatureRemoteSettingPersonalizedTemperature,
              featureRemoteSettingTemperature = _tmpFeatureRemoteSettingTemperature,
              featureWeeklyProfile = _tmpFeatureWeeklyProfile,
              featurePictureTransfer = _tmpFeaturePictureTransfer,
              featureUrbanGuard = _tmpFeatureUrbanGuard,
              featureDoubleDoorLock = _tmpFeatureDoubleDoorLock,
              featureAuxheat = _tmpFeatureAuxheat,
              featureHepaFilter = _tmpFeatureHepaFilter,
              featureControllableSunroof = _tmpFeatureControllableSunroof,
              featureControllableRearWindowBlind = _tmpFeatureControllableRearWindowBlind,
              featureRearSunProtectionBlinds = _tmpFeatureRearSunProtectionBlinds,
              featureVariableOpenableSunroof = _tmpFeatureVariableOpenableSunroof,
              featureVariableOpenableWindow = _tmpFeatureVariableOpenableWindow,
              featureConvertible = _tmpFeatureConvertible,
              featurePluggedStateDependingPreEntryClimateControl =
                  _tmpFeaturePluggedStateDependingPreEntryClimateControl,
              featureTwinTire = _tmpFeatureTwinTire,
              nacsToCcsAdapter = _tmpFeatureNacsToCcsAdapter,
              featureHybridEncryptedPictureTransfer = _tmpFeatureHybridEncryptedPictureTransfer,
          )
          // finOrVin is a mutable property set after construction. It gets the row's key, which
          // equals the argument because the WHERE clause matched on it.
          _tmpVehicleCapability.finOrVin = _stmt.getText(_columnIndexOfFinOrVin)
          val _tmpFuelTypesCollection: List<FuelType>
          val _tmpKey_5: String = _stmt.getText(_columnIndexOfFinOrVin)
          // The first pass put this row's key into every map, so getValue finds a list here. That
          // list is the one the fuel-type helper filled, or it is still empty if the vehicle has
          // no fuel-type rows.
          _tmpFuelTypesCollection = _collectionFuelTypes.getValue(_tmpKey_5)!!
          val _tmpPowertrainBatteryModelCollection: List<PowertrainBatteryModel>
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfFinOrVin)
          // Same lookup for battery models. The key is read again from the same row, so it matches
          // the key stored during the first pass.
          _tmpPowertrainBatteryModelCollection =
              _collectionPowertrainBatteryModel.getValue(_tmpKey_6)!!
          val _tmpChangeYearCodesCollection: List<ChangeYearCode>
          val _tmpKey_7: String = _stmt.getText(_columnIndexOfFinOrVin)
          _tmpChangeYearCodesCollection = _collectionChangeYearCodes.getValue(_tmpKey_7)!!
          val _tmpElectricWindowLiftsCollection: List<ElectricWindowLifts>
          val _tmpKey_8: String = _stmt.getText(_columnIndexOfFinOrVin)
          _tmpElectricWindowLiftsCollection =
              _collectionElectricWindowLifts.getValue(_tmpKey_8)!!
          val _tmpDigitalKeyDeviceCollection: List<DigitalKeyDevice>
          val _tmpKey_9: String = _stmt.getText(_columnIndexOfFinOrVin)
          _tmpDigitalKeyDeviceCollection = _collectionDigitalKeyDevice.getValue(_tmpKey_9)!!
          // Wraps the entity and the five lists. The lists are the maps' own MutableList objects
          // handed out as List, not copies.
          _result =
              CombinedVehicleCapabilities(_tmpVehicleCapability, _tmpFuelTypesCollection,
              _tmpPowertrainBatteryModelCollection, _tmpChangeYearCodesCollection,
              _tmpElectricWindowLiftsCollection, _tmpDigitalKeyDeviceCollection)
        } else {
          // When no row matches, every map stayed empty, each fetch helper returned without
          // querying, and the caller gets null.
          _result = null
        }
        // The block's last expression becomes performBlocking's return value, and the finally
        // closes the statement before control leaves the block.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reactive form of loadCapabilitiesByVin. It returns a Flow that runs the same query and
   * decoding, then reruns them whenever Room reports a change to any of the six tables, emitting a
   * fresh CombinedVehicleCapabilities, or null, on each run.
   */
  public override fun getCapabilitiesByVin(finOrVin: String): Flow<CombinedVehicleCapabilities?> {
    // The same SQL as the blocking reader, so both readers select the same row for a given key.
    val _sql: String = "SELECT * FROM vehicle_capabilities WHERE fin_or_vin = ? LIMIT 1"
    // The table array is what Room watches for invalidation. It lists the main table and all five
    // child tables, so saving only a new fuel type also triggers a rerun. The true argument runs
    // each pass inside a transaction, as the blocking reader does.
    return createFlow(__db, true, arrayOf(
        "vehicle_capability_fuel_types",
        "vehicle_capability_powertrain_battery_model",
        "vehicle_capability_change_year_code",
        "vehicle_capability_electric_window_lifts",
        "vehicle_capability_digital_key_device",
        "vehicle_capabilities"
    )) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // From here to the end of the block, the body matches loadCapabilitiesByVin step for step. A
      // change to the query or its decoding must be made in both places, or the two readers will
      // return different results for the same data.
      try {
        var _argIndex: Int = 1
        // The argument is bound on every run of the flow block, because each rerun prepares a
        // fresh statement and closes it in finally.
        _stmt.bindText(_argIndex, finOrVin)
        // Column indices are looked up again on each run because each run uses a newly prepared
        // statement.
        val _columnIndexOfAmountOfDoors: Int = getColumnIndexOrThrow(_stmt, "amount_of_doors")
        val _columnIndexOfHeadUnitType: Int = getColumnIndexOrThrow(_stmt, "head_unit_type")
        val _columnIndexOfTcuType: Int = getColumnIndexOrThrow(_stmt, "tcu_type")
        val _columnIndexOfTirePressureMonitoringType: Int = getColumnIndexOrThrow(_stmt,
            "tire_pressure_monitoring_type")
        val _columnIndexOfHeadUnitSoftwareVersion: Int = getColumnIndexOrThrow(_stmt,
            "head_unit_software_version")
        val _columnIndexOfElectricVehicleType: Int = getColumnIndexOrThrow(_stmt,
            "electric_vehicle_type")
        val _columnIndexOfStarArchitecture: Int = getColumnIndexOrThrow(_stmt, "star_architecture")
        val _columnIndexOfDrivingSide: Int = getColumnIndexOrThrow(_stmt, "driving_side")
        val _columnIndexOfSunroofType: Int = getColumnIndexOrThrow(_stmt, "sunroof_type")
        val _columnIndexOfDoorsHandleType: Int = getColumnIndexOrThrow(_stmt, "doors_handle_type")
        val _columnIndexOfAmountOfControllableSunroofBlinds: Int = getColumnIndexOrThrow(_stmt,
            "amount_of_controllable_sunroof_blinds")
        val _columnIndexOfRemoteSeatConfiguration: Int = getColumnIndexOrThrow(_stmt,
            "remote_seat_configuration")
        val _columnIndexOfProductGroup: Int = getColumnIndexOrThrow(_stmt, "product_group")
        val _columnIndexOfModelYearCode: Int = getColumnIndexOrThrow(_stmt, "model_year_code")
        val _columnIndexOfHeadUnitSoftwareVersionRaw: Int = getColumnIndexOrThrow(_stmt,
            "head_unit_software_version_raw")
        val _columnIndexOfAcMaxChargingPower: Int = getColumnIndexOrThrow(_stmt,
            "ac_max_charging_power")
        val _columnIndexOfDcMaxChargingPower: Int = getColumnIndexOrThrow(_stmt,
            "dc_max_charging_power")
        val _columnIndexOfDcMaxDischargingPower: Int = getColumnIndexOrThrow(_stmt,
            "dc_max_discharging_power")
        val _columnIndexOfChargingSocket: Int = getColumnIndexOrThrow(_stmt, "charging_socket")
        val _columnIndexOfFeatureBidirectionalCharging: Int = getColumnIndexOrThrow(_stmt,
            "feature_bidirectional_charging")
        val _columnIndexOfFeatureChargingClockTimer: Int = getColumnIndexOrThrow(_stmt,
            "feature_charging_clock_timer")
        val _columnIndexOfFeatureDcCharging: Int = getColumnIndexOrThrow(_stmt, "feature_dc_charging")
        val _columnIndexOfFeatureDistronicPro: Int = getColumnIndexOrThrow(_stmt,
            "feature_distronic_pro")
        val _columnIndexOfFeatureDriverAssistancePackageHigh: Int = getColumnIndexOrThrow(_stmt,
            "feature_driver_assistance_package_high")
        val _columnIndexOfFeatureDriverAssistancePackagePlus: Int = getColumnIndexOrThrow(_stmt,
            "feature_driver_assistance_package_plus")
        val _columnIndexOfFeatureEcoCharging: Int = getColumnIndexOrThrow(_stmt,
            "feature_eco_charging")
        val _columnIndexOfFeatureFastCharging: Int = getColumnIndexOrThrow(_stmt,
            "feature_fast_charging")
        val _columnIndexOfFeaturePrecondNow: Int = getColumnIndexOrThrow(_stmt,
            "feature_precond_now")
        val _columnIndexOfFeatureRemoteSettingPersonalizedTemperature: Int =
            getColumnIndexOrThrow(_stmt, "feature_remote_setting_personalized_temperature")
        val _columnIndexOfFeatureRemoteSettingTemperature: Int = getColumnIndexOrThrow(_stmt,
            "feature_remote_setting_temperature")
        val _columnIndexOfFeatureWeeklyProfile: Int = getColumnIndexOrThrow(_stmt,
            "feature_weekly_profile")
        val _columnIndexOfFeaturePictureTransfer: Int = getColumnIndexOrThrow(_stmt,
            "feature_picture_transfer")
        val _columnIndexOfFeatureUrbanGuard: Int = getColumnIndexOrThrow(_stmt, "feature_urban_guard")
        val _columnIndexOfFeatureDoubleDoorLock: Int = getColumnIndexOrThrow(_stmt,
            "feature_double_door_lock")
        val _columnIndexOfFeatureAuxheat: Int = getColumnIndexOrThrow(_stmt, "feature_auxheat")
        val _columnIndexOfFeatureHepaFilter: Int = getColumnIndexOrThrow(_stmt, "feature_hepa_filter")
        val _columnIndexOfFeatureControllableSunroof: Int = getColumnIndexOrThrow(_stmt,
            "feature_controllable_sunroof")
        val _columnIndexOfFeatureControllableRearWindowBlind: Int = getColumnIndexOrThrow(_stmt,
            "feature_controllable_rear_window_blind")
        val _columnIndexOfFeatureRearSunProtectionBlinds: Int = getColumnIndexOrThrow(_stmt,
            "feature_rear_sun_protection_blinds")
        val _columnIndexOfFeatureVariableOpenableSunroof: Int = getColumnIndexOrThrow(_stmt,
            "feature_variable_openable_sunroof")
        val _columnIndexOfFeatureVariableOpenableWindow: Int = getColumnIndexOrThrow(_stmt,
            "feature_variable_openable_window")
        val _columnIndexOfFeatureConvertible: Int = getColumnIndexOrThrow(_stmt, "feature_convertible")
        val _columnIndexOfFeaturePluggedStateDependingPreEntryClimateControl: Int =
            getColumnIndexOrThrow(_stmt,
            "feature_plugged_state_depending_pre_entry_climate_control")
        val _columnIndexOfFeatureTwinTire: Int = getColumnIndexOrThrow(_stmt, "feature_twin_tire")
        val _columnIndexOfFeatureNacsToCcsAdapter: Int = getColumnIndexOrThrow(_stmt,
            "feature_nacs_to_ccs_adapter")
        val _columnIndexOfFeatureHybridEncryptedPictureTransfer: Int =
            getColumnIndexOrThrow(_stmt, "feature_hybrid_encrypted_picture_transfer")
        // As in the blocking reader, this index supplies the grouping key, the entity's finOrVin
        // and the map lookups.
        val _columnIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
        // Fresh maps are created on each run, so lists from an earlier emission are never reused
        // or appended to.
        val _collectionFuelTypes: ArrayMap<String, MutableList<FuelType>> = ArrayMap()
        val _collectionPowertrainBatteryModel: ArrayMap<String, MutableList<PowertrainBatteryModel>>
            = ArrayMap()
        val _collectionChangeYearCodes: ArrayMap<String, MutableList<ChangeYearCode>> = ArrayMap()
        val _collectionElectricWindowLifts: ArrayMap<String, MutableList<ElectricWindowLifts>> =
            ArrayMap()
        val _collectionDigitalKeyDevice: ArrayMap<String, MutableList<DigitalKeyDevice>> = ArrayMap()
        // The key-collecting first pass, the same as in the blocking reader: zero or one key under
        // LIMIT 1.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionFuelTypes.containsKey(_tmpKey)) {
            _collectionFuelTypes.put(_tmpKey, mutableListOf<FuelType>())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionPowertrainBatteryModel.containsKey(_tmpKey_1)) {
            _collectionPowertrainBatteryModel.put(_tmpKey_1, mutableListOf<PowertrainBatteryModel>())
          }
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionChangeYearCodes.containsKey(_tmpKey_2)) {
            _collectionChangeYearCodes.put(_tmpKey_2, mutableListOf<ChangeYearCode>())
          }
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionElectricWindowLifts.containsKey(_tmpKey_3)) {
            _collectionElectricWindowLifts.put(_tmpKey_3, mutableListOf<ElectricWindowLifts>())
          }
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionDigitalKeyDevice.containsKey(_tmpKey_4)) {
            _collectionDigitalKeyDevice.put(_tmpKey_4, mutableListOf<DigitalKeyDevice>())
          }
        }
        // Rewinds the statement, with its binding intact, before the child fetches and the
        // decoding pass.
        _stmt.reset()
        // The child fetches run on this run's connection and inside the same transaction, so one
        // emission reflects one consistent state of all six tables.
        __fetchRelationshipvehicleCapabilityFuelTypesAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityFuelType(_connection,
            _collectionFuelTypes)
        __fetchRelationshipvehicleCapabilityPowertrainBatteryModelAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityPowertrainBatteryModel(_connection,
            _collectionPowertrainBatteryModel)
        __fetchRelationshipvehicleCapabilityChangeYearCodeAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityChangeYearCode(_connection,
            _collectionChangeYearCodes)
        __fetchRelationshipvehicleCapabilityElectricWindowLiftsAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityElectricWindowLifts(_connection,
            _collectionElectricWindowLifts)
        __fetchRelationshipvehicleCapabilityDigitalKeyDeviceAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityDigitalKeyDevice(_connection,
            _collectionDigitalKeyDevice)
        val _result: CombinedVehicleCapabilities?
        if (_stmt.step()) {
          val _tmpVehicleCapability: VehicleCapabilities?
          val _tmpAmountOfDoors: Int?
          if (_stmt.isNull(_columnIndexOfAmountOfDoors)) {
            // As above, isNull guards every typed read so that NULL columns become null
            // properties.
            _tmpAmountOfDoors = null
          } else {
            // Narrowed from Long to Int with toInt(), the same as in the blocking reader.
            _tmpAmountOfDoors = _stmt.getLong(_columnIndexOfAmountOfDoors).toInt()
          }
          val _tmpHeadUnitType: String?
          if (_stmt.isNull(_columnIndexOfHeadUnitType)) {
            _tmpHeadUnitType = null
          } else {
            _tmpHeadUnitType = _stmt.getText(_columnIndexOfHeadUnitType)
          }
          val _tmpTcuType: String?
          if (_stmt.isNull(_columnIndexOfTcuType)) {
            _tmpTcuType = null
          } else {
            _tmpTcuType = _stmt.getText(_columnIndexOfTcuType)
          }
          val _tmpTirePressureMonitoringType: String?
          if (_stmt.isNull(_columnIndexOfTirePressureMonitoringType)) {
            _tmpTirePressureMonitoringType = null
          } else {
            _tmpTirePressureMonitoringType = _stmt.getText(_columnIndexOfTirePressureMonitoringType)
          }
          val _tmpHeadUnitSoftwareVersion: String?
          if (_stmt.isNull(_columnIndexOfHeadUnitSoftwareVersion)) {
            _tmpHeadUnitSoftwareVersion = null
          } else {
            _tmpHeadUnitSoftwareVersion = _stmt.getText(_columnIndexOfHeadUnitSoftwareVersion)
          }
          val _tmpElectricVehicleType: String?
          if (_stmt.isNull(_columnIndexOfElectricVehicleType)) {
            _tmpElectricVehicleType = null
          } else {
            _tmpElectricVehicleType = _stmt.getText(_columnIndexOfElectricVehicleType)
          }
          val _tmpStarArchitecture: String?
          if (_stmt.isNull(_columnIndexOfStarArchitecture)) {
            _tmpStarArchitecture = null
          } else {
            _tmpStarArchitecture = _stmt.getText(_columnIndexOfStarArchitecture)
          }
          val _tmpDrivingSide: String?
          if (_stmt.isNull(_columnIndexOfDrivingSide)) {
            _tmpDrivingSide = null
          } else {
            _tmpDrivingSide = _stmt.getText(_columnIndexOfDrivingSide)
          }
          val _tmpSunroofType: String?
          if (_stmt.isNull(_columnIndexOfSunroofType)) {
            _tmpSunroofType = null
          } else {
            _tmpSunroofType = _stmt.getText(_columnIndexOfSunroofType)
          }
          val _tmpDoorsHandleType: String?
          if (_stmt.isNull(_columnIndexOfDoorsHandleType)) {
            _tmpDoorsHandleType = null
          } else {
            _tmpDoorsHandleType = _stmt.getText(_columnIndexOfDoorsHandleType)
          }
          val _tmpAmountOfControllableSunroofBlinds: Int?
          if (_stmt.isNull(_columnIndexOfAmountOfControllableSunroofBlinds)) {
            _tmpAmountOfControllableSunroofBlinds = null
          } else {
            _tmpAmountOfControllableSunroofBlinds =
                _stmt.getLong(_columnIndexOfAmountOfControllableSunroofBlinds).toInt()
          }
          val _tmpRemoteSeatConfiguration: String?
          if (_stmt.isNull(_columnIndexOfRemoteSeatConfiguration)) {
            _tmpRemoteSeatConfiguration = null
          } else {
            _tmpRemoteSeatConfiguration = _stmt.getText(_columnIndexOfRemoteSeatConfiguration)
          }
          val _tmpProductGroup: String?
          if (_stmt.isNull(_columnIndexOfProductGroup)) {
            _tmpProductGroup = null
          } else {
            _tmpProductGroup = _stmt.getText(_columnIndexOfProductGroup)
          }
          val _tmpModelYearCode: String?
          if (_stmt.isNull(_columnIndexOfModelYearCode)) {
            _tmpModelYearCode = null
          } else {
            _tmpModelYearCode = _stmt.getText(_columnIndexOfModelYearCode)
          }
          val _tmpHeadUnitSoftwareVersionRaw: String?
          if (_stmt.isNull(_columnIndexOfHeadUnitSoftwareVersionRaw)) {
            _tmpHeadUnitSoftwareVersionRaw = null
          } else {
            _tmpHeadUnitSoftwareVersionRaw = _stmt.getText(_columnIndexOfHeadUnitSoftwareVersionRaw)
          }
          val _tmpAcMaxChargingPower: Double?
          if (_stmt.isNull(_columnIndexOfAcMaxChargingPower)) {
            _tmpAcMaxChargingPower = null
          } else {
            _tmpAcMaxChargingPower = _stmt.getDouble(_columnIndexOfAcMaxChargingPower)
          }
          val _tmpDcMaxChargingPower: Double?
          if (_stmt.isNull(_columnIndexOfDcMaxChargingPower)) {
            _tmpDcMaxChargingPower = null
          } else {
            _tmpDcMaxChargingPower = _stmt.getDouble(_columnIndexOfDcMaxChargingPower)
          }
          val _tmpDcMaxDischargingPower: Double?
          if (_stmt.isNull(_columnIndexOfDcMaxDischargingPower)) {
            _tmpDcMaxDischargingPower = null
          } else {
            _tmpDcMaxDischargingPower = _stmt.getDouble(_columnIndexOfDcMaxDischargingPower)
          }
          val _tmpChargingSocket: String?
          if (_stmt.isNull(_columnIndexOfChargingSocket)) {
            _tmpChargingSocket = null
          } else {
            _tmpChargingSocket = _stmt.getText(_columnIndexOfChargingSocket)
          }
          val _tmpFeatureBidirectionalCharging: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfFeatureBidirectionalCharging)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfFeatureBidirectionalCharging).toInt()
          }
          // Flags decode with it != 0, so any non-zero stored value is true, 0 is false and NULL
          // stays null.
          _tmpFeatureBidirectionalCharging = _tmp?.let { it != 0 }
          val _tmpFeatureChargingClockTimer: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfFeatureChargingClockTimer)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfFeatureChargingClockTimer).toInt()
          }
          _tmpFeatureChargingClockTimer = _tmp_1?.let { it != 0 }
          val _tmpFeatureDcCharging: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfFeatureDcCharging)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfFeatureDcCharging).toInt()
          }
          _tmpFeatureDcCharging = _tmp_2?.let { it != 0 }
          val _tmpFeatureDistronicPro: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfFeatureDistronicPro)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfFeatureDistronicPro).toInt()
          }
          _tmpFeatureDistronicPro = _tmp_3?.let { it != 0 }
          val _tmpFeatureDriverAssistancePackageHigh: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfFeatureDriverAssistancePackageHigh)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfFeatureDriverAssistancePackageHigh).toInt()
          }
          _tmpFeatureDriverAssistancePackageHigh = _tmp_4?.let { it != 0 }
          val _tmpFeatureDriverAssistancePackagePlus: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfFeatureDriverAssistancePackagePlus)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfFeatureDriverAssistancePackagePlus).toInt()
          }
          _tmpFeatureDriverAssistancePackagePlus = _tmp_5?.let { it != 0 }
          val _tmpFeatureEcoCharging: Boolean?
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfFeatureEcoCharging)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfFeatureEcoCharging).toInt()
          }
          _tmpFeatureEcoCharging = _tmp_6?.let { it != 0 }
          val _tmpFeatureFastCharging: Boolean?
          val _tmp_7: Int?
          if (_stmt.isNull(_columnIndexOfFeatureFastCharging)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfFeatureFastCharging).toInt()
          }
          _tmpFeatureFastCharging = _tmp_7?.let { it != 0 }
          val _tmpFeaturePrecondNow: Boolean?
          val _tmp_8: Int?
          if (_stmt.isNull(_columnIndexOfFeaturePrecondNow)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getLong(_columnIndexOfFeaturePrecondNow).toInt()
          }
          _tmpFeaturePrecondNow = _tmp_8?.let { it != 0 }
          val _tmpFeatureRemoteSettingPersonalizedTemperature: Boolean?
          val _tmp_9: Int?
          if (_stmt.isNull(_columnIndexOfFeatureRemoteSettingPersonalizedTemperature)) {
            _tmp_9 = null
          } else {
            _tmp_9 =
                _stmt.getLong(_columnIndexOfFeatureRemoteSettingPersonalizedTemperature).toInt()
          }
          _tmpFeatureRemoteSettingPersonalizedTemperature = _tmp_9?.let { it != 0 }
          val _tmpFeatureRemoteSettingTemperature: Boolean?
          val _tmp_10: Int?
          if (_stmt.isNull(_columnIndexOfFeatureRemoteSettingTemperature)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(_columnIndexOfFeatureRemoteSettingTemperature).toInt()
          }
          _tmpFeatureRemoteSettingTemperature = _tmp_10?.let { it != 0 }
          val _tmpFeatureWeeklyProfile: Boolean?
          val _tmp_11: Int?
          if (_stmt.isNull(_columnIndexOfFeatureWeeklyProfile)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getLong(_columnIndexOfFeatureWeeklyProfile).toInt()
          }
          _tmpFeatureWeeklyProfile = _tmp_11?.let { it != 0 }
          val _tmpFeaturePictureTransfer: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfFeaturePictureTransfer)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfFeaturePictureTransfer).toInt()
          }
          _tmpFeaturePictureTransfer = _tmp_12?.let { it != 0 }
          val _tmpFeatureUrbanGuard: Boolean?
          val _tmp_13: Int?
          if (_stmt.isNull(_columnIndexOfFeatureUrbanGuard)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getLong(_columnIndexOfFeatureUrbanGuard).toInt()
          }
          _tmpFeatureUrbanGuard = _tmp_13?.let { it != 0 }
          val _tmpFeatureDoubleDoorLock: Boolean?
          val _tmp_14: Int?
          if (_stmt.isNull(_columnIndexOfFeatureDoubleDoorLock)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getLong(_columnIndexOfFeatureDoubleDoorLock).toInt()
          }
          _tmpFeatureDoubleDoorLock = _tmp_14?.let { it != 0 }
          val _tmpFeatureAuxheat: Boolean?
          val _tmp_15: Int?
          if (_stmt.isNull(_columnIndexOfFeatureAuxheat)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getLong(_columnIndexOfFeatureAuxheat).toInt()
          }
          _tmpFeatureAuxheat = _tmp_15?.let { it != 0 }
          val _tmpFeatureHepaFilter: Boolean?
          val _tmp_16: Int?
          if (_stmt.isNull(_columnIndexOfFeatureHepaFilter)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt.getLong(_columnIndexOfFeatureHepaFilter).toInt()
          }
          _tmpFeatureHepaFilter = _tmp_16?.let { it != 0 }
          val _tmpFeatureControllableSunroof: Boolean?
          val _tmp_17: Int?
          if (_stmt.isNull(_columnIndexOfFeatureControllableSunroof)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _stmt.getLong(_columnIndexOfFeatureControllableSunroof).toInt()
          }
          _tmpFeatureControllableSunroof = _tmp_17?.let { it != 0 }
          val _tmpFeatureControllableRearWindowBlind: Boolean?
          val _tmp_18: Int?
          if (_stmt.isNull(_columnIndexOfFeatureControllableRearWindowBlind)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _stmt.getLong(_columnIndexOfFeatureControllableRearWindowBlind).toInt()
          }
          _tmpFeatureControllableRearWindowBlind = _tmp_18?.let { it != 0 }
          val _tmpFeatureRearSunProtectionBlinds: Boolean?
          val _tmp_19: Int?
          if (_stmt.isNull(_columnIndexOfFeatureRearSunProtectionBlinds)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _stmt.getLong(_columnIndexOfFeatureRearSunProtectionBlinds).toInt()
          }
          _tmpFeatureRearSunProtectionBlinds = _tmp_19?.let { it != 0 }
          val _tmpFeatureVariableOpenableSunroof: Boolean?
          val _tmp_20: Int?
          if (_stmt.isNull(_columnIndexOfFeatureVariableOpenableSunroof)) {
            _tmp_20 = null
          } else {
            _tmp_20 = _stmt.getLong(_columnIndexOfFeatureVariableOpenableSunroof).toInt()
          }
          _tmpFeatureVariableOpenableSunroof = _tmp_20?.let { it != 0 }
          val _tmpFeatureVariableOpenableWindow: Boolean?
          val _tmp_21: Int?
          if (_stmt.isNull(_columnIndexOfFeatureVariableOpenableWindow)) {
            _tmp_21 = null
          } else {
            _tmp_21 = _stmt.getLong(_columnIndexOfFeatureVariableOpenableWindow).toInt()
          }
          _tmpFeatureVariableOpenableWindow = _tmp_21?.let { it != 0 }
          val _tmpFeatureConvertible: Boolean?
          val _tmp_22: Int?
          if (_stmt.isNull(_columnIndexOfFeatureConvertible)) {
            _tmp_22 = null
          } else {
            _tmp_22 = _stmt.getLong(_columnIndexOfFeatureConvertible).toInt()
          }
          _tmpFeatureConvertible = _tmp_22?.let { it != 0 }
          val _tmpFeaturePluggedStateDependingPreEntryClimateControl: Boolean?
          val _tmp_23: Int?
          if (_stmt.isNull(_columnIndexOfFeaturePluggedStateDependingPreEntryClimateControl)) {
            _tmp_23 = null
          } else {
            _tmp_23 =
                _stmt.getLong(_columnIndexOfFeaturePluggedStateDependingPreEntryClimateControl).toInt()
          }
          _tmpFeaturePluggedStateDependingPreEntryClimateControl = _tmp_23?.let { it != 0 }
          val _tmpFeatureTwinTire: Boolean?
          val _tmp_24: Int?
          if (_stmt.isNull(_columnIndexOfFeatureTwinTire)) {
            _tmp_24 = null
          } else {
            _tmp_24 = _stmt.getLong(_columnIndexOfFeatureTwinTire).toInt()
          }
          _tmpFeatureTwinTire = _tmp_24?.let { it != 0 }
          val _tmpFeatureNacsToCcsAdapter: Boolean?
          val _tmp_25: Int?
          if (_stmt.isNull(_columnIndexOfFeatureNacsToCcsAdapter)) {
            _tmp_25 = null
          } else {
            _tmp_25 = _stmt.getLong(_columnIndexOfFeatureNacsToCcsAdapter).toInt()
          }
          // Decoded from the feature_nacs_to_ccs_adapter column and passed as nacsToCcsAdapter
          // below.
          _tmpFeatureNacsToCcsAdapter = _tmp_25?.let { it != 0 }
          val _tmpFeatureHybridEncryptedPictureTransfer: Boolean?
          val _tmp_26: Int?
          if (_stmt.isNull(_columnIndexOfFeatureHybridEncryptedPictureTransfer)) {
            _tmp_26 = null
          } else {
            _tmp_26 = _stmt.getLong(_columnIndexOfFeatureHybridEncryptedPictureTransfer).toInt()
          }
          _tmpFeatureHybridEncryptedPictureTransfer = _tmp_26?.let { it != 0 }
          // Same construction by named arguments as in the blocking reader, with fin_or_vin set
          // separately afterwards.
          _tmpVehicleCapability = VehicleCapabilities(
              amountOfDoors = _tmpAmountOfDoors,
              headUnitType = _tmpHeadUnitType,
              tcuType = _tmpTcuType,
              tirePressureMonitoringType = _tmpTirePressureMonitoringType,
              headUnitSoftwareVersion = _tmpHeadUnitSoftwareVersion,
              electricVehicleType = _tmpElectricVehicleType,
              starArchitecture = _tmpStarArchitecture,
              drivingSide = _tmpDrivingSide,
              sunroofType = _tmpSunroofType,
              doorsHandleType = _tmpDoorsHandleType,
              amountOfControllableSunroofBlinds = _tmpAmountOfControllableSunroofBlinds,
              remoteSeatConfiguration = _tmpRemoteSeatConfiguration,
              productGroup = _tmpProductGroup,
              modelYearCode = _tmpModelYearCode,
              headUnitSoftwareVersionRaw = _tmpHeadUnitSoftwareVersionRaw,
              acMaxChargingPower = _tmpAcMaxChargingPower,
              dcMaxChargingPower = _tmpDcMaxChargingPower,
              dcMaxDischargingPower = _tmpDcMaxDischargingPower,
              chargingSocket = _tmpChargingSocket,
              featureBidirectionalCharging = _tmpFeatureBidirectionalCharging,
              featureChargingClockTimer = _tmpFeatureChargingClockTimer,
              featureDcCharging = _tmpFeatureDcCharging,
              featureDistronicPro = _tmpFeatureDistronicPro,
              featureDriverAssistancePackageHigh = _tmpFeatureDriverAssistancePackageHigh,
              featureDriverAssistancePackagePlus = _tmpFeatureDriverAssistancePackagePlus,
              featureEcoCharging = _tmpFeatureEcoCharging,
              featureFastCharging = _tmpFeatureFastCharging,
              featurePrecondNow = _tmpFeaturePrecondNow,
              featureRemoteSettingPersonalizedTemperature =
                  _tmpFeatureRemoteSettingPersonalizedTemperature,
              featureRemoteSettingTemperature = _tmpFeatureRemoteSettingTemperature,
              featureWeeklyProfile = _tmpFeatureWeeklyProfile,
              featurePictureTransfer = _tmpFeaturePictureTransfer,
              featureUrbanGuard = _tmpFeatureUrbanGuard,
              featureDoubleDoorLock = _tmpFeatureDoubleDoorLock,
              featureAuxheat = _tmpFeatureAuxheat,
              featureHepaFilter = _tmpFeatureHepaFilter,
              featureControllableSunroof = _tmpFeatureControllableSunroof,
              featureControllableRearWindowBlind = _tmpFeatureControllableRearWindowBlind,
              featureRearSunProtectionBlinds = _tmpFeatureRearSunProtectionBlinds,
              featureVariableOpenableSunroof = _tmpFeatureVariableOpenableSunroof,
              featureVariableOpenableWindow = _tmpFeatureVariableOpenableWindow,
              featureConvertible = _tmpFeatureConvertible,
              featurePluggedStateDependingPreEntryClimateControl =
                  _tmpFeaturePluggedStateDependingPreEntryClimateControl,
              featureTwinTire = _tmpFeatureTwinTire,
              nacsToCcsAdapter = _tmpFeatureNacsToCcsAdapter,
              featureHybridEncryptedPictureTransfer = _tmpFeatureHybridEncryptedPictureTransfer,
          )
          // Takes the row's key, which equals the flow's argument.
          _tmpVehicleCapability.finOrVin = _stmt.getText(_columnIndexOfFinOrVin)
          val _tmpFuelTypesCollection: List<FuelType>
          val _tmpKey_5: String = _stmt.getText(_columnIndexOfFinOrVin)
          // The key is present because the first pass of this same run inserted it, so getValue
          // returns the list filled by the fuel-type helper, or an empty one.
          _tmpFuelTypesCollection = _collectionFuelTypes.getValue(_tmpKey_5)!!
          val _tmpPowertrainBatteryModelCollection: List<PowertrainBatteryModel>
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfFinOrVin)
          _tmpPowertrainBatteryModelCollection =
              _collectionPowertrainBatteryModel.getValue(_tmpKey_6)!!
          val _tmpChangeYearCodesCollection: List<ChangeYearCode>
          val _tmpKey_7: String = _stmt.getText(_columnIndexOfFinOrVin)
          _tmpChangeYearCodesCollection = _collectionChangeYearCodes.getValue(_tmpKey_7)!!
          val _tmpElectricWindowLiftsCollection: List<ElectricWindowLifts>
          val _tmpKey_8: String = _stmt.getText(_columnIndexOfFinOrVin)
          _tmpElectricWindowLiftsCollection =
              _collectionElectricWindowLifts.getValue(_tmpKey_8)!!
          val _tmpDigitalKeyDeviceCollection: List<DigitalKeyDevice>
          val _tmpKey_9: String = _stmt.getText(_columnIndexOfFinOrVin)
          _tmpDigitalKeyDeviceCollection = _collectionDigitalKeyDevice.getValue(_tmpKey_9)!!
          // Each emission gets new list objects, because the maps were created for this run only.
          _result =
              CombinedVehicleCapabilities(_tmpVehicleCapability, _tmpFuelTypesCollection,
              _tmpPowertrainBatteryModelCollection, _tmpChangeYearCodesCollection,
              _tmpElectricWindowLiftsCollection, _tmpDigitalKeyDeviceCollection)
        } else {
          // An absent vehicle, or one deleted later, makes the flow emit null on that run rather
          // than complete, since every change to the watched tables triggers another pass.
          _result = null
        }
        // This value is the emission for this run, and the finally then closes the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every fuel-type row for one key inside a write transaction and leaves the main row and
   * the other four child tables untouched. A key with no rows is not an error; the statement
   * simply deletes nothing.
   */
  public override fun deleteFuelTypesPerVin(finOrVin: String): Unit = performBlocking(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM vehicle_capability_fuel_types WHERE fin_or_vin = ?"
    // The statement is prepared on the connection of this transaction, and the finally below
    // closes it.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, finOrVin)
      // A DELETE returns no rows, so one step executes it completely, and the result of step is
      // not needed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the main row for one key inside a write transaction. The statement names only
   * vehicle_capabilities and issues no delete against the five child tables.
   */
  public override fun deleteCapabilitiesByVin(finOrVin: String): Unit = performBlocking(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM vehicle_capabilities WHERE fin_or_vin = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, finOrVin)
      // One step runs the whole DELETE; a key that matches nothing completes without error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Clears the whole main table with one statement that has no WHERE clause, so running it on an
   * empty table does nothing. Like the per-key delete, it issues nothing against the child tables.
   */
  public override fun deleteAllCapabilities(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM vehicle_capabilities"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // There are no parameters to bind, so the statement is stepped straight away and closed in
      // finally even if the step throws.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the fuel-type lists in _map. It queries vehicle_capability_fuel_types for all keys at
   * once with an IN list and appends each returned row to the list stored under that row's
   * fin_or_vin, writing into the caller's lists in place and returning nothing. For example, with
   * key X in the map and two fuel-type rows A and B for X, the list under X becomes [A, B].
   */
  private
      fun __fetchRelationshipvehicleCapabilityFuelTypesAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityFuelType(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<FuelType>>): Unit {
    // The keys are only read here, and their iteration order decides which placeholder each key is
    // bound to.
    val _keySet: Set<String> = _map.keys
    // No keys means there is no vehicle to attach rows to, so no statement is prepared at all.
    if (_keySet.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in batches.
    if (_map.size > 999) {
      // SQLite has long capped bound parameters at 999 by default, so above that count the Room
      // helper splits the map into smaller sub-maps and calls this method on each one. For a
      // collection relation the sub-maps share the same list objects, so rows appended during a
      // batch land in the caller's lists.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleCapabilityFuelTypesAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityFuelType(_connection,
            _tmpMap)
      }
      // Returns after the batches so the single-query path below does not run a second time over
      // all the keys.
      return
    }
    // Builds the IN query for the keys left after the checks above, which number between 1 and
    // 999.
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit column list puts fuel_type first and fin_or_vin second, which the positional
    // reads below depend on.
    _stringBuilder.append("SELECT `fuel_type`,`fin_or_vin` FROM `vehicle_capability_fuel_types` WHERE `fin_or_vin` IN (")
    val _inputSize: Int = _keySet.size
    // appendPlaceholders writes one ? per key, separated by commas, so three keys give IN (?,?,?),
    // matching the bind loop below one for one.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Placeholders are numbered from 1, so the first key in the set binds at 1, the second at 2,
    // and so on up to the key count.
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    // Everything that reads the statement is inside try, so the finally closes it on every exit,
    // including the early return below.
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent. In that case the
      // method returns and leaves the lists as they were, empty unless an earlier batch filled
      // them.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "fin_or_vin")
      if (_itemKeyIndex == -1) {
        return
      }
      // Rows arrive in whatever order SQLite returns them. The query has no ORDER BY, so each
      // list's order follows that order.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // A row whose key has no list in the map is skipped rather than creating a new entry.
        val _tmpRelation: MutableList<FuelType>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: FuelType
          val _tmpFuelType: String
          // Read by position: the SELECT lists fuel_type first and fin_or_vin second, so index 0
          // is the value and index 1 the key, whatever the table's own column order.
          _tmpFuelType = _stmt.getText(0)
          _item_1 = FuelType(_tmpFuelType)
          // finOrVin is set after construction, as on the main entity, so each child carries the
          // key it was grouped under.
          _item_1.finOrVin = _stmt.getText(1)
          // Appends into the list the caller created, which is how results reach
          // loadCapabilitiesByVin and the flow without a return value.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same approach for powertrain battery models. It collects rows of
   * vehicle_capability_powertrain_battery_model whose fin_or_vin is among the map's keys and
   * appends them, in place, to the matching lists.
   */
  private
      fun __fetchRelationshipvehicleCapabilityPowertrainBatteryModelAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityPowertrainBatteryModel(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<PowertrainBatteryModel>>): Unit {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in batches.
    if (_map.size > 999) {
      // An oversized key set is split by the Room helper, which calls this same function again for
      // each smaller batch.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleCapabilityPowertrainBatteryModelAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityPowertrainBatteryModel(_connection,
            _tmpMap)
      }
      // Returns after batching so the full key set is not also queried in one statement.
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit columns, value then key, keep the positional reads below correct even if the
    // table gains more columns.
    _stringBuilder.append("SELECT `powertrain_battery_model`,`fin_or_vin` FROM `vehicle_capability_powertrain_battery_model` WHERE `fin_or_vin` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // -1 means the key column is missing from the result, so the lists are left unfilled.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "fin_or_vin")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // The map lookup uses the row's own key text, so each row is routed to the vehicle it
        // belongs to.
        val _tmpRelation: MutableList<PowertrainBatteryModel>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: PowertrainBatteryModel
          val _tmpPowertrainBatteryModel: String
          // Column 0 holds the battery model text and column 1 the key.
          _tmpPowertrainBatteryModel = _stmt.getText(0)
          _item_1 = PowertrainBatteryModel(_tmpPowertrainBatteryModel)
          _item_1.finOrVin = _stmt.getText(1)
          // Each matching row adds one element, so two rows for one key give a list of two.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills change-year-code lists from vehicle_capability_change_year_code for every key in _map,
   * appending rows to the matching lists in place. An empty map returns at once, and more than 999
   * keys are processed in batches.
   */
  private
      fun __fetchRelationshipvehicleCapabilityChangeYearCodeAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityChangeYearCode(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<ChangeYearCode>>): Unit {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in batches.
    if (_map.size > 999) {
      // The batching path recurses through the Room helper, and each batch re-enters this function
      // with at most 999 keys.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleCapabilityChangeYearCodeAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityChangeYearCode(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Selects the code first and the key second, so the reads below use positions 0 and 1.
    _stringBuilder.append("SELECT `change_year_code`,`fin_or_vin` FROM `vehicle_capability_change_year_code` WHERE `fin_or_vin` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds each key in set order starting at index 1, one per placeholder written above.
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "fin_or_vin")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Rows whose key has no list are ignored.
        val _tmpRelation: MutableList<ChangeYearCode>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ChangeYearCode
          val _tmpChangeYearCode: String
          // The code is read from position 0, as the select list fixes.
          _tmpChangeYearCode = _stmt.getText(0)
          _item_1 = ChangeYearCode(_tmpChangeYearCode)
          _item_1.finOrVin = _stmt.getText(1)
          // Appends to the shared list, so the caller sees each code under its vehicle's key.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills electric-window-lift lists from vehicle_capability_electric_window_lifts for every key
   * in _map, following the same steps: early return on no keys, batching above 999 keys, one IN
   * query, then appending each row to its key's list.
   */
  private
      fun __fetchRelationshipvehicleCapabilityElectricWindowLiftsAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityElectricWindowLifts(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<ElectricWindowLifts>>): Unit {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in batches.
    if (_map.size > 999) {
      // Above 999 keys the Room helper splits the map and calls this function once for each part.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleCapabilityElectricWindowLiftsAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityElectricWindowLifts(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The value column comes first and the key second, matching the positional reads in the loop.
    _stringBuilder.append("SELECT `electric_window_lifts`,`fin_or_vin` FROM `vehicle_capability_electric_window_lifts` WHERE `fin_or_vin` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If fin_or_vin is not in the result, the method returns with the lists unchanged.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "fin_or_vin")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Finds the list to extend by the row's key, and skips the row if none exists.
        val _tmpRelation: MutableList<ElectricWindowLifts>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ElectricWindowLifts
          val _tmpElectricWindowLifts: String
          // Position 0 is the window-lift value and position 1 the key.
          _tmpElectricWindowLifts = _stmt.getText(0)
          _item_1 = ElectricWindowLifts(_tmpElectricWindowLifts)
          _item_1.finOrVin = _stmt.getText(1)
          // One element is added per matching row, in the order the rows are returned.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills digital-key-device lists from vehicle_capability_digital_key_device for every key in
   * _map, with the same early return, batching and in-place appending as the other four helpers.
   */
  private
      fun __fetchRelationshipvehicleCapabilityDigitalKeyDeviceAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityDigitalKeyDevice(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<DigitalKeyDevice>>): Unit {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in batches.
    if (_map.size > 999) {
      // Batches of at most 999 keys each re-enter this function through the Room helper.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleCapabilityDigitalKeyDeviceAscomDaimlerMbmobilesdkServiceVehiclecapabilitiesLocalEntityDigitalKeyDevice(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Device value first and key second; the reads at positions 0 and 1 depend on this order.
    _stringBuilder.append("SELECT `digital_key_device`,`fin_or_vin` FROM `vehicle_capability_digital_key_device` WHERE `fin_or_vin` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Key order in the set decides placeholder order; each key is bound once, starting at index 1.
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "fin_or_vin")
      // A missing key column ends the fetch early, leaving each list as it was.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Only keys present in the map receive rows; other rows are skipped.
        val _tmpRelation: MutableList<DigitalKeyDevice>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: DigitalKeyDevice
          val _tmpDigitalKeyDevice: String
          // The device value is read from position 0 and wrapped in a new DigitalKeyDevice.
          _tmpDigitalKeyDevice = _stmt.getText(0)
          _item_1 = DigitalKeyDevice(_tmpDigitalKeyDevice)
          _item_1.finOrVin = _stmt.getText(1)
          // Appends to the caller's list, which both readers later pass into
          // CombinedVehicleCapabilities.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closes the statement on every exit, including the early return when the key column is
      // missing.
      _stmt.close()
    }
  }

  /**
   * The database uses this list to learn which type-converter classes this DAO needs. It is empty
   * because booleans, counts and power values are all converted inline in the adapters and readers
   * above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
