/*
 * Connects the abstract database class to SQLite. It creates, drops, validates and clears
 * sixty-one data tables, and it hands out one DAO object per accessor. Room drives the open path
 * through createOpenDelegate: on a new file it calls createAllTables; on an older file it runs the
 * steps from createAutoMigrations between onPreMigrate and onPostMigrate. After creating or
 * migrating, onValidateSchema checks the result, and onOpen runs on every open. The table list is
 * written out in createAllTables, dropAllTables, createInvalidationTracker and clearAllTables, and
 * the expected shape again in onValidateSchema, so a table change has to be made in all five
 * places together.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationDao
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationDao_Impl
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.UserAgreementsDao
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.UserAgreementsDao_Impl
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentDao
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentDao_Impl
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsDao
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsDao_Impl
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarDao
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarDao_Impl
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateDao
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateDao_Impl
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryDao
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryDao_Impl
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureDao
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureDao_Impl
import com.ixtatia.mbmobilesdk.service.userdata.local.UserDao
import com.ixtatia.mbmobilesdk.service.userdata.local.UserDao_Impl
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementDao
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementDao_Impl
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesDao
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesDao_Impl
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesDao
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesDao_Impl
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageDao
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageDao_Impl
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetDao
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetDao_Impl
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoDao
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoDao_Impl
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceDao
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceDao_Impl
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataDao
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataDao_Impl
import kotlin.reflect.KClass

// Generated database implementation; each DAO is created lazily on first use.
@Suppress(names = ["RemoveRedundantQualifierName", "UNCHECKED_CAST"])
public class MBMobileSdkDatabase_Impl : MBMobileSdkDatabase() {
  /**
   * Kotlin's lazy uses synchronized initialization by default, so threads that race on the first
   * vehicleCapabilitiesDao() call still receive one shared VehicleCapabilitiesDao_Impl. It is
   * built with this database as its argument, and nothing is constructed until some caller asks
   * for it.
   */
  private val _vehicleCapabilitiesDao: Lazy<VehicleCapabilitiesDao> = lazy {
      VehicleCapabilitiesDao_Impl(this)
  }

  /**
   * Backs assignmentDao(). It is created on first access and then returned unchanged for the life
   * of this database object.
   */
  private val _assignmentDao: Lazy<AssignmentDao> = lazy {
      AssignmentDao_Impl(this)
  }

  /**
   * Backs userManagementDao(). Like the other DAO holders it is built only when first read, so
   * opening the database does not construct it.
   */
  private val _userManagementDao: Lazy<UserManagementDao> = lazy {
      UserManagementDao_Impl(this)
  }

  /**
   * Backs userDao(). It is the same lazy pattern: one UserDao_Impl per database instance, shared
   * by every caller after the first.
   */
  private val _userDao: Lazy<UserDao> = lazy {
      UserDao_Impl(this)
  }

  /**
   * Backs softUpdateDao(). It is built on first use and wired to this database.
   */
  private val _softUpdateDao: Lazy<SoftUpdateDao> = lazy {
      SoftUpdateDao_Impl(this)
  }

  /**
   * Backs profilePictureDao(). The first read constructs the implementation, and later reads
   * return that same object.
   */
  private val _profilePictureDao: Lazy<ProfilePictureDao> = lazy {
      ProfilePictureDao_Impl(this)
  }

  /**
   * Backs sendToCarDao(). It is created once, on demand.
   */
  private val _sendToCarDao: Lazy<SendToCarDao> = lazy {
      SendToCarDao_Impl(this)
  }

  /**
   * Backs vehicleInfoDao(). It is constructed the first time the accessor runs and is then cached
   * in the Lazy.
   */
  private val _vehicleInfoDao: Lazy<VehicleInfoDao> = lazy {
      VehicleInfoDao_Impl(this)
  }

  /**
   * Backs fleetDao(). It is one shared FleetDao_Impl, made when first requested.
   */
  private val _fleetDao: Lazy<FleetDao> = lazy {
      FleetDao_Impl(this)
  }

  /**
   * Backs vehicleImageDao(). It is built lazily with this database.
   */
  private val _vehicleImageDao: Lazy<VehicleImageDao> = lazy {
      VehicleImageDao_Impl(this)
  }

  /**
   * Backs vehicleServiceDao(). It is created on first access and reused afterwards.
   */
  private val _vehicleServiceDao: Lazy<VehicleServiceDao> = lazy {
      VehicleServiceDao_Impl(this)
  }

  /**
   * Backs userAgreementsDao(). Its single instance comes into being only when some caller first
   * needs it.
   */
  private val _userAgreementsDao: Lazy<UserAgreementsDao> = lazy {
      UserAgreementsDao_Impl(this)
  }

  /**
   * Backs regionalInformationDao(). It is built on first read and cached.
   */
  private val _regionalInformationDao: Lazy<RegionalInformationDao> = lazy {
      RegionalInformationDao_Impl(this)
  }

  /**
   * Backs commandCapabilitiesDao(). It is a lazily created, shared implementation.
   */
  private val _commandCapabilitiesDao: Lazy<CommandCapabilitiesDao> = lazy {
      CommandCapabilitiesDao_Impl(this)
  }

  /**
   * Backs countryDao(). It is constructed once, when first asked for.
   */
  private val _countryDao: Lazy<CountryDao> = lazy {
      CountryDao_Impl(this)
  }

  /**
   * Backs syncedDataDao(). It is built lazily and kept for the life of this object.
   */
  private val _syncedDataDao: Lazy<SyncedDataDao> = lazy {
      SyncedDataDao_Impl(this)
  }

  /**
   * Backs familyAppsDao(). It is the last of the seventeen lazy DAO holders, each read through its
   * matching accessor at the end of the class.
   */
  private val _familyAppsDao: Lazy<FamilyAppsDao> = lazy {
      FamilyAppsDao_Impl(this)
  }

  /**
   * Room asks for this delegate when it opens the file. The anonymous subclass carries the schema
   * version and two identity strings, and its callbacks create, drop, check and prepare the
   * tables. The first string is the same text that createAllTables writes into room_master_table.
   * On later opens Room compares the stored value with the one in this class, so a schema change
   * has to move the version, this string and the inserted value together.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 43 equals the end of the last step in createAutoMigrations (42 to 43). A file
    // already at 42 therefore reaches the current schema in one step.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(43,
        "610bef2a51ee77a33f18ced777a16a1b", "866c9cbc0c5b501ba3afe90a1b0699ad") {
      // Runs only for a brand-new file. Each statement uses IF NOT EXISTS, so rerunning it over
      // existing tables does not fail. Each index follows right after its table, so every CREATE
      // INDEX finds its target. Some children come before their parents (user_address before
      // user). SQLite accepts this because it resolves a foreign key target when rows are written,
      // not when a table is declared.
      public override fun createAllTables(connection: SQLiteConnection) {
        // One row per vehicle, keyed by fin_or_vin even though that column is declared last. Every
        // other column is nullable, so a vehicle with only some values known still fits. Five
        // vehicle_capability_ tables below reference this key with ON DELETE CASCADE. Deleting one
        // row here removes that vehicle's rows from all five, once onOpen has switched foreign
        // keys on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_capabilities` (`amount_of_doors` INTEGER, `head_unit_type` TEXT, `tcu_type` TEXT, `tire_pressure_monitoring_type` TEXT, `head_unit_software_version` TEXT, `electric_vehicle_type` TEXT, `star_architecture` TEXT, `driving_side` TEXT, `sunroof_type` TEXT, `doors_handle_type` TEXT, `amount_of_controllable_sunroof_blinds` INTEGER, `remote_seat_configuration` TEXT, `product_group` TEXT, `model_year_code` TEXT, `head_unit_software_version_raw` TEXT, `ac_max_charging_power` REAL, `dc_max_charging_power` REAL, `dc_max_discharging_power` REAL, `charging_socket` TEXT, `feature_bidirectional_charging` INTEGER, `feature_charging_clock_timer` INTEGER, `feature_dc_charging` INTEGER, `feature_distronic_pro` INTEGER, `feature_driver_assistance_package_high` INTEGER, `feature_driver_assistance_package_plus` INTEGER, `feature_eco_charging` INTEGER, `feature_fast_charging` INTEGER, `feature_precond_now` INTEGER, `feature_remote_setting_personalized_temperature` INTEGER, `feature_remote_setting_temperature` INTEGER, `feature_weekly_profile` INTEGER, `feature_picture_transfer` INTEGER, `feature_urban_guard` INTEGER, `feature_double_door_lock` INTEGER, `feature_auxheat` INTEGER, `feature_hepa_filter` INTEGER, `feature_controllable_sunroof` INTEGER, `feature_controllable_rear_window_blind` INTEGER, `feature_rear_sun_protection_blinds` INTEGER, `feature_variable_openable_sunroof` INTEGER, `feature_variable_openable_window` INTEGER, `feature_convertible` INTEGER, `feature_plugged_state_depending_pre_entry_climate_control` INTEGER, `feature_twin_tire` INTEGER, `feature_nacs_to_ccs_adapter` INTEGER, `feature_hybrid_encrypted_picture_transfer` INTEGER, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`fin_or_vin`))")
        // Each row pairs one fuel type with one vehicle. The composite key (fuel_type, fin_or_vin)
        // lets a vehicle hold several fuel types but rejects the same value twice for the same
        // vehicle: a second insert of type A for vehicle X collides on the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_capability_fuel_types` (`fuel_type` TEXT NOT NULL, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`fuel_type`, `fin_or_vin`), FOREIGN KEY(`fin_or_vin`) REFERENCES `vehicle_capabilities`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The composite key starts with fuel_type, so it cannot serve a lookup or a cascade by
        // fin_or_vin alone. This separate index covers both, and each of the four child tables
        // that follow has the same pairing of key and index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_capability_fuel_types_fin_or_vin` ON `vehicle_capability_fuel_types` (`fin_or_vin`)")
        // Same shape as the fuel type table: many battery model values per vehicle, one row per
        // distinct value, all removed when the vehicle_capabilities row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_capability_powertrain_battery_model` (`powertrain_battery_model` TEXT NOT NULL, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`powertrain_battery_model`, `fin_or_vin`), FOREIGN KEY(`fin_or_vin`) REFERENCES `vehicle_capabilities`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_capability_powertrain_battery_model_fin_or_vin` ON `vehicle_capability_powertrain_battery_model` (`fin_or_vin`)")
        // Holds any number of change year codes per vehicle; a repeated code for the same vehicle
        // is rejected by the two-column key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_capability_change_year_code` (`change_year_code` TEXT NOT NULL, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`change_year_code`, `fin_or_vin`), FOREIGN KEY(`fin_or_vin`) REFERENCES `vehicle_capabilities`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_capability_change_year_code_fin_or_vin` ON `vehicle_capability_change_year_code` (`fin_or_vin`)")
        // Lists digital key device values per vehicle. It uses the same cascading link and the
        // same fin_or_vin index as its siblings.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_capability_digital_key_device` (`digital_key_device` TEXT NOT NULL, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`digital_key_device`, `fin_or_vin`), FOREIGN KEY(`fin_or_vin`) REFERENCES `vehicle_capabilities`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_capability_digital_key_device_fin_or_vin` ON `vehicle_capability_digital_key_device` (`fin_or_vin`)")
        // The last of the five capability lists. Like the others, it has no column beyond the
        // value and the owning vehicle.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_capability_electric_window_lifts` (`electric_window_lifts` TEXT NOT NULL, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`electric_window_lifts`, `fin_or_vin`), FOREIGN KEY(`fin_or_vin`) REFERENCES `vehicle_capabilities`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_capability_electric_window_lifts_fin_or_vin` ON `vehicle_capability_electric_window_lifts` (`fin_or_vin`)")
        // Uses the same two-column key as the capability lists but has no foreign key. Rows here
        // can exist for a vehicle with no vehicle_capabilities row, and no cascade ever removes
        // them; they leave only when deleted directly.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `missing_assignment_steps` (`missing_step` TEXT NOT NULL, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`missing_step`, `fin_or_vin`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_missing_assignment_steps_fin_or_vin` ON `missing_assignment_steps` (`fin_or_vin`)")
        // Parent of vehicle_assigned_users and vehicle_local_profiles: deleting a row here
        // cascades to both. max_profiles and occupied_profiles are nullable, so a missing count is
        // stored as null, kept apart from a real 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_user_management` (`fin_or_vin` TEXT NOT NULL, `max_profiles` INTEGER, `occupied_profiles` INTEGER, PRIMARY KEY(`fin_or_vin`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_user_management_fin_or_vin` ON `vehicle_user_management` (`fin_or_vin`)")
        // Keyed by (authorization_id, fin_or_vin), so the same authorization_id can appear once
        // for each vehicle but not twice for one. The cascade from vehicle_user_management removes
        // these rows, so that parent row has to exist before any user can be stored for the
        // vehicle.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_assigned_users` (`authorization_id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `mobile_number` TEXT, `profile_picture_link` TEXT, `status` TEXT, `valid_until` INTEGER, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`authorization_id`, `fin_or_vin`), FOREIGN KEY(`fin_or_vin`) REFERENCES `vehicle_user_management`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_assigned_users_fin_or_vin` ON `vehicle_assigned_users` (`fin_or_vin`)")
        // Local profiles per vehicle. The text id is unique only together with fin_or_vin, so two
        // vehicles may reuse the same profile id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_local_profiles` (`id` TEXT NOT NULL, `name` TEXT, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`id`, `fin_or_vin`), FOREIGN KEY(`fin_or_vin`) REFERENCES `vehicle_user_management`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_local_profiles_fin_or_vin` ON `vehicle_local_profiles` (`fin_or_vin`)")
        // One address per user: ciam_id is both the primary key and the foreign key to user, so a
        // second address for the same ciam_id collides on the key rather than adding a row. The
        // table is created before user itself; SQLite checks the reference only when rows are
        // written, and the cascade removes the address when the user row goes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_address` (`street` TEXT, `house_number` TEXT, `zip_code` TEXT, `city` TEXT, `country_code` TEXT, `state` TEXT, `province` TEXT, `street_type` TEXT, `house_name` TEXT, `floor_number` TEXT, `door_number` TEXT, `address_line_1` TEXT, `address_line_2` TEXT, `address_line_3` TEXT, `post_office_box` TEXT, `formatted_address` TEXT, `ciam_id` TEXT NOT NULL, PRIMARY KEY(`ciam_id`), FOREIGN KEY(`ciam_id`) REFERENCES `user`(`ciam_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The same one-to-one link to user as user_address. The four contact flags are nullable
        // INTEGER columns, so an unset flag stays null rather than 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `communication_preferences` (`contact_by_phone` INTEGER, `contact_by_letter` INTEGER, `contact_by_mail` INTEGER, `contact_by_sms` INTEGER, `ciam_id` TEXT NOT NULL, PRIMARY KEY(`ciam_id`), FOREIGN KEY(`ciam_id`) REFERENCES `user`(`ciam_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Unlike the other user tables, this one can hold many rows per user: its key is an
        // auto-incremented id, and ciam_id is a nullable link to unit_preferences rather than to
        // user. SQLite skips the foreign key check when the referencing column is null, so a row
        // with null ciam_id is accepted and no cascade will ever reach it. Example: deleting user
        // X deletes unit_preferences X, which deletes every row here whose ciam_id is X.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `consumption_unit_options` (`consumption_unit_options` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ciam_id` TEXT, FOREIGN KEY(`ciam_id`) REFERENCES `unit_preferences`(`ciam_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Speeds up reading the options of one unit_preferences row and lets the cascade find them
        // without scanning the table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_consumption_unit_options_ciam_id` ON `consumption_unit_options` (`ciam_id`)")
        // Sits between user and consumption_unit_options. Its ciam_id key is what
        // consumption_unit_options points at, so this row has to exist before options for that
        // user can be written with a non-null ciam_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `unit_preferences` (`clock_hours` TEXT, `speed_distance` TEXT, `consumption_co` TEXT, `consumption_ev` TEXT, `consumption_gas` TEXT, `tire_pressure` TEXT, `temperature` TEXT, `length` TEXT, `ciam_id` TEXT NOT NULL, PRIMARY KEY(`ciam_id`), FOREIGN KEY(`ciam_id`) REFERENCES `user`(`ciam_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Root of the user tables: user_address, communication_preferences, unit_preferences and
        // user_adaption_values all reference ciam_id here with ON DELETE CASCADE. profile_picture
        // and soft_update are keyed by ciam_id too, but they declare no foreign key, so deleting a
        // user does not touch them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user` (`first_name` TEXT, `last_name` TEXT, `last_name2` TEXT, `middle_name` TEXT, `name_prefix` TEXT, `birthday` TEXT, `email` TEXT, `mobile_phone` TEXT, `landline_phone` TEXT, `country_code` TEXT, `language_code` TEXT, `created_at` TEXT, `updated_at` TEXT, `pin_status` TEXT, `account_identifier` TEXT, `title` TEXT, `salutation_code` TEXT, `tax_number` TEXT, `account_verified` INTEGER, `is_email_verified` INTEGER, `is_mobile_verified` INTEGER, `ciam_id` TEXT NOT NULL, PRIMARY KEY(`ciam_id`))")
        // Another one-to-one extension of user keyed by ciam_id. All three value columns may be
        // null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_adaption_values` (`body_height` INTEGER, `pre_adjustment` INTEGER, `alias` TEXT, `ciam_id` TEXT NOT NULL, PRIMARY KEY(`ciam_id`), FOREIGN KEY(`ciam_id`) REFERENCES `user`(`ciam_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // image_bytes is NOT NULL, so a row exists only while it holds actual bytes; to clear a
        // picture, the row itself has to be deleted. There is no foreign key to user.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profile_picture` (`image_bytes` BLOB NOT NULL, `ciam_id` TEXT NOT NULL, PRIMARY KEY(`ciam_id`))")
        // A table with only a key column: a row's presence records the vehicle. Its capability and
        // precondition children are deleted with it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `send_to_car_vehicle` (`fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`fin_or_vin`))")
        // One row per capability value per vehicle. Removing the send_to_car_vehicle row removes
        // these through the cascade.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `send_to_car_capability` (`capability` TEXT NOT NULL, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`capability`, `fin_or_vin`), FOREIGN KEY(`fin_or_vin`) REFERENCES `send_to_car_vehicle`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_send_to_car_capability_fin_or_vin` ON `send_to_car_capability` (`fin_or_vin`)")
        // Preconditions follow the same pattern as capabilities: a two-column key, a cascading
        // link and a fin_or_vin index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `send_to_car_precondition` (`precondition` TEXT NOT NULL, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`precondition`, `fin_or_vin`), FOREIGN KEY(`fin_or_vin`) REFERENCES `send_to_car_vehicle`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_send_to_car_precondition_fin_or_vin` ON `send_to_car_precondition` (`fin_or_vin`)")
        // The lowest level of a four-level cascade: vehicle_info, then vehicle_dealer, then
        // dealer_opening_day, then this table. day_id points at dealer_opening_day.id, which is
        // not that table's primary key. Periods get their own auto-incremented id, so one day can
        // have several periods with the same from and until text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dealer_day_period` (`from` TEXT, `until` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day_id` TEXT NOT NULL, FOREIGN KEY(`day_id`) REFERENCES `dealer_opening_day`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_dealer_day_period_day_id` ON `dealer_day_period` (`day_id`)")
        // Keyed by (dealer_id, name), so there is one row per named day per dealer. The separate
        // text id is the column that dealer_day_period references. dealer_id references
        // vehicle_dealer.unique_dealer_id, not vehicle_dealer.dealer_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dealer_opening_day` (`status` TEXT, `dealer_id` TEXT NOT NULL, `name` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`dealer_id`, `name`), FOREIGN KEY(`dealer_id`) REFERENCES `vehicle_dealer`(`unique_dealer_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite requires the parent columns of a foreign key to be the primary key or to carry a
        // unique index. Without this index, writes to dealer_day_period would fail with a foreign
        // key mismatch.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dealer_opening_day_id` ON `dealer_opening_day` (`id`)")
        // The primary key is unique_dealer_id, declared near the end. dealer_id itself is neither
        // unique nor a key, so the same dealer_id can appear for several vehicles or roles.
        // fin_or_vin links to vehicle_info: removing a vehicle_info row removes its dealers, their
        // opening days and their periods.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_dealer` (`dealer_id` TEXT NOT NULL, `role` TEXT NOT NULL, `updated_at` INTEGER, `merchant_id` TEXT, `name` TEXT, `legal_name` TEXT, `status_name` TEXT, `name_addition` TEXT, `street` TEXT, `addressAddition` TEXT, `zipCode` TEXT, `city` TEXT, `district` TEXT, `countryIsoCode` TEXT, `fax` TEXT, `email` TEXT, `website` TEXT, `facebook` TEXT, `mobile` TEXT, `google_plus` TEXT, `twitter` TEXT, `phone` TEXT, `region` TEXT, `sub_region` TEXT, `latitude` REAL, `longitude` REAL, `unique_dealer_id` TEXT NOT NULL, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`unique_dealer_id`), FOREIGN KEY(`fin_or_vin`) REFERENCES `vehicle_info`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Allows at most one dealer per role per vehicle. A second row with the same fin_or_vin
        // and role fails this index even when its unique_dealer_id differs.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_vehicle_dealer_fin_or_vin_role` ON `vehicle_dealer` (`fin_or_vin`, `role`)")
        // Declares no foreign keys of its own. fleet_id is a plain nullable INTEGER with no
        // reference to fleet, so a vehicle can name a fleet that is not stored, and deleting a
        // fleet leaves vehicles untouched. This table is the parent of vehicle_dealer.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_info` (`fin_or_vin` TEXT NOT NULL, `vin` TEXT, `fin` TEXT, `licensePlate` TEXT, `model` TEXT, `assignment_state` TEXT, `trust_level` INTEGER, `baumuster` TEXT, `carline` TEXT, `vehicle_connectivity` TEXT, `can_receive_vAC` INTEGER, `vehicle_segment` TEXT, `is_owner` INTEGER, `indicator_imageUrl` TEXT, `temporarily_accessible` INTEGER, `accessible_until` INTEGER, `profile_sync_support` TEXT, `authorization_type` TEXT, `paint_code` TEXT, `paint_description` TEXT, `upholstery_code` TEXT, `upholstery_description` TEXT, `line_code` TEXT, `line_description` TEXT, `fleet_id` INTEGER, `user_manual_pdf_url` TEXT, `user_manual_oom_url` TEXT, PRIMARY KEY(`fin_or_vin`))")
        // fleet_id is an INTEGER primary key without AUTOINCREMENT, and it is NOT NULL, so rows
        // carry the ids supplied with the data. company_role and fleet_role hang off it with
        // cascading deletes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fleet` (`fleet_id` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `company_id` TEXT NOT NULL, `fleet_name` TEXT NOT NULL, `country_code` TEXT, `street` TEXT, `house_no` TEXT, `zip_code` TEXT, `city` TEXT, PRIMARY KEY(`fleet_id`))")
        // id auto-increments, but the unique index on fleet_id allows only one company role row
        // per fleet: inserting a second role for fleet 7 fails unless the earlier row is removed
        // or replaced first.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `company_role` (`role` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fleet_id` INTEGER NOT NULL, FOREIGN KEY(`fleet_id`) REFERENCES `fleet`(`fleet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This unique index turns the fleet link into one-to-one. Because it is an index rather
        // than part of the key, fleet_id stays NOT NULL but is not the primary key.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_company_role_fleet_id` ON `company_role` (`fleet_id`)")
        // Mirrors company_role exactly: an auto id, a NOT NULL fleet_id unique per fleet, and a
        // cascade from fleet.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fleet_role` (`role` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fleet_id` INTEGER NOT NULL, FOREIGN KEY(`fleet_id`) REFERENCES `fleet`(`fleet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_fleet_role_fleet_id` ON `fleet_role` (`fleet_id`)")
        // Stands alone, with no link to vehicle_info, so images remain after a vehicle is deleted
        // until they are removed directly. The key is the text id; imageData may be null while
        // eTag must always be present.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_image` (`id` TEXT NOT NULL, `finOrVin` TEXT NOT NULL, `imageKey` TEXT NOT NULL, `imageData` BLOB, `eTag` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by service_group_unique_id. Both group and fin_or_vin are nullable, and SQLite
        // treats nulls as distinct inside a unique index. The index below therefore limits only
        // rows where both values are set: two rows with group A and a null fin_or_vin are both
        // accepted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service_group` (`group` TEXT, `fin_or_vin` TEXT, `service_group_unique_id` TEXT NOT NULL, PRIMARY KEY(`service_group_unique_id`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_vehicle_service_group_group_fin_or_vin` ON `vehicle_service_group` (`group`, `fin_or_vin`)")
        // The index below on prerequisite_option_id is not unique, so an option can have several
        // rows here under the key (value, prerequisite_option_id). The parent column is not the
        // primary key of vehicle_service_prerequisite_option. Its unique index on that table makes
        // it a valid foreign key target.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service_prerequisite_missing_field` (`value` TEXT NOT NULL, `prerequisite_option_id` TEXT NOT NULL, PRIMARY KEY(`value`, `prerequisite_option_id`), FOREIGN KEY(`prerequisite_option_id`) REFERENCES `vehicle_service_prerequisite_option`(`prerequisite_option_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Lets the cascade from vehicle_service_prerequisite_option and reads by option find their
        // rows without scanning the table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_prerequisite_missing_field_prerequisite_option_id` ON `vehicle_service_prerequisite_missing_field` (`prerequisite_option_id`)")
        // Child of vehicle_service_group and parent of allowed actions, rights and prerequisites,
        // so deleting a group removes its services and everything below them. The numeric id is
        // NOT NULL but is not the key; service_unique_id is.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `short_description` TEXT, `short_name` TEXT, `category_name` TEXT, `activation_status` TEXT, `desired_activation_status` TEXT, `actual_activation_status` TEXT, `virtual_activation_status` TEXT, `linkout_url` TEXT, `account_linkage_type` TEXT, `purchase_action` TEXT, `store_url` TEXT, `banner_url` TEXT, `expiry_date` INTEGER, `expires_soon` INTEGER, `service_group_unique_id` TEXT NOT NULL, `service_unique_id` TEXT NOT NULL, PRIMARY KEY(`service_unique_id`), FOREIGN KEY(`service_group_unique_id`) REFERENCES `vehicle_service_group`(`service_group_unique_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the group link so a group's services can be listed and cascaded without a full
        // scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_service_group_unique_id` ON `vehicle_service` (`service_group_unique_id`)")
        // Images belong to a group, not to a single service. The key (image_url,
        // service_group_unique_id) allows the same URL in different groups but only once per
        // group.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service_image` (`image_url` TEXT NOT NULL, `image_type` TEXT, `image_e_tag` TEXT, `service_group_unique_id` TEXT NOT NULL, PRIMARY KEY(`image_url`, `service_group_unique_id`), FOREIGN KEY(`service_group_unique_id`) REFERENCES `vehicle_service_group`(`service_group_unique_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_image_service_group_unique_id` ON `vehicle_service_image` (`service_group_unique_id`)")
        // One row per allowed action value per service. Deleting the vehicle_service row removes
        // them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service_allowed_action` (`value` TEXT NOT NULL, `service_unique_id` TEXT NOT NULL, PRIMARY KEY(`value`, `service_unique_id`), FOREIGN KEY(`service_unique_id`) REFERENCES `vehicle_service`(`service_unique_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_allowed_action_service_unique_id` ON `vehicle_service_allowed_action` (`service_unique_id`)")
        // Keyed by (service_unique_id, prerequisite_id), yet the unique index on prerequisite_id
        // alone means one prerequisite_id cannot be reused under a second service. That same index
        // is what makes prerequisite_id a valid target for the option, category and checkbox
        // tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service_prerequisite` (`missing_data_type` TEXT, `status` TEXT, `title` TEXT, `service_details_title` TEXT, `description` TEXT, `service_details_description` TEXT, `service_details_banner_url` TEXT, `service_details_dark_mode_banner_url` TEXT, `legal_title` TEXT, `legal_text` TEXT, `linkout_url` TEXT, `video_url` TEXT, `checkbox_text` TEXT, `payment_id` TEXT, `service_unique_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`service_unique_id`, `prerequisite_id`), FOREIGN KEY(`service_unique_id`) REFERENCES `vehicle_service`(`service_unique_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_vehicle_service_prerequisite_prerequisite_id` ON `vehicle_service_prerequisite` (`prerequisite_id`)")
        // Keyed by (name, prerequisite_id), so option names are unique within one prerequisite.
        // Its prerequisite_option_id is the column that the missing field table references; the
        // unique index created next is what SQLite needs to accept that reference.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service_prerequisite_option` (`name` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, `prerequisite_option_id` TEXT NOT NULL, PRIMARY KEY(`name`, `prerequisite_id`), FOREIGN KEY(`prerequisite_id`) REFERENCES `vehicle_service_prerequisite`(`prerequisite_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Besides backing the foreign key from the missing field table, this index forbids the
        // same prerequisite_option_id under two different prerequisites.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_vehicle_service_prerequisite_option_prerequisite_option_id` ON `vehicle_service_prerequisite_option` (`prerequisite_option_id`)")
        // Serves lookups and the cascade by prerequisite_id, which is only the second column of
        // this table's key.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_prerequisite_option_prerequisite_id` ON `vehicle_service_prerequisite_option` (`prerequisite_id`)")
        // Rights per service use the same value-plus-owner key and cascade as allowed actions.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service_right` (`value` TEXT NOT NULL, `service_unique_id` TEXT NOT NULL, PRIMARY KEY(`value`, `service_unique_id`), FOREIGN KEY(`service_unique_id`) REFERENCES `vehicle_service`(`service_unique_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_right_service_unique_id` ON `vehicle_service_right` (`service_unique_id`)")
        // Child of user_agreements by agreement_id and parent of agreement_entry through its text
        // id. The id is the key on its own, so it has to be unique across all agreements, not only
        // within one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `agreement_caption` (`id` TEXT NOT NULL, `agreement_id` TEXT NOT NULL, `caption` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`agreement_id`) REFERENCES `user_agreements`(`agreement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_agreement_caption_agreement_id` ON `agreement_caption` (`agreement_id`)")
        // Like agreement_caption, with a nullable consent_required flag. Its id is what
        // agreement_entry.agreement_checkbox_id points at.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `agreement_checkbox` (`id` TEXT NOT NULL, `agreement_id` TEXT NOT NULL, `caption` TEXT NOT NULL, `consent_required` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`agreement_id`) REFERENCES `user_agreements`(`agreement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_agreement_checkbox_agreement_id` ON `agreement_checkbox` (`agreement_id`)")
        // An entry may point at a caption, a checkbox, both or neither, since both link columns
        // are nullable and SQLite skips the check for a null reference. Deleting a caption or a
        // checkbox removes every entry that points at it. Deleting a user_agreements row therefore
        // reaches entries through either parent.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `agreement_entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `agreement_caption_id` TEXT, `agreement_checkbox_id` TEXT, `display_name` TEXT NOT NULL, `document_id` TEXT NOT NULL, FOREIGN KEY(`agreement_caption_id`) REFERENCES `agreement_caption`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`agreement_checkbox_id`) REFERENCES `agreement_checkbox`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // One index per link column is created, so the cascade from each parent has an index to
        // use.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_agreement_entry_agreement_caption_id` ON `agreement_entry` (`agreement_caption_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_agreement_entry_agreement_checkbox_id` ON `agreement_entry` (`agreement_checkbox_id`)")
        // Holds many documents per agreement set: the key is an auto-incremented id, and
        // user_agreement_id links to user_agreements.agreement_id. checkbox_text_key and
        // is_onboarding_relevant carry DEFAULT clauses that fill in rows inserted without those
        // columns. onValidateSchema expects exactly these default texts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_agreement` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_agreement_id` TEXT NOT NULL, `document_id` TEXT NOT NULL, `url` TEXT, `document_version` TEXT, `display_name` TEXT, `locale` TEXT, `country_code` TEXT, `content_type` TEXT NOT NULL, `file_path` TEXT, `accepted_by_user` TEXT NOT NULL, `subsystem` TEXT NOT NULL, `app_id` TEXT, `display_order` INTEGER, `category` TEXT, `display_location` TEXT, `implicit_consent` INTEGER, `description` TEXT, `mandatory` INTEGER, `language` TEXT, `general_user_agreement` INTEGER, `checkbox_text` TEXT, `checkbox_text_key` TEXT NOT NULL DEFAULT '', `title_text` TEXT, `is_onboarding_relevant` INTEGER NOT NULL DEFAULT false, FOREIGN KEY(`user_agreement_id`) REFERENCES `user_agreements`(`agreement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_agreement_user_agreement_id` ON `user_agreement` (`user_agreement_id`)")
        // Parent of agreement_caption, agreement_checkbox and user_agreement. Deleting one
        // agreement_id here cascades through all three and from there to agreement_entry.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_agreements` (`agreement_id` TEXT NOT NULL, `locale` TEXT, `country_code` TEXT, `accept_all_text` TEXT, `description` TEXT, `title` TEXT, PRIMARY KEY(`agreement_id`))")
        // Keyed by title, but the unique index on (locale, country_code) also allows only one row
        // per locale and country pair. Two different titles for the same pair collide on the index
        // even though their keys differ.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `regional_information` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `locale` TEXT NOT NULL, `country_code` TEXT NOT NULL, PRIMARY KEY(`title`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_regional_information_locale_country_code` ON `regional_information` (`locale`, `country_code`)")
        // command_id references unique_command_id, the primary key of
        // command_capabilities_command. Deleting a command therefore removes its capability
        // information, its additional information and its unavailability reasons, and its
        // parameters together with their allowed enums.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `command_capabilities_capability_information` (`value` TEXT NOT NULL, `command_id` TEXT NOT NULL, PRIMARY KEY(`value`, `command_id`), FOREIGN KEY(`command_id`) REFERENCES `command_capabilities_command`(`unique_command_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_command_capabilities_capability_information_command_id` ON `command_capabilities_capability_information` (`command_id`)")
        // Same two-column key and cascading link as the capability information table, held as a
        // separate list.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `command_capabilities_additional_information` (`value` TEXT NOT NULL, `command_id` TEXT NOT NULL, PRIMARY KEY(`value`, `command_id`), FOREIGN KEY(`command_id`) REFERENCES `command_capabilities_command`(`unique_command_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_command_capabilities_additional_information_command_id` ON `command_capabilities_additional_information` (`command_id`)")
        // Unavailability reasons per command, one row per distinct reason text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `command_capabilities_unavailability_reasons` (`reason` TEXT NOT NULL, `command_id` TEXT NOT NULL, PRIMARY KEY(`reason`, `command_id`), FOREIGN KEY(`command_id`) REFERENCES `command_capabilities_command`(`unique_command_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_command_capabilities_unavailability_reasons_command_id` ON `command_capabilities_unavailability_reasons` (`command_id`)")
        // Sits two levels below a command: parameter_id points at
        // command_capabilities_command_parameter.unique_parameter_id, so these rows go when their
        // parameter goes, and the parameter goes with its command.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `command_capabilities_allowed_enum` (`value` TEXT NOT NULL, `parameter_id` TEXT NOT NULL, PRIMARY KEY(`value`, `parameter_id`), FOREIGN KEY(`parameter_id`) REFERENCES `command_capabilities_command_parameter`(`unique_parameter_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_command_capabilities_allowed_enum_parameter_id` ON `command_capabilities_allowed_enum` (`parameter_id`)")
        // name and fin_or_vin are nullable, so the unique index on them blocks duplicates only
        // where both are present; a row with null fin_or_vin never conflicts. unique_command_id is
        // the key that all four child tables reference.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `command_capabilities_command` (`name` TEXT, `available` INTEGER, `unavailability_reason_details` TEXT, `unique_command_id` TEXT NOT NULL, `fin_or_vin` TEXT, PRIMARY KEY(`unique_command_id`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_command_capabilities_command_name_fin_or_vin` ON `command_capabilities_command` (`name`, `fin_or_vin`)")
        // min_value, max_value and steps are NOT NULL REAL, so every parameter row must supply all
        // three numbers. The unique index on (parameter_name, command_id) allows one name per
        // command, but rows with a null parameter_name never collide with each other.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `command_capabilities_command_parameter` (`parameter_name` TEXT, `min_value` REAL NOT NULL, `max_value` REAL NOT NULL, `steps` REAL NOT NULL, `allowed_bools` TEXT, `unique_parameter_id` TEXT NOT NULL, `command_id` TEXT NOT NULL, PRIMARY KEY(`unique_parameter_id`), FOREIGN KEY(`command_id`) REFERENCES `command_capabilities_command`(`unique_command_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_command_capabilities_command_parameter_parameter_name_command_id` ON `command_capabilities_command_parameter` (`parameter_name`, `command_id`)")
        // The unique index above starts with parameter_name, so it cannot serve lookups by
        // command_id alone. This index serves those lookups and the cascade from a command.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_command_capabilities_command_parameter_command_id` ON `command_capabilities_command_parameter` (`command_id`)")
        // Keyed by a text id. translationLocale and availability are the only NOT NULL columns
        // besides the key; every other field may be absent.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` TEXT NOT NULL, `countryCode` TEXT, `countryName` TEXT, `instance` TEXT, `legalRegion` TEXT, `defaultLocale` TEXT, `natconCountry` INTEGER, `connectCountry` INTEGER, `translationLocale` TEXT NOT NULL, `availability` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Many locales per country, each with its own auto-incremented country_locale_id. Deleting
        // a country removes its locales.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `country_locale` (`country_locale_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country_id` TEXT NOT NULL, `code` TEXT, `name` TEXT, FOREIGN KEY(`country_id`) REFERENCES `country`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_country_locale_country_id` ON `country_locale` (`country_id`)")
        // A standalone table with an auto-incremented id and two nullable text columns. Nothing in
        // the schema limits it to a single row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `synced_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `region` TEXT, `stage` TEXT)")
        // Parent of deep_link and family_app_identifier, keyed by app_id. showInMenuBar is a NOT
        // NULL INTEGER, so every row has to supply it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `family_app` (`app_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `scheme` TEXT NOT NULL, `iconUrl` TEXT, `storeLink` TEXT, `marketingLink` TEXT, `showInMenuBar` INTEGER NOT NULL, `app_type` TEXT, PRIMARY KEY(`app_id`))")
        // Each link belongs to one family_app and has its own two child tables. Deleting a
        // family_app removes its links, their vehicle identifiers and their parameters.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `deep_link` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `scheme` TEXT NOT NULL, `host` TEXT, `iconUrl` TEXT, `family_app_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`family_app_id`) REFERENCES `family_app`(`app_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_deep_link_family_app_id` ON `deep_link` (`family_app_id`)")
        // The key is (deep_link_id, vehicleIdentifier) although vehicleIdentifier is declared
        // first. onValidateSchema mirrors this by giving deep_link_id position 1 and
        // vehicleIdentifier position 2.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `deep_link_vehicle_identifier` (`vehicleIdentifier` TEXT NOT NULL, `deep_link_id` TEXT NOT NULL, PRIMARY KEY(`deep_link_id`, `vehicleIdentifier`), FOREIGN KEY(`deep_link_id`) REFERENCES `deep_link`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_deep_link_vehicle_identifier_deep_link_id` ON `deep_link_vehicle_identifier` (`deep_link_id`)")
        // One value per name per link: (deep_link_id, key) is the key, so a link cannot carry the
        // same parameter name twice, and value is not part of the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `deep_link_parameter` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `deep_link_id` TEXT NOT NULL, PRIMARY KEY(`deep_link_id`, `key`), FOREIGN KEY(`deep_link_id`) REFERENCES `deep_link`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_deep_link_parameter_deep_link_id` ON `deep_link_parameter` (`deep_link_id`)")
        // App identifiers per family app, with the key ordered owner first, as in the deep link
        // identifier table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `family_app_identifier` (`appIdentifier` TEXT NOT NULL, `family_app_id` TEXT NOT NULL, PRIMARY KEY(`family_app_id`, `appIdentifier`), FOREIGN KEY(`family_app_id`) REFERENCES `family_app`(`app_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_family_app_identifier_family_app_id` ON `family_app_identifier` (`family_app_id`)")
        // Has no foreign key to family_app: it carries app fields under its own text id with an
        // optional finOrVin, and no cascade reaches it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `family_app_info` (`appId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `scheme` TEXT NOT NULL, `iconUrl` TEXT, `storeLink` TEXT, `id` TEXT NOT NULL, `finOrVin` TEXT, PRIMARY KEY(`id`))")
        // Different from vehicle_service_prerequisite (singular): it is keyed per vehicle by
        // (missing_data_type, fin_or_vin) and has no foreign key, so it is not removed with
        // services or groups.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service_prerequisites` (`missing_data_type` TEXT NOT NULL, `title` TEXT, `description` TEXT, `legal_title` TEXT, `legal_text` TEXT, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`missing_data_type`, `fin_or_vin`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_prerequisites_fin_or_vin` ON `vehicle_service_prerequisites` (`fin_or_vin`)")
        // Auto-incremented ids allow several categories per prerequisite, including the same
        // category text twice. Rows go when their prerequisite goes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service_prerequisite_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, FOREIGN KEY(`prerequisite_id`) REFERENCES `vehicle_service_prerequisite`(`prerequisite_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_prerequisite_category_prerequisite_id` ON `vehicle_service_prerequisite_category` (`prerequisite_id`)")
        // Checkboxes have a text id that is the key on its own, and a NOT NULL text. mandatory may
        // be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service_prerequisite_checkbox` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `mandatory` INTEGER, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`prerequisite_id`) REFERENCES `vehicle_service_prerequisite`(`prerequisite_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_prerequisite_checkbox_prerequisite_id` ON `vehicle_service_prerequisite_checkbox` (`prerequisite_id`)")
        // One row per ciam_id with a nullable app_version. No foreign key ties it to user.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `soft_update` (`ciam_id` TEXT NOT NULL, `app_version` TEXT, PRIMARY KEY(`ciam_id`))")
        // Room keeps its identity record here. The table is absent from the lists in
        // dropAllTables, createInvalidationTracker and clearAllTables, so it survives drops and
        // clears and is never observed.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE under a fixed id keeps exactly one row. The stored hash is the same
        // text as the first string given to RoomOpenDelegate above, and on later opens Room
        // compares the two to detect a file whose schema no longer matches this class.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '610bef2a51ee77a33f18ced777a16a1b')")
      }

      // Room calls this when it rebuilds the file instead of migrating. It removes the sixty-one
      // data tables and leaves room_master_table. Some parents are dropped before their children
      // (vehicle_capabilities before vehicle_capability_fuel_types). With foreign keys on, SQLite
      // empties a table before dropping it, and because every foreign key here is ON DELETE
      // CASCADE, that deletes the child rows instead of failing. IF EXISTS lets it run on a file
      // that lacks some of the tables.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_capabilities`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_capability_fuel_types`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_capability_powertrain_battery_model`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_capability_change_year_code`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_capability_digital_key_device`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_capability_electric_window_lifts`")
        connection.execSQL("DROP TABLE IF EXISTS `missing_assignment_steps`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_user_management`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_assigned_users`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_local_profiles`")
        connection.execSQL("DROP TABLE IF EXISTS `user_address`")
        connection.execSQL("DROP TABLE IF EXISTS `communication_preferences`")
        connection.execSQL("DROP TABLE IF EXISTS `consumption_unit_options`")
        connection.execSQL("DROP TABLE IF EXISTS `unit_preferences`")
        connection.execSQL("DROP TABLE IF EXISTS `user`")
        connection.execSQL("DROP TABLE IF EXISTS `user_adaption_values`")
        connection.execSQL("DROP TABLE IF EXISTS `profile_picture`")
        connection.execSQL("DROP TABLE IF EXISTS `send_to_car_vehicle`")
        connection.execSQL("DROP TABLE IF EXISTS `send_to_car_capability`")
        connection.execSQL("DROP TABLE IF EXISTS `send_to_car_precondition`")
        connection.execSQL("DROP TABLE IF EXISTS `dealer_day_period`")
        connection.execSQL("DROP TABLE IF EXISTS `dealer_opening_day`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_dealer`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_info`")
        connection.execSQL("DROP TABLE IF EXISTS `fleet`")
        connection.execSQL("DROP TABLE IF EXISTS `company_role`")
        connection.execSQL("DROP TABLE IF EXISTS `fleet_role`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_image`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_service_group`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_service_prerequisite_missing_field`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_service`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_service_image`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_service_allowed_action`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_service_prerequisite`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_service_prerequisite_option`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_service_right`")
        connection.execSQL("DROP TABLE IF EXISTS `agreement_caption`")
        connection.execSQL("DROP TABLE IF EXISTS `agreement_checkbox`")
        connection.execSQL("DROP TABLE IF EXISTS `agreement_entry`")
        connection.execSQL("DROP TABLE IF EXISTS `user_agreement`")
        connection.execSQL("DROP TABLE IF EXISTS `user_agreements`")
        connection.execSQL("DROP TABLE IF EXISTS `regional_information`")
        connection.execSQL("DROP TABLE IF EXISTS `command_capabilities_capability_information`")
        connection.execSQL("DROP TABLE IF EXISTS `command_capabilities_additional_information`")
        connection.execSQL("DROP TABLE IF EXISTS `command_capabilities_unavailability_reasons`")
        connection.execSQL("DROP TABLE IF EXISTS `command_capabilities_allowed_enum`")
        connection.execSQL("DROP TABLE IF EXISTS `command_capabilities_command`")
        connection.execSQL("DROP TABLE IF EXISTS `command_capabilities_command_parameter`")
        connection.execSQL("DROP TABLE IF EXISTS `country`")
        connection.execSQL("DROP TABLE IF EXISTS `country_locale`")
        connection.execSQL("DROP TABLE IF EXISTS `synced_data`")
        connection.execSQL("DROP TABLE IF EXISTS `family_app`")
        connection.execSQL("DROP TABLE IF EXISTS `deep_link`")
        connection.execSQL("DROP TABLE IF EXISTS `deep_link_vehicle_identifier`")
        connection.execSQL("DROP TABLE IF EXISTS `deep_link_parameter`")
        connection.execSQL("DROP TABLE IF EXISTS `family_app_identifier`")
        connection.execSQL("DROP TABLE IF EXISTS `family_app_info`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_service_prerequisites`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_service_prerequisite_category`")
        connection.execSQL("DROP TABLE IF EXISTS `vehicle_service_prerequisite_checkbox`")
        connection.execSQL("DROP TABLE IF EXISTS `soft_update`")
      }

      // Runs each time a connection is opened, after any creation or migration on that open.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Lets the invalidation tracker set up its own state on this connection, so later writes
        // to the tables listed in createInvalidationTracker reach observers.
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step. dropFtsSyncTriggers removes the triggers Room uses to keep
      // full-text tables in step with their content, so a migration can rebuild tables without
      // them firing. The empty shadow-table map in createInvalidationTracker shows that the
      // current schema declares no such table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Compares the schema found on disk with the one this class expects, table by table in
      // creation order. It returns at the first table that differs, so later tables are not
      // checked in that case. For each table it fills ordered maps and sets of expected columns,
      // foreign keys and indexes, reads the real shape with TableInfo.read, and compares the two
      // with equals. Success with a null message comes only after all sixty-one tables match.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // TableInfo.Column takes the name, the type, the notNull flag, the primary key position
        // and the default value. Position 0 means the column is outside the key; 1, 2 give its
        // place in a composite key. In this table only fin_or_vin has position 1, matching PRIMARY
        // KEY(`fin_or_vin`).
        val _columnsVehicleCapabilities: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleCapabilities.put("amount_of_doors", TableInfo.Column("amount_of_doors", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("head_unit_type", TableInfo.Column("head_unit_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("tcu_type", TableInfo.Column("tcu_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("tire_pressure_monitoring_type", TableInfo.Column("tire_pressure_monitoring_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("head_unit_software_version", TableInfo.Column("head_unit_software_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("electric_vehicle_type", TableInfo.Column("electric_vehicle_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("star_architecture", TableInfo.Column("star_architecture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("driving_side", TableInfo.Column("driving_side", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("sunroof_type", TableInfo.Column("sunroof_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("doors_handle_type", TableInfo.Column("doors_handle_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("amount_of_controllable_sunroof_blinds", TableInfo.Column("amount_of_controllable_sunroof_blinds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("remote_seat_configuration", TableInfo.Column("remote_seat_configuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("product_group", TableInfo.Column("product_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("model_year_code", TableInfo.Column("model_year_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("head_unit_software_version_raw", TableInfo.Column("head_unit_software_version_raw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("ac_max_charging_power", TableInfo.Column("ac_max_charging_power", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("dc_max_charging_power", TableInfo.Column("dc_max_charging_power", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("dc_max_discharging_power", TableInfo.Column("dc_max_discharging_power", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("charging_socket", TableInfo.Column("charging_socket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_bidirectional_charging", TableInfo.Column("feature_bidirectional_charging", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_charging_clock_timer", TableInfo.Column("feature_charging_clock_timer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_dc_charging", TableInfo.Column("feature_dc_charging", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_distronic_pro", TableInfo.Column("feature_distronic_pro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_driver_assistance_package_high", TableInfo.Column("feature_driver_assistance_package_high", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_driver_assistance_package_plus", TableInfo.Column("feature_driver_assistance_package_plus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_eco_charging", TableInfo.Column("feature_eco_charging", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_fast_charging", TableInfo.Column("feature_fast_charging", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_precond_now", TableInfo.Column("feature_precond_now", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_remote_setting_personalized_temperature", TableInfo.Column("feature_remote_setting_personalized_temperature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_remote_setting_temperature", TableInfo.Column("feature_remote_setting_temperature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_weekly_profile", TableInfo.Column("feature_weekly_profile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_picture_transfer", TableInfo.Column("feature_picture_transfer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_urban_guard", TableInfo.Column("feature_urban_guard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_double_door_lock", TableInfo.Column("feature_double_door_lock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_auxheat", TableInfo.Column("feature_auxheat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_hepa_filter", TableInfo.Column("feature_hepa_filter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_controllable_sunroof", TableInfo.Column("feature_controllable_sunroof", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_controllable_rear_window_blind", TableInfo.Column("feature_controllable_rear_window_blind", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_rear_sun_protection_blinds", TableInfo.Column("feature_rear_sun_protection_blinds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_variable_openable_sunroof", TableInfo.Column("feature_variable_openable_sunroof", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_variable_openable_window", TableInfo.Column("feature_variable_openable_window", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_convertible", TableInfo.Column("feature_convertible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_plugged_state_depending_pre_entry_climate_control", TableInfo.Column("feature_plugged_state_depending_pre_entry_climate_control", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_twin_tire", TableInfo.Column("feature_twin_tire", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_nacs_to_ccs_adapter", TableInfo.Column("feature_nacs_to_ccs_adapter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("feature_hybrid_encrypted_picture_transfer", TableInfo.Column("feature_hybrid_encrypted_picture_transfer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilities.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys and no indexes are expected: vehicle_capabilities is a parent only. An
        // index created on the device by other means would make the comparison fail.
        val _foreignKeysVehicleCapabilities: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVehicleCapabilities: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVehicleCapabilities: TableInfo = TableInfo("vehicle_capabilities", _columnsVehicleCapabilities, _foreignKeysVehicleCapabilities, _indicesVehicleCapabilities)
        // Reads the table's actual columns, foreign keys and indexes from SQLite. If the table is
        // missing from the file, the result has no columns and cannot equal the expected info.
        val _existingVehicleCapabilities: TableInfo = read(connection, "vehicle_capabilities")
        if (!_infoVehicleCapabilities.equals(_existingVehicleCapabilities)) {
          // The message names the table, the entity class it maps and both shapes, so a failed
          // open shows which column, key or index differs. Room treats a false result as an error
          // and does not complete the open.
          return RoomOpenDelegate.ValidationResult(false, "vehicle_capabilities(com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.VehicleCapabilities).\n Expected:\n${_infoVehicleCapabilities}\n Found:\n${_existingVehicleCapabilities}")
        }
        val _columnsVehicleCapabilityFuelTypes: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // fuel_type gets position 1 and fin_or_vin position 2, in the order written in PRIMARY
        // KEY(`fuel_type`, `fin_or_vin`). Swapping the numbers would fail against a file built by
        // createAllTables.
        _columnsVehicleCapabilityFuelTypes.put("fuel_type", TableInfo.Column("fuel_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilityFuelTypes.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleCapabilityFuelTypes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The ForeignKey arguments are the parent table, the on-delete action, the on-update
        // action, the child columns and the parent columns. That is why CASCADE comes before NO
        // ACTION here, although the SQL writes ON UPDATE NO ACTION first.
        _foreignKeysVehicleCapabilityFuelTypes.add(TableInfo.ForeignKey("vehicle_capabilities", "CASCADE", "NO ACTION", listOf("fin_or_vin"), listOf("fin_or_vin")))
        val _indicesVehicleCapabilityFuelTypes: MutableSet<TableInfo.Index> = mutableSetOf()
        // The Index arguments are the name, the unique flag, the columns and one sort order per
        // column. false matches the plain CREATE INDEX, and ASC is expected because the SQL gives
        // no order.
        _indicesVehicleCapabilityFuelTypes.add(TableInfo.Index("index_vehicle_capability_fuel_types_fin_or_vin", false, listOf("fin_or_vin"), listOf("ASC")))
        val _infoVehicleCapabilityFuelTypes: TableInfo = TableInfo("vehicle_capability_fuel_types", _columnsVehicleCapabilityFuelTypes, _foreignKeysVehicleCapabilityFuelTypes, _indicesVehicleCapabilityFuelTypes)
        val _existingVehicleCapabilityFuelTypes: TableInfo = read(connection, "vehicle_capability_fuel_types")
        if (!_infoVehicleCapabilityFuelTypes.equals(_existingVehicleCapabilityFuelTypes)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_capability_fuel_types(com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.FuelType).\n Expected:\n${_infoVehicleCapabilityFuelTypes}\n Found:\n${_existingVehicleCapabilityFuelTypes}")
        }
        // Expects the same shape as the fuel type check: two NOT NULL key columns, a cascading
        // link to vehicle_capabilities and one non-unique index on fin_or_vin.
        val _columnsVehicleCapabilityPowertrainBatteryModel: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleCapabilityPowertrainBatteryModel.put("powertrain_battery_model", TableInfo.Column("powertrain_battery_model", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilityPowertrainBatteryModel.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleCapabilityPowertrainBatteryModel: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleCapabilityPowertrainBatteryModel.add(TableInfo.ForeignKey("vehicle_capabilities", "CASCADE", "NO ACTION", listOf("fin_or_vin"), listOf("fin_or_vin")))
        val _indicesVehicleCapabilityPowertrainBatteryModel: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleCapabilityPowertrainBatteryModel.add(TableInfo.Index("index_vehicle_capability_powertrain_battery_model_fin_or_vin", false, listOf("fin_or_vin"), listOf("ASC")))
        val _infoVehicleCapabilityPowertrainBatteryModel: TableInfo = TableInfo("vehicle_capability_powertrain_battery_model", _columnsVehicleCapabilityPowertrainBatteryModel, _foreignKeysVehicleCapabilityPowertrainBatteryModel, _indicesVehicleCapabilityPowertrainBatteryModel)
        val _existingVehicleCapabilityPowertrainBatteryModel: TableInfo = read(connection, "vehicle_capability_powertrain_battery_model")
        if (!_infoVehicleCapabilityPowertrainBatteryModel.equals(_existingVehicleCapabilityPowertrainBatteryModel)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_capability_powertrain_battery_model(com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.PowertrainBatteryModel).\n Expected:\n${_infoVehicleCapabilityPowertrainBatteryModel}\n Found:\n${_existingVehicleCapabilityPowertrainBatteryModel}")
        }
        // Same check again, this time for change year codes. A failure names the ChangeYearCode
        // entity.
        val _columnsVehicleCapabilityChangeYearCode: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleCapabilityChangeYearCode.put("change_year_code", TableInfo.Column("change_year_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilityChangeYearCode.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleCapabilityChangeYearCode: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleCapabilityChangeYearCode.add(TableInfo.ForeignKey("vehicle_capabilities", "CASCADE", "NO ACTION", listOf("fin_or_vin"), listOf("fin_or_vin")))
        val _indicesVehicleCapabilityChangeYearCode: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleCapabilityChangeYearCode.add(TableInfo.Index("index_vehicle_capability_change_year_code_fin_or_vin", false, listOf("fin_or_vin"), listOf("ASC")))
        val _infoVehicleCapabilityChangeYearCode: TableInfo = TableInfo("vehicle_capability_change_year_code", _columnsVehicleCapabilityChangeYearCode, _foreignKeysVehicleCapabilityChangeYearCode, _indicesVehicleCapabilityChangeYearCode)
        val _existingVehicleCapabilityChangeYearCode: TableInfo = read(connection, "vehicle_capability_change_year_code")
        if (!_infoVehicleCapabilityChangeYearCode.equals(_existingVehicleCapabilityChangeYearCode)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_capability_change_year_code(com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.ChangeYearCode).\n Expected:\n${_infoVehicleCapabilityChangeYearCode}\n Found:\n${_existingVehicleCapabilityChangeYearCode}")
        }
        // Digital key devices are checked with the identical key, foreign key and index pattern.
        val _columnsVehicleCapabilityDigitalKeyDevice: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleCapabilityDigitalKeyDevice.put("digital_key_device", TableInfo.Column("digital_key_device", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilityDigitalKeyDevice.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleCapabilityDigitalKeyDevice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleCapabilityDigitalKeyDevice.add(TableInfo.ForeignKey("vehicle_capabilities", "CASCADE", "NO ACTION", listOf("fin_or_vin"), listOf("fin_or_vin")))
        val _indicesVehicleCapabilityDigitalKeyDevice: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleCapabilityDigitalKeyDevice.add(TableInfo.Index("index_vehicle_capability_digital_key_device_fin_or_vin", false, listOf("fin_or_vin"), listOf("ASC")))
        val _infoVehicleCapabilityDigitalKeyDevice: TableInfo = TableInfo("vehicle_capability_digital_key_device", _columnsVehicleCapabilityDigitalKeyDevice, _foreignKeysVehicleCapabilityDigitalKeyDevice, _indicesVehicleCapabilityDigitalKeyDevice)
        val _existingVehicleCapabilityDigitalKeyDevice: TableInfo = read(connection, "vehicle_capability_digital_key_device")
        if (!_infoVehicleCapabilityDigitalKeyDevice.equals(_existingVehicleCapabilityDigitalKeyDevice)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_capability_digital_key_device(com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.DigitalKeyDevice).\n Expected:\n${_infoVehicleCapabilityDigitalKeyDevice}\n Found:\n${_existingVehicleCapabilityDigitalKeyDevice}")
        }
        // The last of the five capability child checks. Because each failure message names its own
        // entity class, a mismatch can be traced to the right entity even though the shapes are
        // identical.
        val _columnsVehicleCapabilityElectricWindowLifts: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleCapabilityElectricWindowLifts.put("electric_window_lifts", TableInfo.Column("electric_window_lifts", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleCapabilityElectricWindowLifts.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleCapabilityElectricWindowLifts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleCapabilityElectricWindowLifts.add(TableInfo.ForeignKey("vehicle_capabilities", "CASCADE", "NO ACTION", listOf("fin_or_vin"), listOf("fin_or_vin")))
        val _indicesVehicleCapabilityElectricWindowLifts: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleCapabilityElectricWindowLifts.add(TableInfo.Index("index_vehicle_capability_electric_window_lifts_fin_or_vin", false, listOf("fin_or_vin"), listOf("ASC")))
        val _infoVehicleCapabilityElectricWindowLifts: TableInfo = TableInfo("vehicle_capability_electric_window_lifts", _columnsVehicleCapabilityElectricWindowLifts, _foreignKeysVehicleCapabilityElectricWindowLifts, _indicesVehicleCapabilityElectricWindowLifts)
        val _existingVehicleCapabilityElectricWindowLifts: TableInfo = read(connection, "vehicle_capability_electric_window_lifts")
        if (!_infoVehicleCapabilityElectricWindowLifts.equals(_existingVehicleCapabilityElectricWindowLifts)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_capability_electric_window_lifts(com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.ElectricWindowLifts).\n Expected:\n${_infoVehicleCapabilityElectricWindowLifts}\n Found:\n${_existingVehicleCapabilityElectricWindowLifts}")
        }
        // The foreign key set stays empty here, so a device table that had gained a reference to
        // another table would fail the check, just as a missing index would.
        val _columnsMissingAssignmentSteps: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMissingAssignmentSteps.put("missing_step", TableInfo.Column("missing_step", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissingAssignmentSteps.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMissingAssignmentSteps: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMissingAssignmentSteps: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMissingAssignmentSteps.add(TableInfo.Index("index_missing_assignment_steps_fin_or_vin", false, listOf("fin_or_vin"), listOf("ASC")))
        val _infoMissingAssignmentSteps: TableInfo = TableInfo("missing_assignment_steps", _columnsMissingAssignmentSteps, _foreignKeysMissingAssignmentSteps, _indicesMissingAssignmentSteps)
        val _existingMissingAssignmentSteps: TableInfo = read(connection, "missing_assignment_steps")
        if (!_infoMissingAssignmentSteps.equals(_existingMissingAssignmentSteps)) {
          return RoomOpenDelegate.ValidationResult(false, "missing_assignment_steps(com.ixtatia.mbmobilesdk.service.assignment.local.entity.MissingAssignmentStep).\n Expected:\n${_infoMissingAssignmentSteps}\n Found:\n${_existingMissingAssignmentSteps}")
        }
        // fin_or_vin is both the single key column and the only indexed column. The index must
        // still be present under this exact name for the comparison to pass.
        val _columnsVehicleUserManagement: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleUserManagement.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleUserManagement.put("max_profiles", TableInfo.Column("max_profiles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleUserManagement.put("occupied_profiles", TableInfo.Column("occupied_profiles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleUserManagement: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVehicleUserManagement: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleUserManagement.add(TableInfo.Index("index_vehicle_user_management_fin_or_vin", false, listOf("fin_or_vin"), listOf("ASC")))
        val _infoVehicleUserManagement: TableInfo = TableInfo("vehicle_user_management", _columnsVehicleUserManagement, _foreignKeysVehicleUserManagement, _indicesVehicleUserManagement)
        val _existingVehicleUserManagement: TableInfo = read(connection, "vehicle_user_management")
        if (!_infoVehicleUserManagement.equals(_existingVehicleUserManagement)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_user_management(com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.VehicleUserManagement).\n Expected:\n${_infoVehicleUserManagement}\n Found:\n${_existingVehicleUserManagement}")
        }
        // authorization_id is key position 1 and fin_or_vin position 2, even though seven columns
        // sit between them. The position comes from the key clause, not from the column order.
        val _columnsVehicleAssignedUsers: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleAssignedUsers.put("authorization_id", TableInfo.Column("authorization_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleAssignedUsers.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleAssignedUsers.put("last_name", TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleAssignedUsers.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleAssignedUsers.put("mobile_number", TableInfo.Column("mobile_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleAssignedUsers.put("profile_picture_link", TableInfo.Column("profile_picture_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleAssignedUsers.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleAssignedUsers.put("valid_until", TableInfo.Column("valid_until", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleAssignedUsers.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleAssignedUsers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleAssignedUsers.add(TableInfo.ForeignKey("vehicle_user_management", "CASCADE", "NO ACTION", listOf("fin_or_vin"), listOf("fin_or_vin")))
        val _indicesVehicleAssignedUsers: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleAssignedUsers.add(TableInfo.Index("index_vehicle_assigned_users_fin_or_vin", false, listOf("fin_or_vin"), listOf("ASC")))
        val _infoVehicleAssignedUsers: TableInfo = TableInfo("vehicle_assigned_users", _columnsVehicleAssignedUsers, _foreignKeysVehicleAssignedUsers, _indicesVehicleAssignedUsers)
        val _existingVehicleAssignedUsers: TableInfo = read(connection, "vehicle_assigned_users")
        if (!_infoVehicleAssignedUsers.equals(_existingVehicleAssignedUsers)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_assigned_users(com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.VehicleAssignedUser).\n Expected:\n${_infoVehicleAssignedUsers}\n Found:\n${_existingVehicleAssignedUsers}")
        }
        // id is position 1 and fin_or_vin position 2; name is the only optional column and takes
        // position 0.
        val _columnsVehicleLocalProfiles: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleLocalProfiles.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleLocalProfiles.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleLocalProfiles.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleLocalProfiles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleLocalProfiles.add(TableInfo.ForeignKey("vehicle_user_management", "CASCADE", "NO ACTION", listOf("fin_or_vin"), listOf("fin_or_vin")))
        val _indicesVehicleLocalProfiles: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleLocalProfiles.add(TableInfo.Index("index_vehicle_local_profiles_fin_or_vin", false, listOf("fin_or_vin"), listOf("ASC")))
        val _infoVehicleLocalProfiles: TableInfo = TableInfo("vehicle_local_profiles", _columnsVehicleLocalProfiles, _foreignKeysVehicleLocalProfiles, _indicesVehicleLocalProfiles)
        val _existingVehicleLocalProfiles: TableInfo = read(connection, "vehicle_local_profiles")
        if (!_infoVehicleLocalProfiles.equals(_existingVehicleLocalProfiles)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_local_profiles(com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.VehicleLocalProfile).\n Expected:\n${_infoVehicleLocalProfiles}\n Found:\n${_existingVehicleLocalProfiles}")
        }
        // ciam_id is both key position 1 and the foreign key column. No index is expected, because
        // the primary key already covers lookups on ciam_id.
        val _columnsUserAddress: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUserAddress.put("street", TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("house_number", TableInfo.Column("house_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("zip_code", TableInfo.Column("zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("province", TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("street_type", TableInfo.Column("street_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("house_name", TableInfo.Column("house_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("floor_number", TableInfo.Column("floor_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("door_number", TableInfo.Column("door_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("address_line_1", TableInfo.Column("address_line_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("address_line_2", TableInfo.Column("address_line_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("address_line_3", TableInfo.Column("address_line_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("post_office_box", TableInfo.Column("post_office_box", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("formatted_address", TableInfo.Column("formatted_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("ciam_id", TableInfo.Column("ciam_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserAddress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysUserAddress.add(TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", listOf("ciam_id"), listOf("ciam_id")))
        val _indicesUserAddress: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserAddress: TableInfo = TableInfo("user_address", _columnsUserAddress, _foreignKeysUserAddress, _indicesUserAddress)
        val _existingUserAddress: TableInfo = read(connection, "user_address")
        if (!_infoUserAddress.equals(_existingUserAddress)) {
          return RoomOpenDelegate.ValidationResult(false, "user_address(com.ixtatia.mbmobilesdk.service.userdata.local.entity.Address).\n Expected:\n${_infoUserAddress}\n Found:\n${_existingUserAddress}")
        }
        // Four nullable INTEGER flags and a required ciam_id. The single foreign key must name
        // user with the same cascade as in the CREATE statement.
        val _columnsCommunicationPreferences: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCommunicationPreferences.put("contact_by_phone", TableInfo.Column("contact_by_phone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommunicationPreferences.put("contact_by_letter", TableInfo.Column("contact_by_letter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommunicationPreferences.put("contact_by_mail", TableInfo.Column("contact_by_mail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommunicationPreferences.put("contact_by_sms", TableInfo.Column("contact_by_sms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommunicationPreferences.put("ciam_id", TableInfo.Column("ciam_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommunicationPreferences: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCommunicationPreferences.add(TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", listOf("ciam_id"), listOf("ciam_id")))
        val _indicesCommunicationPreferences: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCommunicationPreferences: TableInfo = TableInfo("communication_preferences", _columnsCommunicationPreferences, _foreignKeysCommunicationPreferences, _indicesCommunicationPreferences)
        val _existingCommunicationPreferences: TableInfo = read(connection, "communication_preferences")
        if (!_infoCommunicationPreferences.equals(_existingCommunicationPreferences)) {
          return RoomOpenDelegate.ValidationResult(false, "communication_preferences(com.ixtatia.mbmobilesdk.service.userdata.local.entity.CommunicationPreferences).\n Expected:\n${_infoCommunicationPreferences}\n Found:\n${_existingCommunicationPreferences}")
        }
        // id is NOT NULL at key position 1, as an auto-increment key, while ciam_id is expected to
        // be nullable. The foreign key points at unit_preferences, not at user.
        val _columnsConsumptionUnitOptions: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsConsumptionUnitOptions.put("consumption_unit_options", TableInfo.Column("consumption_unit_options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsumptionUnitOptions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsumptionUnitOptions.put("ciam_id", TableInfo.Column("ciam_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConsumptionUnitOptions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysConsumptionUnitOptions.add(TableInfo.ForeignKey("unit_preferences", "CASCADE", "NO ACTION", listOf("ciam_id"), listOf("ciam_id")))
        val _indicesConsumptionUnitOptions: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesConsumptionUnitOptions.add(TableInfo.Index("index_consumption_unit_options_ciam_id", false, listOf("ciam_id"), listOf("ASC")))
        val _infoConsumptionUnitOptions: TableInfo = TableInfo("consumption_unit_options", _columnsConsumptionUnitOptions, _foreignKeysConsumptionUnitOptions, _indicesConsumptionUnitOptions)
        val _existingConsumptionUnitOptions: TableInfo = read(connection, "consumption_unit_options")
        if (!_infoConsumptionUnitOptions.equals(_existingConsumptionUnitOptions)) {
          return RoomOpenDelegate.ValidationResult(false, "consumption_unit_options(com.ixtatia.mbmobilesdk.service.userdata.local.entity.ConsumptionUnitOptions).\n Expected:\n${_infoConsumptionUnitOptions}\n Found:\n${_existingConsumptionUnitOptions}")
        }
        // Eight optional unit columns. ciam_id is the key and also the link to user.
        val _columnsUnitPreferences: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUnitPreferences.put("clock_hours", TableInfo.Column("clock_hours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitPreferences.put("speed_distance", TableInfo.Column("speed_distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitPreferences.put("consumption_co", TableInfo.Column("consumption_co", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitPreferences.put("consumption_ev", TableInfo.Column("consumption_ev", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitPreferences.put("consumption_gas", TableInfo.Column("consumption_gas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitPreferences.put("tire_pressure", TableInfo.Column("tire_pressure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitPreferences.put("temperature", TableInfo.Column("temperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitPreferences.put("length", TableInfo.Column("length", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitPreferences.put("ciam_id", TableInfo.Column("ciam_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUnitPreferences: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysUnitPreferences.add(TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", listOf("ciam_id"), listOf("ciam_id")))
        val _indicesUnitPreferences: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUnitPreferences: TableInfo = TableInfo("unit_preferences", _columnsUnitPreferences, _foreignKeysUnitPreferences, _indicesUnitPreferences)
        val _existingUnitPreferences: TableInfo = read(connection, "unit_preferences")
        if (!_infoUnitPreferences.equals(_existingUnitPreferences)) {
          return RoomOpenDelegate.ValidationResult(false, "unit_preferences(com.ixtatia.mbmobilesdk.service.userdata.local.entity.UnitPreferences).\n Expected:\n${_infoUnitPreferences}\n Found:\n${_existingUnitPreferences}")
        }
        // user is expected with no foreign keys and no indexes. All twenty-one profile columns are
        // nullable, and only ciam_id, at key position 1, is required.
        val _columnsUser: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUser.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("last_name", TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("last_name2", TableInfo.Column("last_name2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("middle_name", TableInfo.Column("middle_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("name_prefix", TableInfo.Column("name_prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("birthday", TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("mobile_phone", TableInfo.Column("mobile_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("landline_phone", TableInfo.Column("landline_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("language_code", TableInfo.Column("language_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("pin_status", TableInfo.Column("pin_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("account_identifier", TableInfo.Column("account_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("salutation_code", TableInfo.Column("salutation_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("tax_number", TableInfo.Column("tax_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("account_verified", TableInfo.Column("account_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("is_email_verified", TableInfo.Column("is_email_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("is_mobile_verified", TableInfo.Column("is_mobile_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("ciam_id", TableInfo.Column("ciam_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = read(connection, "user")
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenDelegate.ValidationResult(false, "user(com.ixtatia.mbmobilesdk.service.userdata.local.entity.User).\n Expected:\n${_infoUser}\n Found:\n${_existingUser}")
        }
        // Two nullable INTEGER values and an alias, tied one-to-one to user through ciam_id.
        val _columnsUserAdaptionValues: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUserAdaptionValues.put("body_height", TableInfo.Column("body_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAdaptionValues.put("pre_adjustment", TableInfo.Column("pre_adjustment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAdaptionValues.put("alias", TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAdaptionValues.put("ciam_id", TableInfo.Column("ciam_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserAdaptionValues: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysUserAdaptionValues.add(TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", listOf("ciam_id"), listOf("ciam_id")))
        val _indicesUserAdaptionValues: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserAdaptionValues: TableInfo = TableInfo("user_adaption_values", _columnsUserAdaptionValues, _foreignKeysUserAdaptionValues, _indicesUserAdaptionValues)
        val _existingUserAdaptionValues: TableInfo = read(connection, "user_adaption_values")
        if (!_infoUserAdaptionValues.equals(_existingUserAdaptionValues)) {
          return RoomOpenDelegate.ValidationResult(false, "user_adaption_values(com.ixtatia.mbmobilesdk.service.userdata.local.entity.UserAdaptionValues).\n Expected:\n${_infoUserAdaptionValues}\n Found:\n${_existingUserAdaptionValues}")
        }
        // image_bytes is notNull with position 0. A BLOB column that reads back as nullable fails
        // here.
        val _columnsProfilePicture: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProfilePicture.put("image_bytes", TableInfo.Column("image_bytes", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfilePicture.put("ciam_id", TableInfo.Column("ciam_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfilePicture: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfilePicture: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfilePicture: TableInfo = TableInfo("profile_picture", _columnsProfilePicture, _foreignKeysProfilePicture, _indicesProfilePicture)
        val _existingProfilePicture: TableInfo = read(connection, "profile_picture")
        if (!_infoProfilePicture.equals(_existingProfilePicture)) {
          return RoomOpenDelegate.ValidationResult(false, "profile_picture(com.ixtatia.mbmobilesdk.service.userdata.local.entity.ProfilePicture).\n Expected:\n${_infoProfilePicture}\n Found:\n${_existingProfilePicture}")
        }
        // The whole expected shape is one required key column, with no foreign keys and no
        // indexes.
        val _columnsSendToCarVehicle: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSendToCarVehicle.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSendToCarVehicle: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSendToCarVehicle: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSendToCarVehicle: TableInfo = TableInfo("send_to_car_vehicle", _columnsSendToCarVehicle, _foreignKeysSendToCarVehicle, _indicesSendToCarVehicle)
        val _existingSendToCarVehicle: TableInfo = read(connection, "send_to_car_vehicle")
        if (!_infoSendToCarVehicle.equals(_existingSendToCarVehicle)) {
          return RoomOpenDelegate.ValidationResult(false, "send_to_car_vehicle(com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.SendToCarVehicle).\n Expected:\n${_infoSendToCarVehicle}\n Found:\n${_existingSendToCarVehicle}")
        }
        // capability is key position 1 and fin_or_vin position 2. The cascade must point at
        // send_to_car_vehicle.
        val _columnsSendToCarCapability: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSendToCarCapability.put("capability", TableInfo.Column("capability", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSendToCarCapability.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSendToCarCapability: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSendToCarCapability.add(TableInfo.ForeignKey("send_to_car_vehicle", "CASCADE", "NO ACTION", listOf("fin_or_vin"), listOf("fin_or_vin")))
        val _indicesSendToCarCapability: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSendToCarCapability.add(TableInfo.Index("index_send_to_car_capability_fin_or_vin", false, listOf("fin_or_vin"), listOf("ASC")))
        val _infoSendToCarCapability: TableInfo = TableInfo("send_to_car_capability", _columnsSendToCarCapability, _foreignKeysSendToCarCapability, _indicesSendToCarCapability)
        val _existingSendToCarCapability: TableInfo = read(connection, "send_to_car_capability")
        if (!_infoSendToCarCapability.equals(_existingSendToCarCapability)) {
          return RoomOpenDelegate.ValidationResult(false, "send_to_car_capability(com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.SendToCarCapability).\n Expected:\n${_infoSendToCarCapability}\n Found:\n${_existingSendToCarCapability}")
        }
        // Preconditions are checked with the same key order and link as capabilities.
        val _columnsSendToCarPrecondition: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSendToCarPrecondition.put("precondition", TableInfo.Column("precondition", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSendToCarPrecondition.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSendToCarPrecondition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSendToCarPrecondition.add(TableInfo.ForeignKey("send_to_car_vehicle", "CASCADE", "NO ACTION", listOf("fin_or_vin"), listOf("fin_or_vin")))
        val _indicesSendToCarPrecondition: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSendToCarPrecondition.add(TableInfo.Index("index_send_to_car_precondition_fin_or_vin", false, listOf("fin_or_vin"), listOf("ASC")))
        val _infoSendToCarPrecondition: TableInfo = TableInfo("send_to_car_precondition", _columnsSendToCarPrecondition, _foreignKeysSendToCarPrecondition, _indicesSendToCarPrecondition)
        val _existingSendToCarPrecondition: TableInfo = read(connection, "send_to_car_precondition")
        if (!_infoSendToCarPrecondition.equals(_existingSendToCarPrecondition)) {
          return RoomOpenDelegate.ValidationResult(false, "send_to_car_precondition(com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.SendToCarPrecondition).\n Expected:\n${_infoSendToCarPrecondition}\n Found:\n${_existingSendToCarPrecondition}")
        }
        // id is the key, while day_id is NOT NULL at position 0. The foreign key maps day_id to
        // dealer_opening_day.id, a column outside that table's primary key.
        val _columnsDealerDayPeriod: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDealerDayPeriod.put("from", TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDealerDayPeriod.put("until", TableInfo.Column("until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDealerDayPeriod.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDealerDayPeriod.put("day_id", TableInfo.Column("day_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDealerDayPeriod: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDealerDayPeriod.add(TableInfo.ForeignKey("dealer_opening_day", "CASCADE", "NO ACTION", listOf("day_id"), listOf("id")))
        val _indicesDealerDayPeriod: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDealerDayPeriod.add(TableInfo.Index("index_dealer_day_period_day_id", false, listOf("day_id"), listOf("ASC")))
        val _infoDealerDayPeriod: TableInfo = TableInfo("dealer_day_period", _columnsDealerDayPeriod, _foreignKeysDealerDayPeriod, _indicesDealerDayPeriod)
        val _existingDealerDayPeriod: TableInfo = read(connection, "dealer_day_period")
        if (!_infoDealerDayPeriod.equals(_existingDealerDayPeriod)) {
          return RoomOpenDelegate.ValidationResult(false, "dealer_day_period(com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.DealerDayPeriod).\n Expected:\n${_infoDealerDayPeriod}\n Found:\n${_existingDealerDayPeriod}")
        }
        // id has position 0, but its index is expected with unique set to true, which tells CREATE
        // UNIQUE INDEX apart from CREATE INDEX. If that index loses its uniqueness, this check
        // fails.
        val _columnsDealerOpeningDay: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDealerOpeningDay.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDealerOpeningDay.put("dealer_id", TableInfo.Column("dealer_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDealerOpeningDay.put("name", TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDealerOpeningDay.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDealerOpeningDay: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDealerOpeningDay.add(TableInfo.ForeignKey("vehicle_dealer", "CASCADE", "NO ACTION", listOf("dealer_id"), listOf("unique_dealer_id")))
        val _indicesDealerOpeningDay: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDealerOpeningDay.add(TableInfo.Index("index_dealer_opening_day_id", true, listOf("id"), listOf("ASC")))
        val _infoDealerOpeningDay: TableInfo = TableInfo("dealer_opening_day", _columnsDealerOpeningDay, _foreignKeysDealerOpeningDay, _indicesDealerOpeningDay)
        val _existingDealerOpeningDay: TableInfo = read(connection, "dealer_opening_day")
        if (!_infoDealerOpeningDay.equals(_existingDealerOpeningDay)) {
          return RoomOpenDelegate.ValidationResult(false, "dealer_opening_day(com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.DealerOpeningDay).\n Expected:\n${_infoDealerOpeningDay}\n Found:\n${_existingDealerOpeningDay}")
        }
        // dealer_id, role, unique_dealer_id and fin_or_vin are the required columns.
        // unique_dealer_id alone has key position 1.
        val _columnsVehicleDealer: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleDealer.put("dealer_id", TableInfo.Column("dealer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("updated_at", TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("merchant_id", TableInfo.Column("merchant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("legal_name", TableInfo.Column("legal_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("status_name", TableInfo.Column("status_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("name_addition", TableInfo.Column("name_addition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("street", TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("addressAddition", TableInfo.Column("addressAddition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("zipCode", TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("district", TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("countryIsoCode", TableInfo.Column("countryIsoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("fax", TableInfo.Column("fax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("website", TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("facebook", TableInfo.Column("facebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("mobile", TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("google_plus", TableInfo.Column("google_plus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("twitter", TableInfo.Column("twitter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("region", TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("sub_region", TableInfo.Column("sub_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("unique_dealer_id", TableInfo.Column("unique_dealer_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleDealer.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleDealer: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleDealer.add(TableInfo.ForeignKey("vehicle_info", "CASCADE", "NO ACTION", listOf("fin_or_vin"), listOf("fin_or_vin")))
        val _indicesVehicleDealer: MutableSet<TableInfo.Index> = mutableSetOf()
        // A two-column unique index needs two sort orders, one per column in the same order as the
        // SQL: fin_or_vin first, then role.
        _indicesVehicleDealer.add(TableInfo.Index("index_vehicle_dealer_fin_or_vin_role", true, listOf("fin_or_vin", "role"), listOf("ASC", "ASC")))
        val _infoVehicleDealer: TableInfo = TableInfo("vehicle_dealer", _columnsVehicleDealer, _foreignKeysVehicleDealer, _indicesVehicleDealer)
        val _existingVehicleDealer: TableInfo = read(connection, "vehicle_dealer")
        if (!_infoVehicleDealer.equals(_existingVehicleDealer)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_dealer(com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.VehicleDealer).\n Expected:\n${_infoVehicleDealer}\n Found:\n${_existingVehicleDealer}")
        }
        // Twenty-six optional columns and a required key, with no foreign keys or indexes. The
        // check would catch a fleet_id reference that exists only on the device.
        val _columnsVehicleInfo: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleInfo.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("vin", TableInfo.Column("vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("fin", TableInfo.Column("fin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("licensePlate", TableInfo.Column("licensePlate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("model", TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("assignment_state", TableInfo.Column("assignment_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("trust_level", TableInfo.Column("trust_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("baumuster", TableInfo.Column("baumuster", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("carline", TableInfo.Column("carline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("vehicle_connectivity", TableInfo.Column("vehicle_connectivity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("can_receive_vAC", TableInfo.Column("can_receive_vAC", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("vehicle_segment", TableInfo.Column("vehicle_segment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("is_owner", TableInfo.Column("is_owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("indicator_imageUrl", TableInfo.Column("indicator_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("temporarily_accessible", TableInfo.Column("temporarily_accessible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("accessible_until", TableInfo.Column("accessible_until", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("profile_sync_support", TableInfo.Column("profile_sync_support", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("authorization_type", TableInfo.Column("authorization_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("paint_code", TableInfo.Column("paint_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("paint_description", TableInfo.Column("paint_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("upholstery_code", TableInfo.Column("upholstery_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("upholstery_description", TableInfo.Column("upholstery_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("line_code", TableInfo.Column("line_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("line_description", TableInfo.Column("line_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("fleet_id", TableInfo.Column("fleet_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("user_manual_pdf_url", TableInfo.Column("user_manual_pdf_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleInfo.put("user_manual_oom_url", TableInfo.Column("user_manual_oom_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVehicleInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVehicleInfo: TableInfo = TableInfo("vehicle_info", _columnsVehicleInfo, _foreignKeysVehicleInfo, _indicesVehicleInfo)
        val _existingVehicleInfo: TableInfo = read(connection, "vehicle_info")
        if (!_infoVehicleInfo.equals(_existingVehicleInfo)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_info(com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.VehicleInfo).\n Expected:\n${_infoVehicleInfo}\n Found:\n${_existingVehicleInfo}")
        }
        // company_name, company_id and fleet_name are required text; the address parts are
        // optional.
        val _columnsFleet: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFleet.put("fleet_id", TableInfo.Column("fleet_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFleet.put("company_name", TableInfo.Column("company_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFleet.put("company_id", TableInfo.Column("company_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFleet.put("fleet_name", TableInfo.Column("fleet_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFleet.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFleet.put("street", TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFleet.put("house_no", TableInfo.Column("house_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFleet.put("zip_code", TableInfo.Column("zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFleet.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFleet: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFleet: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFleet: TableInfo = TableInfo("fleet", _columnsFleet, _foreignKeysFleet, _indicesFleet)
        val _existingFleet: TableInfo = read(connection, "fleet")
        if (!_infoFleet.equals(_existingFleet)) {
          return RoomOpenDelegate.ValidationResult(false, "fleet(com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.Fleet).\n Expected:\n${_infoFleet}\n Found:\n${_existingFleet}")
        }
        // role and fleet_id are NOT NULL, id is the key, and the fleet_id index must be unique.
        val _columnsCompanyRole: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCompanyRole.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompanyRole.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompanyRole.put("fleet_id", TableInfo.Column("fleet_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCompanyRole: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCompanyRole.add(TableInfo.ForeignKey("fleet", "CASCADE", "NO ACTION", listOf("fleet_id"), listOf("fleet_id")))
        val _indicesCompanyRole: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCompanyRole.add(TableInfo.Index("index_company_role_fleet_id", true, listOf("fleet_id"), listOf("ASC")))
        val _infoCompanyRole: TableInfo = TableInfo("company_role", _columnsCompanyRole, _foreignKeysCompanyRole, _indicesCompanyRole)
        val _existingCompanyRole: TableInfo = read(connection, "company_role")
        if (!_infoCompanyRole.equals(_existingCompanyRole)) {
          return RoomOpenDelegate.ValidationResult(false, "company_role(com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.FleetCompanyRole).\n Expected:\n${_infoCompanyRole}\n Found:\n${_existingCompanyRole}")
        }
        // Identical in shape to company_role, but a failure names the FleetRole entity.
        val _columnsFleetRole: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFleetRole.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFleetRole.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFleetRole.put("fleet_id", TableInfo.Column("fleet_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFleetRole: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysFleetRole.add(TableInfo.ForeignKey("fleet", "CASCADE", "NO ACTION", listOf("fleet_id"), listOf("fleet_id")))
        val _indicesFleetRole: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesFleetRole.add(TableInfo.Index("index_fleet_role_fleet_id", true, listOf("fleet_id"), listOf("ASC")))
        val _infoFleetRole: TableInfo = TableInfo("fleet_role", _columnsFleetRole, _foreignKeysFleetRole, _indicesFleetRole)
        val _existingFleetRole: TableInfo = read(connection, "fleet_role")
        if (!_infoFleetRole.equals(_existingFleetRole)) {
          return RoomOpenDelegate.ValidationResult(false, "fleet_role(com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.FleetRole).\n Expected:\n${_infoFleetRole}\n Found:\n${_existingFleetRole}")
        }
        // Four required columns and one nullable BLOB. No link to any other table is expected.
        val _columnsVehicleImage: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleImage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleImage.put("finOrVin", TableInfo.Column("finOrVin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleImage.put("imageKey", TableInfo.Column("imageKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleImage.put("imageData", TableInfo.Column("imageData", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleImage.put("eTag", TableInfo.Column("eTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleImage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVehicleImage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVehicleImage: TableInfo = TableInfo("vehicle_image", _columnsVehicleImage, _foreignKeysVehicleImage, _indicesVehicleImage)
        val _existingVehicleImage: TableInfo = read(connection, "vehicle_image")
        if (!_infoVehicleImage.equals(_existingVehicleImage)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_image(com.ixtatia.mbmobilesdk.service.vehicleimages.local.entity.VehicleImage).\n Expected:\n${_infoVehicleImage}\n Found:\n${_existingVehicleImage}")
        }
        // service_group_unique_id is the key, while the unique index covers the nullable pair
        // (group, fin_or_vin) in that order.
        val _columnsVehicleServiceGroup: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleServiceGroup.put("group", TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServiceGroup.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServiceGroup.put("service_group_unique_id", TableInfo.Column("service_group_unique_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleServiceGroup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVehicleServiceGroup: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleServiceGroup.add(TableInfo.Index("index_vehicle_service_group_group_fin_or_vin", true, listOf("group", "fin_or_vin"), listOf("ASC", "ASC")))
        val _infoVehicleServiceGroup: TableInfo = TableInfo("vehicle_service_group", _columnsVehicleServiceGroup, _foreignKeysVehicleServiceGroup, _indicesVehicleServiceGroup)
        val _existingVehicleServiceGroup: TableInfo = read(connection, "vehicle_service_group")
        if (!_infoVehicleServiceGroup.equals(_existingVehicleServiceGroup)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_service_group(com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServiceGroup).\n Expected:\n${_infoVehicleServiceGroup}\n Found:\n${_existingVehicleServiceGroup}")
        }
        // The foreign key's parent column, prerequisite_option_id, must match the column name in
        // vehicle_service_prerequisite_option, whose own check below expects the unique index that
        // backs it.
        val _columnsVehicleServicePrerequisiteMissingField: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleServicePrerequisiteMissingField.put("value", TableInfo.Column("value", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisiteMissingField.put("prerequisite_option_id", TableInfo.Column("prerequisite_option_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleServicePrerequisiteMissingField: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleServicePrerequisiteMissingField.add(TableInfo.ForeignKey("vehicle_service_prerequisite_option", "CASCADE", "NO ACTION", listOf("prerequisite_option_id"),
            listOf("prerequisite_option_id")))
        val _indicesVehicleServicePrerequisiteMissingField: MutableSet<TableInfo.Index> = mutableSetOf()
        // Not unique: an option can have several missing fields under the key (value,
        // prerequisite_option_id).
        _indicesVehicleServicePrerequisiteMissingField.add(TableInfo.Index("index_vehicle_service_prerequisite_missing_field_prerequisite_option_id", false, listOf("prerequisite_option_id"),
            listOf("ASC")))
        val _infoVehicleServicePrerequisiteMissingField: TableInfo = TableInfo("vehicle_service_prerequisite_missing_field", _columnsVehicleServicePrerequisiteMissingField,
            _foreignKeysVehicleServicePrerequisiteMissingField, _indicesVehicleServicePrerequisiteMissingField)
        val _existingVehicleServicePrerequisiteMissingField: TableInfo = read(connection, "vehicle_service_prerequisite_missing_field")
        if (!_infoVehicleServicePrerequisiteMissingField.equals(_existingVehicleServicePrerequisiteMissingField)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_service_prerequisite_missing_field(com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServicePrerequisiteMissingField).\n Expected:\n${_infoVehicleServicePrerequisiteMissingField}\n Found:\n${_existingVehicleServicePrerequisiteMissingField}")
        }
        // id is a NOT NULL INTEGER at position 0, so it is ordinary data. service_unique_id at
        // position 1 is the key that the child tables reference.
        val _columnsVehicleService: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleService.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("short_description", TableInfo.Column("short_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("short_name", TableInfo.Column("short_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("category_name", TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("activation_status", TableInfo.Column("activation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("desired_activation_status", TableInfo.Column("desired_activation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("actual_activation_status", TableInfo.Column("actual_activation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("virtual_activation_status", TableInfo.Column("virtual_activation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("linkout_url", TableInfo.Column("linkout_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("account_linkage_type", TableInfo.Column("account_linkage_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("purchase_action", TableInfo.Column("purchase_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("store_url", TableInfo.Column("store_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("banner_url", TableInfo.Column("banner_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("expiry_date", TableInfo.Column("expiry_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("expires_soon", TableInfo.Column("expires_soon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("service_group_unique_id", TableInfo.Column("service_group_unique_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleService.put("service_unique_id", TableInfo.Column("service_unique_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleService: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleService.add(TableInfo.ForeignKey("vehicle_service_group", "CASCADE", "NO ACTION", listOf("service_group_unique_id"), listOf("service_group_unique_id")))
        val _indicesVehicleService: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleService.add(TableInfo.Index("index_vehicle_service_service_group_unique_id", false, listOf("service_group_unique_id"), listOf("ASC")))
        val _infoVehicleService: TableInfo = TableInfo("vehicle_service", _columnsVehicleService, _foreignKeysVehicleService, _indicesVehicleService)
        val _existingVehicleService: TableInfo = read(connection, "vehicle_service")
        if (!_infoVehicleService.equals(_existingVehicleService)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_service(com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.Service).\n Expected:\n${_infoVehicleService}\n Found:\n${_existingVehicleService}")
        }
        // image_url is position 1 and service_group_unique_id position 2. The link goes to the
        // group table, not to vehicle_service.
        val _columnsVehicleServiceImage: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleServiceImage.put("image_url", TableInfo.Column("image_url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServiceImage.put("image_type", TableInfo.Column("image_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServiceImage.put("image_e_tag", TableInfo.Column("image_e_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServiceImage.put("service_group_unique_id", TableInfo.Column("service_group_unique_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleServiceImage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleServiceImage.add(TableInfo.ForeignKey("vehicle_service_group", "CASCADE", "NO ACTION", listOf("service_group_unique_id"), listOf("service_group_unique_id")))
        val _indicesVehicleServiceImage: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleServiceImage.add(TableInfo.Index("index_vehicle_service_image_service_group_unique_id", false, listOf("service_group_unique_id"), listOf("ASC")))
        val _infoVehicleServiceImage: TableInfo = TableInfo("vehicle_service_image", _columnsVehicleServiceImage, _foreignKeysVehicleServiceImage, _indicesVehicleServiceImage)
        val _existingVehicleServiceImage: TableInfo = read(connection, "vehicle_service_image")
        if (!_infoVehicleServiceImage.equals(_existingVehicleServiceImage)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_service_image(com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServiceImage).\n Expected:\n${_infoVehicleServiceImage}\n Found:\n${_existingVehicleServiceImage}")
        }
        // value is position 1 and service_unique_id position 2, with a cascade from
        // vehicle_service and a non-unique index on the owner.
        val _columnsVehicleServiceAllowedAction: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleServiceAllowedAction.put("value", TableInfo.Column("value", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServiceAllowedAction.put("service_unique_id", TableInfo.Column("service_unique_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleServiceAllowedAction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleServiceAllowedAction.add(TableInfo.ForeignKey("vehicle_service", "CASCADE", "NO ACTION", listOf("service_unique_id"), listOf("service_unique_id")))
        val _indicesVehicleServiceAllowedAction: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleServiceAllowedAction.add(TableInfo.Index("index_vehicle_service_allowed_action_service_unique_id", false, listOf("service_unique_id"), listOf("ASC")))
        val _infoVehicleServiceAllowedAction: TableInfo = TableInfo("vehicle_service_allowed_action", _columnsVehicleServiceAllowedAction, _foreignKeysVehicleServiceAllowedAction,
            _indicesVehicleServiceAllowedAction)
        val _existingVehicleServiceAllowedAction: TableInfo = read(connection, "vehicle_service_allowed_action")
        if (!_infoVehicleServiceAllowedAction.equals(_existingVehicleServiceAllowedAction)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_service_allowed_action(com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServiceAllowedAction).\n Expected:\n${_infoVehicleServiceAllowedAction}\n Found:\n${_existingVehicleServiceAllowedAction}")
        }
        // prerequisite_id holds key position 2 and also has a unique index, so this check pins
        // both the composite key and the standalone uniqueness.
        val _columnsVehicleServicePrerequisite: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleServicePrerequisite.put("missing_data_type", TableInfo.Column("missing_data_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("service_details_title", TableInfo.Column("service_details_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("service_details_description", TableInfo.Column("service_details_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("service_details_banner_url", TableInfo.Column("service_details_banner_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("service_details_dark_mode_banner_url", TableInfo.Column("service_details_dark_mode_banner_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("legal_title", TableInfo.Column("legal_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("legal_text", TableInfo.Column("legal_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("linkout_url", TableInfo.Column("linkout_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("video_url", TableInfo.Column("video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("checkbox_text", TableInfo.Column("checkbox_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("payment_id", TableInfo.Column("payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("service_unique_id", TableInfo.Column("service_unique_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisite.put("prerequisite_id", TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleServicePrerequisite: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleServicePrerequisite.add(TableInfo.ForeignKey("vehicle_service", "CASCADE", "NO ACTION", listOf("service_unique_id"), listOf("service_unique_id")))
        val _indicesVehicleServicePrerequisite: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleServicePrerequisite.add(TableInfo.Index("index_vehicle_service_prerequisite_prerequisite_id", true, listOf("prerequisite_id"), listOf("ASC")))
        val _infoVehicleServicePrerequisite: TableInfo = TableInfo("vehicle_service_prerequisite", _columnsVehicleServicePrerequisite, _foreignKeysVehicleServicePrerequisite,
            _indicesVehicleServicePrerequisite)
        val _existingVehicleServicePrerequisite: TableInfo = read(connection, "vehicle_service_prerequisite")
        if (!_infoVehicleServicePrerequisite.equals(_existingVehicleServicePrerequisite)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_service_prerequisite(com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServicePrerequisite).\n Expected:\n${_infoVehicleServicePrerequisite}\n Found:\n${_existingVehicleServicePrerequisite}")
        }
        // Two indexes are expected: a unique one on prerequisite_option_id and a non-unique one on
        // prerequisite_id. The sets are compared as wholes, so missing either one on the device
        // fails validation.
        val _columnsVehicleServicePrerequisiteOption: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleServicePrerequisiteOption.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisiteOption.put("prerequisite_id", TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisiteOption.put("prerequisite_option_id", TableInfo.Column("prerequisite_option_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleServicePrerequisiteOption: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleServicePrerequisiteOption.add(TableInfo.ForeignKey("vehicle_service_prerequisite", "CASCADE", "NO ACTION", listOf("prerequisite_id"), listOf("prerequisite_id")))
        val _indicesVehicleServicePrerequisiteOption: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleServicePrerequisiteOption.add(TableInfo.Index("index_vehicle_service_prerequisite_option_prerequisite_option_id", true, listOf("prerequisite_option_id"), listOf("ASC")))
        _indicesVehicleServicePrerequisiteOption.add(TableInfo.Index("index_vehicle_service_prerequisite_option_prerequisite_id", false, listOf("prerequisite_id"), listOf("ASC")))
        val _infoVehicleServicePrerequisiteOption: TableInfo = TableInfo("vehicle_service_prerequisite_option", _columnsVehicleServicePrerequisiteOption,
            _foreignKeysVehicleServicePrerequisiteOption, _indicesVehicleServicePrerequisiteOption)
        val _existingVehicleServicePrerequisiteOption: TableInfo = read(connection, "vehicle_service_prerequisite_option")
        if (!_infoVehicleServicePrerequisiteOption.equals(_existingVehicleServicePrerequisiteOption)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_service_prerequisite_option(com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServicePrerequisiteOption).\n Expected:\n${_infoVehicleServicePrerequisiteOption}\n Found:\n${_existingVehicleServicePrerequisiteOption}")
        }
        // Rights are checked like allowed actions: a two-column key, a cascade and one owner
        // index.
        val _columnsVehicleServiceRight: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleServiceRight.put("value", TableInfo.Column("value", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServiceRight.put("service_unique_id", TableInfo.Column("service_unique_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleServiceRight: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleServiceRight.add(TableInfo.ForeignKey("vehicle_service", "CASCADE", "NO ACTION", listOf("service_unique_id"), listOf("service_unique_id")))
        val _indicesVehicleServiceRight: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleServiceRight.add(TableInfo.Index("index_vehicle_service_right_service_unique_id", false, listOf("service_unique_id"), listOf("ASC")))
        val _infoVehicleServiceRight: TableInfo = TableInfo("vehicle_service_right", _columnsVehicleServiceRight, _foreignKeysVehicleServiceRight, _indicesVehicleServiceRight)
        val _existingVehicleServiceRight: TableInfo = read(connection, "vehicle_service_right")
        if (!_infoVehicleServiceRight.equals(_existingVehicleServiceRight)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_service_right(com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServiceRight).\n Expected:\n${_infoVehicleServiceRight}\n Found:\n${_existingVehicleServiceRight}")
        }
        // The id key and two required text columns, with a cascade from user_agreements on
        // agreement_id.
        val _columnsAgreementCaption: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAgreementCaption.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAgreementCaption.put("agreement_id", TableInfo.Column("agreement_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAgreementCaption.put("caption", TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAgreementCaption: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysAgreementCaption.add(TableInfo.ForeignKey("user_agreements", "CASCADE", "NO ACTION", listOf("agreement_id"), listOf("agreement_id")))
        val _indicesAgreementCaption: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAgreementCaption.add(TableInfo.Index("index_agreement_caption_agreement_id", false, listOf("agreement_id"), listOf("ASC")))
        val _infoAgreementCaption: TableInfo = TableInfo("agreement_caption", _columnsAgreementCaption, _foreignKeysAgreementCaption, _indicesAgreementCaption)
        val _existingAgreementCaption: TableInfo = read(connection, "agreement_caption")
        if (!_infoAgreementCaption.equals(_existingAgreementCaption)) {
          return RoomOpenDelegate.ValidationResult(false, "agreement_caption(com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.AgreementCaption).\n Expected:\n${_infoAgreementCaption}\n Found:\n${_existingAgreementCaption}")
        }
        // Like the caption check, plus a nullable consent_required INTEGER.
        val _columnsAgreementCheckbox: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAgreementCheckbox.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAgreementCheckbox.put("agreement_id", TableInfo.Column("agreement_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAgreementCheckbox.put("caption", TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAgreementCheckbox.put("consent_required", TableInfo.Column("consent_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAgreementCheckbox: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysAgreementCheckbox.add(TableInfo.ForeignKey("user_agreements", "CASCADE", "NO ACTION", listOf("agreement_id"), listOf("agreement_id")))
        val _indicesAgreementCheckbox: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAgreementCheckbox.add(TableInfo.Index("index_agreement_checkbox_agreement_id", false, listOf("agreement_id"), listOf("ASC")))
        val _infoAgreementCheckbox: TableInfo = TableInfo("agreement_checkbox", _columnsAgreementCheckbox, _foreignKeysAgreementCheckbox, _indicesAgreementCheckbox)
        val _existingAgreementCheckbox: TableInfo = read(connection, "agreement_checkbox")
        if (!_infoAgreementCheckbox.equals(_existingAgreementCheckbox)) {
          return RoomOpenDelegate.ValidationResult(false, "agreement_checkbox(com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.AgreementCheckbox).\n Expected:\n${_infoAgreementCheckbox}\n Found:\n${_existingAgreementCheckbox}")
        }
        // Two foreign keys go into one set. Each names its own parent table and maps its column to
        // that parent's id, and both matching indexes must be present too.
        val _columnsAgreementEntry: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAgreementEntry.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAgreementEntry.put("agreement_caption_id", TableInfo.Column("agreement_caption_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAgreementEntry.put("agreement_checkbox_id", TableInfo.Column("agreement_checkbox_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAgreementEntry.put("display_name", TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAgreementEntry.put("document_id", TableInfo.Column("document_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAgreementEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysAgreementEntry.add(TableInfo.ForeignKey("agreement_caption", "CASCADE", "NO ACTION", listOf("agreement_caption_id"), listOf("id")))
        _foreignKeysAgreementEntry.add(TableInfo.ForeignKey("agreement_checkbox", "CASCADE", "NO ACTION", listOf("agreement_checkbox_id"), listOf("id")))
        val _indicesAgreementEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAgreementEntry.add(TableInfo.Index("index_agreement_entry_agreement_caption_id", false, listOf("agreement_caption_id"), listOf("ASC")))
        _indicesAgreementEntry.add(TableInfo.Index("index_agreement_entry_agreement_checkbox_id", false, listOf("agreement_checkbox_id"), listOf("ASC")))
        val _infoAgreementEntry: TableInfo = TableInfo("agreement_entry", _columnsAgreementEntry, _foreignKeysAgreementEntry, _indicesAgreementEntry)
        val _existingAgreementEntry: TableInfo = read(connection, "agreement_entry")
        if (!_infoAgreementEntry.equals(_existingAgreementEntry)) {
          return RoomOpenDelegate.ValidationResult(false, "agreement_entry(com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.AgreementEntry).\n Expected:\n${_infoAgreementEntry}\n Found:\n${_existingAgreementEntry}")
        }
        // Twenty-five columns, with an auto id key. Required columns include user_agreement_id,
        // document_id, content_type, accepted_by_user, subsystem, checkbox_text_key and
        // is_onboarding_relevant.
        val _columnsUserAgreement: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUserAgreement.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("user_agreement_id", TableInfo.Column("user_agreement_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("document_id", TableInfo.Column("document_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("document_version", TableInfo.Column("document_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("display_name", TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("locale", TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("content_type", TableInfo.Column("content_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("file_path", TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("accepted_by_user", TableInfo.Column("accepted_by_user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("subsystem", TableInfo.Column("subsystem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("app_id", TableInfo.Column("app_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("display_order", TableInfo.Column("display_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("display_location", TableInfo.Column("display_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("implicit_consent", TableInfo.Column("implicit_consent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("mandatory", TableInfo.Column("mandatory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("language", TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("general_user_agreement", TableInfo.Column("general_user_agreement", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("checkbox_text", TableInfo.Column("checkbox_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected default is the SQL text of two single quotes, matching DEFAULT '' in the
        // CREATE statement. A column without that default on the device would not match.
        _columnsUserAgreement.put("checkbox_text_key", TableInfo.Column("checkbox_text_key", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreement.put("title_text", TableInfo.Column("title_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is held as the text false, as written in the CREATE statement, next to
        // notNull true.
        _columnsUserAgreement.put("is_onboarding_relevant", TableInfo.Column("is_onboarding_relevant", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserAgreement: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysUserAgreement.add(TableInfo.ForeignKey("user_agreements", "CASCADE", "NO ACTION", listOf("user_agreement_id"), listOf("agreement_id")))
        val _indicesUserAgreement: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesUserAgreement.add(TableInfo.Index("index_user_agreement_user_agreement_id", false, listOf("user_agreement_id"), listOf("ASC")))
        val _infoUserAgreement: TableInfo = TableInfo("user_agreement", _columnsUserAgreement, _foreignKeysUserAgreement, _indicesUserAgreement)
        val _existingUserAgreement: TableInfo = read(connection, "user_agreement")
        if (!_infoUserAgreement.equals(_existingUserAgreement)) {
          return RoomOpenDelegate.ValidationResult(false, "user_agreement(com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.UserAgreement).\n Expected:\n${_infoUserAgreement}\n Found:\n${_existingUserAgreement}")
        }
        // The parent table for the agreement tables is expected with no foreign keys or indexes of
        // its own.
        val _columnsUserAgreements: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUserAgreements.put("agreement_id", TableInfo.Column("agreement_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreements.put("locale", TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreements.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreements.put("accept_all_text", TableInfo.Column("accept_all_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreements.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAgreements.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserAgreements: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserAgreements: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserAgreements: TableInfo = TableInfo("user_agreements", _columnsUserAgreements, _foreignKeysUserAgreements, _indicesUserAgreements)
        val _existingUserAgreements: TableInfo = read(connection, "user_agreements")
        if (!_infoUserAgreements.equals(_existingUserAgreements)) {
          return RoomOpenDelegate.ValidationResult(false, "user_agreements(com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.UserAgreements).\n Expected:\n${_infoUserAgreements}\n Found:\n${_existingUserAgreements}")
        }
        // All four columns are required. title is the key, and the unique index spans locale then
        // country_code.
        val _columnsRegionalInformation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRegionalInformation.put("title", TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegionalInformation.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegionalInformation.put("locale", TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegionalInformation.put("country_code", TableInfo.Column("country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRegionalInformation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRegionalInformation: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRegionalInformation.add(TableInfo.Index("index_regional_information_locale_country_code", true, listOf("locale", "country_code"), listOf("ASC", "ASC")))
        val _infoRegionalInformation: TableInfo = TableInfo("regional_information", _columnsRegionalInformation, _foreignKeysRegionalInformation, _indicesRegionalInformation)
        val _existingRegionalInformation: TableInfo = read(connection, "regional_information")
        if (!_infoRegionalInformation.equals(_existingRegionalInformation)) {
          return RoomOpenDelegate.ValidationResult(false, "regional_information(com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.entity.RegionalInformation).\n Expected:\n${_infoRegionalInformation}\n Found:\n${_existingRegionalInformation}")
        }
        // value is position 1 and command_id position 2. The parent column is unique_command_id,
        // not a column named command_id.
        val _columnsCommandCapabilitiesCapabilityInformation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCommandCapabilitiesCapabilityInformation.put("value", TableInfo.Column("value", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesCapabilityInformation.put("command_id", TableInfo.Column("command_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommandCapabilitiesCapabilityInformation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCommandCapabilitiesCapabilityInformation.add(TableInfo.ForeignKey("command_capabilities_command", "CASCADE", "NO ACTION", listOf("command_id"), listOf("unique_command_id")))
        val _indicesCommandCapabilitiesCapabilityInformation: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCommandCapabilitiesCapabilityInformation.add(TableInfo.Index("index_command_capabilities_capability_information_command_id", false, listOf("command_id"), listOf("ASC")))
        val _infoCommandCapabilitiesCapabilityInformation: TableInfo = TableInfo("command_capabilities_capability_information", _columnsCommandCapabilitiesCapabilityInformation,
            _foreignKeysCommandCapabilitiesCapabilityInformation, _indicesCommandCapabilitiesCapabilityInformation)
        val _existingCommandCapabilitiesCapabilityInformation: TableInfo = read(connection, "command_capabilities_capability_information")
        if (!_infoCommandCapabilitiesCapabilityInformation.equals(_existingCommandCapabilitiesCapabilityInformation)) {
          return RoomOpenDelegate.ValidationResult(false, "command_capabilities_capability_information(com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.CapabilityInformation).\n Expected:\n${_infoCommandCapabilitiesCapabilityInformation}\n Found:\n${_existingCommandCapabilitiesCapabilityInformation}")
        }
        // Same expected shape as capability information, under its own table and entity name.
        val _columnsCommandCapabilitiesAdditionalInformation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCommandCapabilitiesAdditionalInformation.put("value", TableInfo.Column("value", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesAdditionalInformation.put("command_id", TableInfo.Column("command_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommandCapabilitiesAdditionalInformation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCommandCapabilitiesAdditionalInformation.add(TableInfo.ForeignKey("command_capabilities_command", "CASCADE", "NO ACTION", listOf("command_id"), listOf("unique_command_id")))
        val _indicesCommandCapabilitiesAdditionalInformation: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCommandCapabilitiesAdditionalInformation.add(TableInfo.Index("index_command_capabilities_additional_information_command_id", false, listOf("command_id"), listOf("ASC")))
        val _infoCommandCapabilitiesAdditionalInformation: TableInfo = TableInfo("command_capabilities_additional_information", _columnsCommandCapabilitiesAdditionalInformation,
            _foreignKeysCommandCapabilitiesAdditionalInformation, _indicesCommandCapabilitiesAdditionalInformation)
        val _existingCommandCapabilitiesAdditionalInformation: TableInfo = read(connection, "command_capabilities_additional_information")
        if (!_infoCommandCapabilitiesAdditionalInformation.equals(_existingCommandCapabilitiesAdditionalInformation)) {
          return RoomOpenDelegate.ValidationResult(false, "command_capabilities_additional_information(com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.AdditionalInformation).\n Expected:\n${_infoCommandCapabilitiesAdditionalInformation}\n Found:\n${_existingCommandCapabilitiesAdditionalInformation}")
        }
        // The first key column is called reason, not value; otherwise it matches the other command
        // lists.
        val _columnsCommandCapabilitiesUnavailabilityReasons: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCommandCapabilitiesUnavailabilityReasons.put("reason", TableInfo.Column("reason", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesUnavailabilityReasons.put("command_id", TableInfo.Column("command_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommandCapabilitiesUnavailabilityReasons: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCommandCapabilitiesUnavailabilityReasons.add(TableInfo.ForeignKey("command_capabilities_command", "CASCADE", "NO ACTION", listOf("command_id"), listOf("unique_command_id")))
        val _indicesCommandCapabilitiesUnavailabilityReasons: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCommandCapabilitiesUnavailabilityReasons.add(TableInfo.Index("index_command_capabilities_unavailability_reasons_command_id", false, listOf("command_id"), listOf("ASC")))
        val _infoCommandCapabilitiesUnavailabilityReasons: TableInfo = TableInfo("command_capabilities_unavailability_reasons", _columnsCommandCapabilitiesUnavailabilityReasons,
            _foreignKeysCommandCapabilitiesUnavailabilityReasons, _indicesCommandCapabilitiesUnavailabilityReasons)
        val _existingCommandCapabilitiesUnavailabilityReasons: TableInfo = read(connection, "command_capabilities_unavailability_reasons")
        if (!_infoCommandCapabilitiesUnavailabilityReasons.equals(_existingCommandCapabilitiesUnavailabilityReasons)) {
          return RoomOpenDelegate.ValidationResult(false, "command_capabilities_unavailability_reasons(com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.UnavailabilityReason).\n Expected:\n${_infoCommandCapabilitiesUnavailabilityReasons}\n Found:\n${_existingCommandCapabilitiesUnavailabilityReasons}")
        }
        // The parent here is the parameter table, through its unique_parameter_id, so this check
        // ties enums to parameters, not to commands.
        val _columnsCommandCapabilitiesAllowedEnum: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCommandCapabilitiesAllowedEnum.put("value", TableInfo.Column("value", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesAllowedEnum.put("parameter_id", TableInfo.Column("parameter_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommandCapabilitiesAllowedEnum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCommandCapabilitiesAllowedEnum.add(TableInfo.ForeignKey("command_capabilities_command_parameter", "CASCADE", "NO ACTION", listOf("parameter_id"), listOf("unique_parameter_id")))
        val _indicesCommandCapabilitiesAllowedEnum: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCommandCapabilitiesAllowedEnum.add(TableInfo.Index("index_command_capabilities_allowed_enum_parameter_id", false, listOf("parameter_id"), listOf("ASC")))
        val _infoCommandCapabilitiesAllowedEnum: TableInfo = TableInfo("command_capabilities_allowed_enum", _columnsCommandCapabilitiesAllowedEnum,
            _foreignKeysCommandCapabilitiesAllowedEnum, _indicesCommandCapabilitiesAllowedEnum)
        val _existingCommandCapabilitiesAllowedEnum: TableInfo = read(connection, "command_capabilities_allowed_enum")
        if (!_infoCommandCapabilitiesAllowedEnum.equals(_existingCommandCapabilitiesAllowedEnum)) {
          return RoomOpenDelegate.ValidationResult(false, "command_capabilities_allowed_enum(com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.AllowedEnum).\n Expected:\n${_infoCommandCapabilitiesAllowedEnum}\n Found:\n${_existingCommandCapabilitiesAllowedEnum}")
        }
        // The foreign key set is empty, since the command table is only a parent. fin_or_vin is
        // nullable at position 0, and the unique index lists name before fin_or_vin.
        val _columnsCommandCapabilitiesCommand: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCommandCapabilitiesCommand.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesCommand.put("available", TableInfo.Column("available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesCommand.put("unavailability_reason_details", TableInfo.Column("unavailability_reason_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesCommand.put("unique_command_id", TableInfo.Column("unique_command_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesCommand.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommandCapabilitiesCommand: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCommandCapabilitiesCommand: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCommandCapabilitiesCommand.add(TableInfo.Index("index_command_capabilities_command_name_fin_or_vin", true, listOf("name", "fin_or_vin"), listOf("ASC", "ASC")))
        val _infoCommandCapabilitiesCommand: TableInfo = TableInfo("command_capabilities_command", _columnsCommandCapabilitiesCommand, _foreignKeysCommandCapabilitiesCommand,
            _indicesCommandCapabilitiesCommand)
        val _existingCommandCapabilitiesCommand: TableInfo = read(connection, "command_capabilities_command")
        if (!_infoCommandCapabilitiesCommand.equals(_existingCommandCapabilitiesCommand)) {
          return RoomOpenDelegate.ValidationResult(false, "command_capabilities_command(com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.Command).\n Expected:\n${_infoCommandCapabilitiesCommand}\n Found:\n${_existingCommandCapabilitiesCommand}")
        }
        // Three REAL NOT NULL columns, a required command_id and a nullable parameter_name. Two
        // indexes are expected, one unique and one not.
        val _columnsCommandCapabilitiesCommandParameter: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCommandCapabilitiesCommandParameter.put("parameter_name", TableInfo.Column("parameter_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesCommandParameter.put("min_value", TableInfo.Column("min_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesCommandParameter.put("max_value", TableInfo.Column("max_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesCommandParameter.put("steps", TableInfo.Column("steps", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesCommandParameter.put("allowed_bools", TableInfo.Column("allowed_bools", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesCommandParameter.put("unique_parameter_id", TableInfo.Column("unique_parameter_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandCapabilitiesCommandParameter.put("command_id", TableInfo.Column("command_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommandCapabilitiesCommandParameter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCommandCapabilitiesCommandParameter.add(TableInfo.ForeignKey("command_capabilities_command", "CASCADE", "NO ACTION", listOf("command_id"), listOf("unique_command_id")))
        val _indicesCommandCapabilitiesCommandParameter: MutableSet<TableInfo.Index> = mutableSetOf()
        // The unique index covers parameter_name then command_id, with one ASC order per column.
        _indicesCommandCapabilitiesCommandParameter.add(TableInfo.Index("index_command_capabilities_command_parameter_parameter_name_command_id", true, listOf("parameter_name", "command_id"),
            listOf("ASC", "ASC")))
        _indicesCommandCapabilitiesCommandParameter.add(TableInfo.Index("index_command_capabilities_command_parameter_command_id", false, listOf("command_id"), listOf("ASC")))
        val _infoCommandCapabilitiesCommandParameter: TableInfo = TableInfo("command_capabilities_command_parameter", _columnsCommandCapabilitiesCommandParameter,
            _foreignKeysCommandCapabilitiesCommandParameter, _indicesCommandCapabilitiesCommandParameter)
        val _existingCommandCapabilitiesCommandParameter: TableInfo = read(connection, "command_capabilities_command_parameter")
        if (!_infoCommandCapabilitiesCommandParameter.equals(_existingCommandCapabilitiesCommandParameter)) {
          return RoomOpenDelegate.ValidationResult(false, "command_capabilities_command_parameter(com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.CommandParameter).\n Expected:\n${_infoCommandCapabilitiesCommandParameter}\n Found:\n${_existingCommandCapabilitiesCommandParameter}")
        }
        // Ten columns, with a text key. availability is a required INTEGER with no default.
        val _columnsCountry: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCountry.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("countryCode", TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("countryName", TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("instance", TableInfo.Column("instance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("legalRegion", TableInfo.Column("legalRegion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("defaultLocale", TableInfo.Column("defaultLocale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("natconCountry", TableInfo.Column("natconCountry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("connectCountry", TableInfo.Column("connectCountry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("translationLocale", TableInfo.Column("translationLocale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("availability", TableInfo.Column("availability", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCountry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCountry: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCountry: TableInfo = TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry)
        val _existingCountry: TableInfo = read(connection, "country")
        if (!_infoCountry.equals(_existingCountry)) {
          return RoomOpenDelegate.ValidationResult(false, "country(com.ixtatia.mbmobilesdk.service.userdata.local.entity.Country).\n Expected:\n${_infoCountry}\n Found:\n${_existingCountry}")
        }
        // The key column is named country_locale_id rather than id. country_id is required and
        // indexed for the cascade from country.
        val _columnsCountryLocale: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCountryLocale.put("country_locale_id", TableInfo.Column("country_locale_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryLocale.put("country_id", TableInfo.Column("country_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryLocale.put("code", TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryLocale.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCountryLocale: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCountryLocale.add(TableInfo.ForeignKey("country", "CASCADE", "NO ACTION", listOf("country_id"), listOf("id")))
        val _indicesCountryLocale: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCountryLocale.add(TableInfo.Index("index_country_locale_country_id", false, listOf("country_id"), listOf("ASC")))
        val _infoCountryLocale: TableInfo = TableInfo("country_locale", _columnsCountryLocale, _foreignKeysCountryLocale, _indicesCountryLocale)
        val _existingCountryLocale: TableInfo = read(connection, "country_locale")
        if (!_infoCountryLocale.equals(_existingCountryLocale)) {
          return RoomOpenDelegate.ValidationResult(false, "country_locale(com.ixtatia.mbmobilesdk.service.userdata.local.entity.CountryLocale).\n Expected:\n${_infoCountryLocale}\n Found:\n${_existingCountryLocale}")
        }
        // Expects an auto id key and two optional text columns, with nothing linked.
        val _columnsSyncedData: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSyncedData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncedData.put("region", TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncedData.put("stage", TableInfo.Column("stage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSyncedData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSyncedData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSyncedData: TableInfo = TableInfo("synced_data", _columnsSyncedData, _foreignKeysSyncedData, _indicesSyncedData)
        val _existingSyncedData: TableInfo = read(connection, "synced_data")
        if (!_infoSyncedData.equals(_existingSyncedData)) {
          return RoomOpenDelegate.ValidationResult(false, "synced_data(com.ixtatia.mbmobilesdk.wearable.synceddata.local.entities.SyncedDataEntity).\n Expected:\n${_infoSyncedData}\n Found:\n${_existingSyncedData}")
        }
        // app_id is the key, and name, scheme and showInMenuBar are required. No foreign keys are
        // expected, since the table is only a parent.
        val _columnsFamilyApp: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFamilyApp.put("app_id", TableInfo.Column("app_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyApp.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyApp.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyApp.put("scheme", TableInfo.Column("scheme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyApp.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyApp.put("storeLink", TableInfo.Column("storeLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyApp.put("marketingLink", TableInfo.Column("marketingLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyApp.put("showInMenuBar", TableInfo.Column("showInMenuBar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyApp.put("app_type", TableInfo.Column("app_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFamilyApp: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFamilyApp: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFamilyApp: TableInfo = TableInfo("family_app", _columnsFamilyApp, _foreignKeysFamilyApp, _indicesFamilyApp)
        val _existingFamilyApp: TableInfo = read(connection, "family_app")
        if (!_infoFamilyApp.equals(_existingFamilyApp)) {
          return RoomOpenDelegate.ValidationResult(false, "family_app(com.ixtatia.mbmobilesdk.service.familyapps.local.entities.FamilyApp).\n Expected:\n${_infoFamilyApp}\n Found:\n${_existingFamilyApp}")
        }
        // family_app_id is required and indexed, and it maps to family_app.app_id with a cascade.
        val _columnsDeepLink: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDeepLink.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeepLink.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeepLink.put("scheme", TableInfo.Column("scheme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeepLink.put("host", TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeepLink.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeepLink.put("family_app_id", TableInfo.Column("family_app_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeepLink: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDeepLink.add(TableInfo.ForeignKey("family_app", "CASCADE", "NO ACTION", listOf("family_app_id"), listOf("app_id")))
        val _indicesDeepLink: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDeepLink.add(TableInfo.Index("index_deep_link_family_app_id", false, listOf("family_app_id"), listOf("ASC")))
        val _infoDeepLink: TableInfo = TableInfo("deep_link", _columnsDeepLink, _foreignKeysDeepLink, _indicesDeepLink)
        val _existingDeepLink: TableInfo = read(connection, "deep_link")
        if (!_infoDeepLink.equals(_existingDeepLink)) {
          return RoomOpenDelegate.ValidationResult(false, "deep_link(com.ixtatia.mbmobilesdk.service.familyapps.local.entities.DeepLink).\n Expected:\n${_infoDeepLink}\n Found:\n${_existingDeepLink}")
        }
        // vehicleIdentifier goes into the map first but holds key position 2, while deep_link_id
        // holds position 1, as in PRIMARY KEY(`deep_link_id`, `vehicleIdentifier`).
        val _columnsDeepLinkVehicleIdentifier: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDeepLinkVehicleIdentifier.put("vehicleIdentifier", TableInfo.Column("vehicleIdentifier", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeepLinkVehicleIdentifier.put("deep_link_id", TableInfo.Column("deep_link_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeepLinkVehicleIdentifier: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDeepLinkVehicleIdentifier.add(TableInfo.ForeignKey("deep_link", "CASCADE", "NO ACTION", listOf("deep_link_id"), listOf("id")))
        val _indicesDeepLinkVehicleIdentifier: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDeepLinkVehicleIdentifier.add(TableInfo.Index("index_deep_link_vehicle_identifier_deep_link_id", false, listOf("deep_link_id"), listOf("ASC")))
        val _infoDeepLinkVehicleIdentifier: TableInfo = TableInfo("deep_link_vehicle_identifier", _columnsDeepLinkVehicleIdentifier, _foreignKeysDeepLinkVehicleIdentifier,
            _indicesDeepLinkVehicleIdentifier)
        val _existingDeepLinkVehicleIdentifier: TableInfo = read(connection, "deep_link_vehicle_identifier")
        if (!_infoDeepLinkVehicleIdentifier.equals(_existingDeepLinkVehicleIdentifier)) {
          return RoomOpenDelegate.ValidationResult(false, "deep_link_vehicle_identifier(com.ixtatia.mbmobilesdk.service.familyapps.local.entities.VehicleIdentifier).\n Expected:\n${_infoDeepLinkVehicleIdentifier}\n Found:\n${_existingDeepLinkVehicleIdentifier}")
        }
        // key is position 2, value position 0 and deep_link_id position 1. Only the owner and the
        // name make up the key.
        val _columnsDeepLinkParameter: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDeepLinkParameter.put("key", TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeepLinkParameter.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeepLinkParameter.put("deep_link_id", TableInfo.Column("deep_link_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeepLinkParameter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDeepLinkParameter.add(TableInfo.ForeignKey("deep_link", "CASCADE", "NO ACTION", listOf("deep_link_id"), listOf("id")))
        val _indicesDeepLinkParameter: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDeepLinkParameter.add(TableInfo.Index("index_deep_link_parameter_deep_link_id", false, listOf("deep_link_id"), listOf("ASC")))
        val _infoDeepLinkParameter: TableInfo = TableInfo("deep_link_parameter", _columnsDeepLinkParameter, _foreignKeysDeepLinkParameter, _indicesDeepLinkParameter)
        val _existingDeepLinkParameter: TableInfo = read(connection, "deep_link_parameter")
        if (!_infoDeepLinkParameter.equals(_existingDeepLinkParameter)) {
          return RoomOpenDelegate.ValidationResult(false, "deep_link_parameter(com.ixtatia.mbmobilesdk.service.familyapps.local.entities.DeepLinkParameter).\n Expected:\n${_infoDeepLinkParameter}\n Found:\n${_existingDeepLinkParameter}")
        }
        // The same position swap as the deep link identifiers: the owner family_app_id is first in
        // the key.
        val _columnsFamilyAppIdentifier: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFamilyAppIdentifier.put("appIdentifier", TableInfo.Column("appIdentifier", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyAppIdentifier.put("family_app_id", TableInfo.Column("family_app_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFamilyAppIdentifier: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysFamilyAppIdentifier.add(TableInfo.ForeignKey("family_app", "CASCADE", "NO ACTION", listOf("family_app_id"), listOf("app_id")))
        val _indicesFamilyAppIdentifier: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesFamilyAppIdentifier.add(TableInfo.Index("index_family_app_identifier_family_app_id", false, listOf("family_app_id"), listOf("ASC")))
        val _infoFamilyAppIdentifier: TableInfo = TableInfo("family_app_identifier", _columnsFamilyAppIdentifier, _foreignKeysFamilyAppIdentifier, _indicesFamilyAppIdentifier)
        val _existingFamilyAppIdentifier: TableInfo = read(connection, "family_app_identifier")
        if (!_infoFamilyAppIdentifier.equals(_existingFamilyAppIdentifier)) {
          return RoomOpenDelegate.ValidationResult(false, "family_app_identifier(com.ixtatia.mbmobilesdk.service.familyapps.local.entities.AppIdentifier).\n Expected:\n${_infoFamilyAppIdentifier}\n Found:\n${_existingFamilyAppIdentifier}")
        }
        // appId is NOT NULL but position 0; the key is the separate id column. No links are
        // expected.
        val _columnsFamilyAppInfo: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFamilyAppInfo.put("appId", TableInfo.Column("appId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyAppInfo.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyAppInfo.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyAppInfo.put("scheme", TableInfo.Column("scheme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyAppInfo.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyAppInfo.put("storeLink", TableInfo.Column("storeLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyAppInfo.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFamilyAppInfo.put("finOrVin", TableInfo.Column("finOrVin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFamilyAppInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFamilyAppInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFamilyAppInfo: TableInfo = TableInfo("family_app_info", _columnsFamilyAppInfo, _foreignKeysFamilyAppInfo, _indicesFamilyAppInfo)
        val _existingFamilyAppInfo: TableInfo = read(connection, "family_app_info")
        if (!_infoFamilyAppInfo.equals(_existingFamilyAppInfo)) {
          return RoomOpenDelegate.ValidationResult(false, "family_app_info(com.ixtatia.mbmobilesdk.service.familyapps.local.entities.FamilyAppInfo).\n Expected:\n${_infoFamilyAppInfo}\n Found:\n${_existingFamilyAppInfo}")
        }
        // missing_data_type is position 1 and fin_or_vin position 2. There is no foreign key, only
        // an index on fin_or_vin.
        val _columnsVehicleServicePrerequisites: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleServicePrerequisites.put("missing_data_type", TableInfo.Column("missing_data_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisites.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisites.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisites.put("legal_title", TableInfo.Column("legal_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisites.put("legal_text", TableInfo.Column("legal_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisites.put("fin_or_vin", TableInfo.Column("fin_or_vin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleServicePrerequisites: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVehicleServicePrerequisites: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleServicePrerequisites.add(TableInfo.Index("index_vehicle_service_prerequisites_fin_or_vin", false, listOf("fin_or_vin"), listOf("ASC")))
        val _infoVehicleServicePrerequisites: TableInfo = TableInfo("vehicle_service_prerequisites", _columnsVehicleServicePrerequisites, _foreignKeysVehicleServicePrerequisites,
            _indicesVehicleServicePrerequisites)
        val _existingVehicleServicePrerequisites: TableInfo = read(connection, "vehicle_service_prerequisites")
        if (!_infoVehicleServicePrerequisites.equals(_existingVehicleServicePrerequisites)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_service_prerequisites(com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServicePrerequisites).\n Expected:\n${_infoVehicleServicePrerequisites}\n Found:\n${_existingVehicleServicePrerequisites}")
        }
        // An auto id key, a required category and a required prerequisite_id, which is both
        // indexed and linked.
        val _columnsVehicleServicePrerequisiteCategory: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleServicePrerequisiteCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisiteCategory.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisiteCategory.put("prerequisite_id", TableInfo.Column("prerequisite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleServicePrerequisiteCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleServicePrerequisiteCategory.add(TableInfo.ForeignKey("vehicle_service_prerequisite", "CASCADE", "NO ACTION", listOf("prerequisite_id"), listOf("prerequisite_id")))
        val _indicesVehicleServicePrerequisiteCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleServicePrerequisiteCategory.add(TableInfo.Index("index_vehicle_service_prerequisite_category_prerequisite_id", false, listOf("prerequisite_id"), listOf("ASC")))
        val _infoVehicleServicePrerequisiteCategory: TableInfo = TableInfo("vehicle_service_prerequisite_category", _columnsVehicleServicePrerequisiteCategory,
            _foreignKeysVehicleServicePrerequisiteCategory, _indicesVehicleServicePrerequisiteCategory)
        val _existingVehicleServicePrerequisiteCategory: TableInfo = read(connection, "vehicle_service_prerequisite_category")
        if (!_infoVehicleServicePrerequisiteCategory.equals(_existingVehicleServicePrerequisiteCategory)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_service_prerequisite_category(com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServicePrerequisiteCategory).\n Expected:\n${_infoVehicleServicePrerequisiteCategory}\n Found:\n${_existingVehicleServicePrerequisiteCategory}")
        }
        // A text id key, required text and prerequisite_id, and an optional mandatory flag.
        val _columnsVehicleServicePrerequisiteCheckbox: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleServicePrerequisiteCheckbox.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisiteCheckbox.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisiteCheckbox.put("mandatory", TableInfo.Column("mandatory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicleServicePrerequisiteCheckbox.put("prerequisite_id", TableInfo.Column("prerequisite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicleServicePrerequisiteCheckbox: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVehicleServicePrerequisiteCheckbox.add(TableInfo.ForeignKey("vehicle_service_prerequisite", "CASCADE", "NO ACTION", listOf("prerequisite_id"), listOf("prerequisite_id")))
        val _indicesVehicleServicePrerequisiteCheckbox: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVehicleServicePrerequisiteCheckbox.add(TableInfo.Index("index_vehicle_service_prerequisite_checkbox_prerequisite_id", false, listOf("prerequisite_id"), listOf("ASC")))
        val _infoVehicleServicePrerequisiteCheckbox: TableInfo = TableInfo("vehicle_service_prerequisite_checkbox", _columnsVehicleServicePrerequisiteCheckbox,
            _foreignKeysVehicleServicePrerequisiteCheckbox, _indicesVehicleServicePrerequisiteCheckbox)
        val _existingVehicleServicePrerequisiteCheckbox: TableInfo = read(connection, "vehicle_service_prerequisite_checkbox")
        if (!_infoVehicleServicePrerequisiteCheckbox.equals(_existingVehicleServicePrerequisiteCheckbox)) {
          return RoomOpenDelegate.ValidationResult(false, "vehicle_service_prerequisite_checkbox(com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServicePrerequisiteCheckbox).\n Expected:\n${_infoVehicleServicePrerequisiteCheckbox}\n Found:\n${_existingVehicleServicePrerequisiteCheckbox}")
        }
        // The last table checked: a required ciam_id key and an optional app_version.
        val _columnsSoftUpdate: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSoftUpdate.put("ciam_id", TableInfo.Column("ciam_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftUpdate.put("app_version", TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSoftUpdate: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSoftUpdate: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSoftUpdate: TableInfo = TableInfo("soft_update", _columnsSoftUpdate, _foreignKeysSoftUpdate, _indicesSoftUpdate)
        val _existingSoftUpdate: TableInfo = read(connection, "soft_update")
        if (!_infoSoftUpdate.equals(_existingSoftUpdate)) {
          return RoomOpenDelegate.ValidationResult(false, "soft_update(com.ixtatia.mbmobilesdk.service.softupdate.local.entity.SoftUpdate).\n Expected:\n${_infoSoftUpdate}\n Found:\n${_existingSoftUpdate}")
        }
        // Reached only when every table matched; the null message means there is nothing to
        // report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      // Left empty: no rows are seeded after createAllTables on a new file.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    return _openDelegate
  }

  /**
   * Lists every table that observers can watch; a write to any of them marks the queries reading
   * that table as stale. The empty shadow-table and view maps mean no full-text table or view has
   * to be mapped onto underlying tables. The names must match those created in createAllTables,
   * and a table left out here would not notify its observers.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "vehicle_capabilities",
      "vehicle_capability_fuel_types", "vehicle_capability_powertrain_battery_model",
      "vehicle_capability_change_year_code", "vehicle_capability_digital_key_device",
      "vehicle_capability_electric_window_lifts", "missing_assignment_steps",
      "vehicle_user_management", "vehicle_assigned_users", "vehicle_local_profiles",
      "user_address", "communication_preferences", "consumption_unit_options",
      "unit_preferences", "user", "user_adaption_values", "profile_picture",
      "send_to_car_vehicle", "send_to_car_capability", "send_to_car_precondition",
      "dealer_day_period", "dealer_opening_day", "vehicle_dealer", "vehicle_info", "fleet",
      "company_role", "fleet_role", "vehicle_image", "vehicle_service_group",
      "vehicle_service_prerequisite_missing_field", "vehicle_service",
      "vehicle_service_image", "vehicle_service_allowed_action",
      "vehicle_service_prerequisite", "vehicle_service_prerequisite_option",
      "vehicle_service_right", "agreement_caption", "agreement_checkbox",
      "agreement_entry", "user_agreement", "user_agreements", "regional_information",
      "command_capabilities_capability_information",
      "command_capabilities_additional_information",
      "command_capabilities_unavailability_reasons", "command_capabilities_allowed_enum",
      "command_capabilities_command", "command_capabilities_command_parameter", "country",
      "country_locale", "synced_data", "family_app", "deep_link",
      "deep_link_vehicle_identifier", "deep_link_parameter", "family_app_identifier",
      "family_app_info", "vehicle_service_prerequisites",
      "vehicle_service_prerequisite_category", "vehicle_service_prerequisite_checkbox",
      "soft_update")
  }

  /**
   * Deletes the rows of every data table while keeping the tables themselves and
   * room_master_table. The true argument tells Room the schema has foreign keys, so it manages
   * their checks during the deletes; that matters here because the list is not ordered with
   * children first.
   */
  override fun clearAllTables() {
    super.performClear(true, "vehicle_capabilities", "vehicle_capability_fuel_types",
      "vehicle_capability_powertrain_battery_model", "vehicle_capability_change_year_code",
      "vehicle_capability_digital_key_device",
      "vehicle_capability_electric_window_lifts", "missing_assignment_steps",
      "vehicle_user_management", "vehicle_assigned_users", "vehicle_local_profiles",
      "user_address", "communication_preferences", "consumption_unit_options",
      "unit_preferences", "user", "user_adaption_values", "profile_picture",
      "send_to_car_vehicle", "send_to_car_capability", "send_to_car_precondition",
      "dealer_day_period", "dealer_opening_day", "vehicle_dealer", "vehicle_info", "fleet",
      "company_role", "fleet_role", "vehicle_image", "vehicle_service_group",
      "vehicle_service_prerequisite_missing_field", "vehicle_service",
      "vehicle_service_image", "vehicle_service_allowed_action",
      "vehicle_service_prerequisite", "vehicle_service_prerequisite_option",
      "vehicle_service_right", "agreement_caption", "agreement_checkbox",
      "agreement_entry", "user_agreement", "user_agreements", "regional_information",
      "command_capabilities_capability_information",
      "command_capabilities_additional_information",
      "command_capabilities_unavailability_reasons", "command_capabilities_allowed_enum",
      "command_capabilities_command", "command_capabilities_command_parameter", "country",
      "country_locale", "synced_data", "family_app", "deep_link",
      "deep_link_vehicle_identifier", "deep_link_parameter", "family_app_identifier",
      "family_app_info", "vehicle_service_prerequisites",
      "vehicle_service_prerequisite_category", "vehicle_service_prerequisite_checkbox",
      "soft_update")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so the database
   * builder can check that every required converter has been supplied before any DAO is used.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(VehicleCapabilitiesDao::class,
        VehicleCapabilitiesDao_Impl.getRequiredConverters())
    // AssignmentDao_Impl exposes its list as the property requiredConverters rather than through
    // getRequiredConverters(). The map accepts both because each gives a list of converter
    // classes.
    _typeConvertersMap.put(AssignmentDao::class,
        AssignmentDao_Impl.requiredConverters)
    _typeConvertersMap.put(UserManagementDao::class,
        UserManagementDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class,
        UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SoftUpdateDao::class,
        SoftUpdateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProfilePictureDao::class,
        ProfilePictureDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SendToCarDao::class,
        SendToCarDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VehicleInfoDao::class,
        VehicleInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FleetDao::class,
        FleetDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VehicleImageDao::class,
        VehicleImageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VehicleServiceDao::class,
        VehicleServiceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserAgreementsDao::class,
        UserAgreementsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RegionalInformationDao::class,
        RegionalInformationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CommandCapabilitiesDao::class,
        CommandCapabilitiesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CountryDao::class,
        CountryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SyncedDataDao::class,
        SyncedDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FamilyAppsDao::class,
        FamilyAppsDao_Impl.getRequiredConverters())
    // Holds one entry for each of the seventeen DAOs that the accessors below return.
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: none of the automatic steps needs a spec class, so no AutoMigrationSpec
   * instance has to be registered, and createAutoMigrations does not read its argument.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Each entry upgrades the schema by one version, and Room chains them by start version. A file
   * at 38, for example, runs the steps 38 to 39 through 42 to 43, five in all, in that order. The
   * list has no step starting at 7, 9, 26, 27 or 32, so these automatic steps alone do not carry a
   * file across those versions.
   */
  override
    fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
    AutoMigrationSpec>): MutableList<Migration> =
    mutableListOf(
      MBMobileSdkDatabase_AutoMigration_1_2_Impl(),
      MBMobileSdkDatabase_AutoMigration_2_3_Impl(),
      MBMobileSdkDatabase_AutoMigration_3_4_Impl(),
      MBMobileSdkDatabase_AutoMigration_4_5_Impl(),
      MBMobileSdkDatabase_AutoMigration_5_6_Impl(),
      MBMobileSdkDatabase_AutoMigration_6_7_Impl(),
      MBMobileSdkDatabase_AutoMigration_8_9_Impl(),
      MBMobileSdkDatabase_AutoMigration_10_11_Impl(),
      MBMobileSdkDatabase_AutoMigration_11_12_Impl(),
      MBMobileSdkDatabase_AutoMigration_12_13_Impl(),
      MBMobileSdkDatabase_AutoMigration_13_14_Impl(),
      MBMobileSdkDatabase_AutoMigration_14_15_Impl(),
      MBMobileSdkDatabase_AutoMigration_15_16_Impl(),
      MBMobileSdkDatabase_AutoMigration_16_17_Impl(),
      MBMobileSdkDatabase_AutoMigration_17_18_Impl(),
      MBMobileSdkDatabase_AutoMigration_18_19_Impl(),
      MBMobileSdkDatabase_AutoMigration_19_20_Impl(),
      MBMobileSdkDatabase_AutoMigration_20_21_Impl(),
      MBMobileSdkDatabase_AutoMigration_21_22_Impl(),
      MBMobileSdkDatabase_AutoMigration_22_23_Impl(),
      MBMobileSdkDatabase_AutoMigration_23_24_Impl(),
      MBMobileSdkDatabase_AutoMigration_24_25_Impl(),
      MBMobileSdkDatabase_AutoMigration_25_26_Impl(),
      MBMobileSdkDatabase_AutoMigration_28_29_Impl(),
      MBMobileSdkDatabase_AutoMigration_29_30_Impl(),
      MBMobileSdkDatabase_AutoMigration_30_31_Impl(),
      MBMobileSdkDatabase_AutoMigration_31_32_Impl(),
      MBMobileSdkDatabase_AutoMigration_33_34_Impl(),
      MBMobileSdkDatabase_AutoMigration_34_35_Impl(),
      MBMobileSdkDatabase_AutoMigration_35_36_Impl(),
      MBMobileSdkDatabase_AutoMigration_36_37_Impl(),
      MBMobileSdkDatabase_AutoMigration_37_38_Impl(),
      MBMobileSdkDatabase_AutoMigration_38_39_Impl(),
      MBMobileSdkDatabase_AutoMigration_39_40_Impl(),
      MBMobileSdkDatabase_AutoMigration_40_41_Impl(),
      MBMobileSdkDatabase_AutoMigration_41_42_Impl(),
      MBMobileSdkDatabase_AutoMigration_42_43_Impl())

  /**
   * Reading value builds VehicleCapabilitiesDao_Impl on the first call and returns that same
   * object afterwards, so every caller shares one instance.
   */
  public override fun vehicleCapabilitiesDao(): VehicleCapabilitiesDao =
    _vehicleCapabilitiesDao.value

  /**
   * It returns the cached AssignmentDao, created on first call.
   */
  public override fun assignmentDao(): AssignmentDao = _assignmentDao.value

  public override fun userManagementDao(): UserManagementDao = _userManagementDao.value

  /**
   * The same lazy read: the first call constructs UserDao_Impl, and later calls reuse it.
   */
  public override fun userDao(): UserDao = _userDao.value

  public override fun softUpdateDao(): SoftUpdateDao = _softUpdateDao.value

  /**
   * This override is not marked public explicitly; Kotlin makes it public anyway, like the other
   * accessors.
   */
  override fun profilePictureDao(): ProfilePictureDao = _profilePictureDao.value

  public override fun sendToCarDao(): SendToCarDao = _sendToCarDao.value

  public override fun vehicleInfoDao(): VehicleInfoDao = _vehicleInfoDao.value

  override fun fleetDao(): FleetDao = _fleetDao.value

  public override fun vehicleImageDao(): VehicleImageDao = _vehicleImageDao.value

  /**
   * It returns the single VehicleServiceDao for this database instance.
   */
  public override fun vehicleServiceDao(): VehicleServiceDao = _vehicleServiceDao.value

  public override fun userAgreementsDao(): UserAgreementsDao = _userAgreementsDao.value

  public override fun regionalInformationDao(): RegionalInformationDao =
    _regionalInformationDao.value

  public override fun commandCapabilitiesDao(): CommandCapabilitiesDao =
    _commandCapabilitiesDao.value

  public override fun countryDao(): CountryDao = _countryDao.value

  public override fun syncedDataDao(): SyncedDataDao = _syncedDataDao.value

  /**
   * The last accessor. Like the others, it only reads its Lazy and never builds a second instance.
   */
  public override fun familyAppsDao(): FamilyAppsDao = _familyAppsDao.value
}
