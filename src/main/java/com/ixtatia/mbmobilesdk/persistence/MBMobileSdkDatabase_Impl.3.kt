package com.ixtatia.mbmobilesdk.persistence

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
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

/**
 * Database implementation: it builds the invalidation tracker, clears all tables, supplies
 * the type converter and auto-migration lists, and returns the lazily created DAO instances
 * held in the fields below.
 */
class MBMobileSdkDatabase_Impl : MBMobileSdkDatabase() {
    /**
     * Each DAO is built only on first access and then reused. Kotlin's default lazy is
     * synchronized, so concurrent first calls still create a single instance. Every DAO is given
     * this database, so all of them share one connection pool and one invalidation tracker.
     */
    private val _vehicleCapabilitiesDao: Lazy<VehicleCapabilitiesDao> = lazy {
        VehicleCapabilitiesDao_Impl(this)
    }

    private val _assignmentDao: Lazy<AssignmentDao> = lazy {
        AssignmentDao_Impl(this)
    }

    private val _userManagementDao: Lazy<UserManagementDao> = lazy {
        UserManagementDao_Impl(this)
    }

    private val _userDao: Lazy<UserDao> = lazy {
        UserDao_Impl(this)
    }

    private val _softUpdateDao: Lazy<SoftUpdateDao> = lazy {
        SoftUpdateDao_Impl(this)
    }

    private val _profilePictureDao: Lazy<ProfilePictureDao> = lazy {
        ProfilePictureDao_Impl(this)
    }

    private val _sendToCarDao: Lazy<SendToCarDao> = lazy {
        SendToCarDao_Impl(this)
    }

    private val _vehicleInfoDao: Lazy<VehicleInfoDao> = lazy {
        VehicleInfoDao_Impl(this)
    }

    private val _fleetDao: Lazy<FleetDao> = lazy {
        FleetDao_Impl(this)
    }

    private val _vehicleImageDao: Lazy<VehicleImageDao> = lazy {
        VehicleImageDao_Impl(this)
    }

    private val _vehicleServiceDao: Lazy<VehicleServiceDao> = lazy {
        VehicleServiceDao_Impl(this)
    }

    private val _userAgreementsDao: Lazy<UserAgreementsDao> = lazy {
        UserAgreementsDao_Impl(this)
    }

    private val _regionalInformationDao: Lazy<RegionalInformationDao> = lazy {
        RegionalInformationDao_Impl(this)
    }

    private val _commandCapabilitiesDao: Lazy<CommandCapabilitiesDao> = lazy {
        CommandCapabilitiesDao_Impl(this)
    }

    private val _countryDao: Lazy<CountryDao> = lazy {
        CountryDao_Impl(this)
    }

    private val _syncedDataDao: Lazy<SyncedDataDao> = lazy {
        SyncedDataDao_Impl(this)
    }

    private val _familyAppsDao: Lazy<FamilyAppsDao> = lazy {
        FamilyAppsDao_Impl(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Only the tables named here notify observers of changes. A new entity table left out of
        // this list would change without refreshing queries that watch it. The shadow-table and
        // view maps are empty because the schema declares no full-text tables and no views. This
        // list holds the same tables as clearAllTables, and the two should be kept in step.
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
     * Deletes every row from all entity tables but keeps the schema and its version. Observers of
     * the cleared tables are notified through the invalidation tracker.
     */
    override fun clearAllTables() {
        // Passing true marks the schema as having foreign keys. Room then relaxes foreign key
        // checks while it deletes, so the tables do not have to be listed in parent-before-child
        // order. Room rejects this call on the main thread.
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
     * Maps each DAO interface to the converter classes its queries use. Room checks this map
     * against the converters given to the database builder when it opens. A converter named here
     * but not supplied makes that check fail for the DAO.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Every DAO exposed below needs an entry keyed by its interface, not by its _Impl class.
        _typeConvertersMap.put(VehicleCapabilitiesDao::class,
                VehicleCapabilitiesDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(AssignmentDao::class,
                AssignmentDao_Impl.getRequiredConverters())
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
        return _typeConvertersMap
    }

    /**
     * The set is empty because none of the auto migrations listed below takes a spec in its
     * constructor. The map handed to createAutoMigrations can therefore be empty.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * No entry here starts at version 7, 9, 26 or 27, so upgrades from those versions are not
     * covered by this list. Room chains entries by their start and end versions, so a path such as
     * 5 to 8 fails at the step from 7.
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
            MBMobileSdkDatabase_AutoMigration_32_33_Impl(),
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
     * Repeated calls return the same DAO instance rather than a new one.
     */
    public override fun vehicleCapabilitiesDao(): VehicleCapabilitiesDao =
        _vehicleCapabilitiesDao.value

    public override fun assignmentDao(): AssignmentDao = _assignmentDao.value

    public override fun userManagementDao(): UserManagementDao = _userManagementDao.value

    public override fun userDao(): UserDao = _userDao.value

    public override fun softUpdateDao(): SoftUpdateDao = _softUpdateDao.value

    public override fun profilePictureDao(): ProfilePictureDao = _profilePictureDao.value

    public override fun sendToCarDao(): SendToCarDao = _sendToCarDao.value

    public override fun vehicleInfoDao(): VehicleInfoDao = _vehicleInfoDao.value

    public override fun fleetDao(): FleetDao = _fleetDao.value

    public override fun vehicleImageDao(): VehicleImageDao = _vehicleImageDao.value

    public override fun vehicleServiceDao(): VehicleServiceDao = _vehicleServiceDao.value

    public override fun userAgreementsDao(): UserAgreementsDao = _userAgreementsDao.value

    public override fun regionalInformationDao(): RegionalInformationDao =
        _regionalInformationDao.value

    public override fun commandCapabilitiesDao(): CommandCapabilitiesDao =
        _commandCapabilitiesDao.value

    public override fun countryDao(): CountryDao = _countryDao.value

    public override fun syncedDataDao(): SyncedDataDao = _syncedDataDao.value

    public override fun familyAppsDao(): FamilyAppsDao = _familyAppsDao.value
}
