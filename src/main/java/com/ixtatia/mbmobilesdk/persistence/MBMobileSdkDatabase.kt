/*
 * Defines the Room database as an abstract class whose DAO accessors Room implements, giving each
 * feature area its own data access object over one shared SQLite file. Feature areas include
 * vehicles, users, agreements, commands and wearable sync. Schema changes reach existing installs
 * only through the version number below and the migrations that step up to it.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.RoomDatabase
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationDao
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.UserAgreementsDao
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentDao
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsDao
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarDao
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateDao
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryDao
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureDao
import com.ixtatia.mbmobilesdk.service.userdata.local.UserDao
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementDao
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesDao
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesDao
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageDao
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetDao
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoDao
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceDao
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataDao

abstract class MBMobileSdkDatabase : RoomDatabase() {
    abstract fun softUpdateDao(): SoftUpdateDao
    abstract fun countryDao(): CountryDao
    abstract fun userDao(): UserDao
    abstract fun vehicleInfoDao(): VehicleInfoDao
    /**
     * Internal, so only code in this module can reach fleet data directly; profilePictureDao below
     * is restricted the same way.
     */
    internal abstract fun fleetDao(): FleetDao
    abstract fun assignmentDao(): AssignmentDao
    abstract fun syncedDataDao(): SyncedDataDao
    abstract fun vehicleCapabilitiesDao(): VehicleCapabilitiesDao
    abstract fun commandCapabilitiesDao(): CommandCapabilitiesDao
    abstract fun regionalInformationDao(): RegionalInformationDao
    abstract fun vehicleImageDao(): VehicleImageDao
    abstract fun sendToCarDao(): SendToCarDao
    abstract fun userAgreementsDao(): UserAgreementsDao
    abstract fun familyAppsDao(): FamilyAppsDao
    abstract fun userManagementDao(): UserManagementDao
    internal abstract fun profilePictureDao(): ProfilePictureDao
    abstract fun vehicleServiceDao(): VehicleServiceDao

    companion object {
        /**
         * File name under which the database is stored; changing it opens an empty database
         * instead of the existing one.
         */
        const val DB_NAME = "mb-mobile-sdk-database"
        /**
         * Room compares this schema version with the stored one. An older file is upgraded by
         * running the migrations whose start and end versions chain up to this value; for example,
         * a version 14 file runs 14→15, then 15→16, and onward.
         */
        const val DB_VERSION = 43
    }
}
